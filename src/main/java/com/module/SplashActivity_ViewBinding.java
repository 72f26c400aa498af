/*
 * Connects SplashActivity's views from a root view and routes clicks on three of them to the
 * activity's onClick, using Butter Knife helpers. The constructor looks up each view by id as
 * required, so a missing view or one of the wrong type throws. It also keeps the three clickable
 * views so that unbind can detach their listeners. unbind nulls every bound field on the activity
 * and can succeed only once.
 */
package com.module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordarel.view.VideoView;
import com.nordarel.xinxuan.R;

public class SplashActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind, which marks the bindings as cleared.
	 */
	private SplashActivity target;

	private View adverIvClickView;
	private View startSkipBtClickView;
	private View nordarelLogoContainerClickView;

	@UiThread
	public SplashActivity_ViewBinding(SplashActivity target) {
		// Uses the window's decor view as the root, so the activity's layout must already be set
		// when this runs.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public SplashActivity_ViewBinding(final SplashActivity target, View source) {
		this.target = target;

		target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRelativeLayout'", RelativeLayout.class);
		View view;
		view = Utils.findRequiredView(source, R.id.adver_iv, "field 'adverIv' and method 'onClick'");
		target.adverIv = Utils.castView(view, R.id.adver_iv, "field 'adverIv'", ImageView.class);
		adverIvClickView = view;
		// The debouncing listener drops repeated clicks that arrive before the current one has
		// been handled, then forwards the click to the activity's onClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		target.adverIvClick = Utils.findRequiredViewAsType(source, R.id.adver_iv_click, "field 'adverIvClick'", LinearLayout.class);
		target.videoView = Utils.findRequiredViewAsType(source, R.id.adver_video_view, "field 'videoView'", VideoView.class);
		target.videoViewClick = Utils.findRequiredViewAsType(source, R.id.adver_video_view_click, "field 'videoViewClick'", FrameLayout.class);
		target.startLogTimeTv = Utils.findRequiredViewAsType(source, R.id.start_log_time_tv, "field 'startLogTimeTv'", TextView.class);
		view = Utils.findRequiredView(source, R.id.skip_bt_ly, "field 'startSkipBt' and method 'onClick'");
		target.startSkipBt = Utils.castView(view, R.id.skip_bt_ly, "field 'startSkipBt'", LinearLayout.class);
		startSkipBtClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		target.nordarelLogo = Utils.findRequiredViewAsType(source, R.id.nordarel_logo, "field 'nordarelLogo'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.nordarel_logo_container, "field 'nordarelLogoContainer' and method 'onClick'");
		target.nordarelLogoContainer = Utils.castView(view, R.id.nordarel_logo_container, "field 'nordarelLogoContainer'", LinearLayout.class);
		nordarelLogoContainerClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		SplashActivity target = this.target;
		// A second call finds target null and throws.
		if(target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.mRelativeLayout = null;
		target.adverIv = null;
		target.adverIvClick = null;
		target.videoView = null;
		target.videoViewClick = null;
		target.startLogTimeTv = null;
		target.startSkipBt = null;
		target.nordarelLogo = null;
		target.nordarelLogoContainer = null;

		// Listeners are removed so the views no longer reference this binding or the activity
		// through it.
		adverIvClickView.setOnClickListener(null);
		adverIvClickView = null;
		startSkipBtClickView.setOnClickListener(null);
		startSkipBtClickView = null;
		nordarelLogoContainerClickView.setOnClickListener(null);
		nordarelLogoContainerClickView = null;
	}
}
