/*
 * Bottom-sheet popup that inflates the SKU alert layout, keeps its WebView and Button, slides in
 * with AnimBottom and spans the full width at the height of its content.
 */
package com.module.commonview.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.PopupWindow;

import com.nordarel.xinxuan.R;

/**
 * 底部弹出的SKU提示框
 */
public class SkuAlertPopwindow extends PopupWindow {
	private Context mContext;
	private WebView mWebView;
	private Button mButton;
	/**
	 * 构造方法
	 */
	public SkuAlertPopwindow(Context context) {
		this.mContext = context;
		// Inflated with a null root because the PopupWindow, not a parent view, supplies the width
		// and height set below.
		View view = View.inflate(mContext, R.layout.sku_alertpopwindow, null);
		mWebView = (WebView) view.findViewById(R.id.sku_alert_webview);
		mButton = (Button) view.findViewById(R.id.sku_alert_btn);
		this.setAnimationStyle(R.style.AnimBottom);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// Focusable, so the popup takes input focus while it is shown.
		this.setFocusable(true);
		this.setContentView(view);
		// Applies the settings made above to the popup window.
		this.update();
	}

}
