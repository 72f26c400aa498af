/*
 * Binds ZhuanTiWebActivity's views with ButterKnife. The constructor finds each required view
 * under the source view, casts it to the type of the matching activity field and stores it there.
 * Four of these views also get a debouncing click listener that forwards to target.onClick, and
 * they are kept in fields so that unbind can remove those listeners. unbind works only once: it
 * clears the target, nulls every bound field and detaches the listeners, and a second call throws
 * IllegalStateException.
 */
package com.module.home.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordarel.xinxuan.R;

public class ZhuanTiWebActivity_ViewBinding implements Unbinder {
  private ZhuanTiWebActivity target;

  private View view2131755370;

  private View view2131755373;

  private View view2131755376;

  private View view2131755372;

  @UiThread
  public ZhuanTiWebActivity_ViewBinding(ZhuanTiWebActivity target) {
    // With only the activity given, the decor view is the search root, so every id has to be
    // somewhere in the window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhuanTiWebActivity_ViewBinding(ZhuanTiWebActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field and method names if the id is missing from the
    // layout, and castView then checks that the view has the expected class.
    view = Utils.findRequiredView(source, R.id.wan_beautiful_web_back, "field 'wanBeautifulWebBack' and method 'onClick'");
    target.wanBeautifulWebBack = Utils.castView(view, R.id.wan_beautiful_web_back, "field 'wanBeautifulWebBack'", RelativeLayout.class);
    view2131755370 = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still being
    // handled, so quick repeated taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.wan_beautifu_docname, "field 'titleBarTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tao_web_share_rly111, "field 'shareBt' and method 'onClick'");
    target.shareBt = Utils.castView(view, R.id.tao_web_share_rly111, "field 'shareBt'", RelativeLayout.class);
    view2131755373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id must belong to a RelativeLayout in the activity's layout, otherwise the typed lookup
    // fails.
    target.contentWeb = Utils.findRequiredViewAsType(source, R.id.wan_beautifu_linearlayout3, "field 'contentWeb'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.choujiang_iv, "field 'choujiangIv' and method 'onClick'");
    target.choujiangIv = Utils.castView(view, R.id.choujiang_iv, "field 'choujiangIv'", ImageView.class);
    view2131755376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.choujinagColseIv = Utils.findRequiredViewAsType(source, R.id.choujinag_colse_iv, "field 'choujinagColseIv'", ImageView.class);
    target.zhuantiTitle = Utils.findRequiredViewAsType(source, R.id.zhuanti_title, "field 'zhuantiTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tao_web_refresh_rly111, "field 'refresh' and method 'onClick'");
    target.refresh = Utils.castView(view, R.id.tao_web_refresh_rly111, "field 'refresh'", RelativeLayout.class);
    view2131755372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuanTiWebActivity target = this.target;
    // A null target means unbind has already run, which limits unbind to a single successful call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wanBeautifulWebBack = null;
    target.titleBarTv = null;
    target.shareBt = null;
    target.contentWeb = null;
    target.choujiangIv = null;
    target.choujinagColseIv = null;
    target.zhuantiTitle = null;
    target.refresh = null;

    // Removing the listeners from the kept views means they no longer reach the activity after
    // unbinding.
    view2131755370.setOnClickListener(null);
    view2131755370 = null;
    view2131755373.setOnClickListener(null);
    view2131755373 = null;
    view2131755376.setOnClickListener(null);
    view2131755376 = null;
    view2131755372.setOnClickListener(null);
    view2131755372 = null;
  }
}
