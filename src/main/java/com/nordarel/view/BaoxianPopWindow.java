/*
 * Shows a web page in a full-screen popup. The constructor inflates the layout, fades it in and
 * applies the same match-parent, focusable, outside-touchable setup as the other popups here. It
 * then has SignUtils turn the URL and post body into a signed address plus headers and loads that
 * into the WebView. The close area only dismisses.
 */
package com.nordarel.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.module.other.netWork.SignUtils;
import com.module.other.netWork.netWork.WebSignData;
import com.nordarel.xinxuan.R;

import java.util.Map;

public class BaoxianPopWindow extends PopupWindow {

	private RelativeLayout alerCloseRly;
	private WebView webView;

	public BaoxianPopWindow(final Context mContext,String webUrl, Map<String, Object> postBody) {
		View view = View.inflate(mContext, R.layout.pop_baoxian, null);

		Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.fade_ins);
		view.startAnimation(animation);

		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setBackgroundDrawable(new BitmapDrawable());

		setFocusable(true);
		setOutsideTouchable(true);
		setContentView(view);
		update();

		alerCloseRly = (RelativeLayout) view.findViewById(R.id.pop_aler_close_rly);
		webView = (WebView) view.findViewById(R.id.baoxian_web);

		// The extra headers from the signed data are sent with this first request only, not with
		// pages the WebView loads afterwards.
		WebSignData signUrl = SignUtils.getAddressAndHead(webUrl, postBody);
		webView.loadUrl(signUrl.getUrl(), signUrl.getHttpHeaders());

		alerCloseRly.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

	}



}
