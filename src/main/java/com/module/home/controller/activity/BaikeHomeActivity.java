/*
 * Shows a web page inside a swipe-to-close screen with a title bar. onCreate first creates the web
 * client, then initWebview builds a WebView that uses it and adds it to the bound container.
 * LodUrl1 then signs the fixed home URL and loads it with the resulting headers. The screen closes
 * by swiping the layout or tapping the bar's left view, and the resume and pause hooks forward the
 * lifecycle to three analytics agents.
 */
package com.module.home.controller.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.baidu.mobstat.StatService;
import com.module.commonview.view.CommonTopBar;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.other.netWork.SignUtils;
import com.module.other.netWork.netWork.WebSignData;
import com.quicklyack.constant.FinalConstant;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.wheel.widget.SildingFinishLayout;
import com.nordarel.xinxuan.R;

import org.json.JSONObject;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.activity.BaseActivity;

public class BaikeHomeActivity extends BaseActivity {

	private final String TAG = "BaikeHomeActivity";

	private BaikeHomeActivity mContex;

	@BindView(id = R.id.baike_tow_top, click = false)
	private CommonTopBar mTop;

	public JSONObject obj_http;

	private WebView docDetWeb;
	@BindView(id = R.id.wan_beautifu_linearlayout3, click = true)
	private LinearLayout contentWeb;

	private BaseWebViewClientMessage baseWebViewClientMessage;

	@Override
	public void setRootView() {
		setContentView(R.layout.acty_zhifu_help1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mContex = BaikeHomeActivity.this;

		mTop.setCenterText("悦美百科");

		// Must exist before initWebview, which installs it as the WebView's client, and before
		// LodUrl1, which calls startLoading on it.
		baseWebViewClientMessage = new BaseWebViewClientMessage(
				BaikeHomeActivity.this, "11");

		initWebview();
		// Runs after initWebview so docDetWeb is already set; otherwise the null check in LodUrl1
		// would skip the load.
		LodUrl1(FinalConstant.BAIKE_HOME);

		SildingFinishLayout mSildingFinishLayout = (SildingFinishLayout) this
				.findViewById(R.id.sildingFinishLayout);
		// Swiping the layout closes the screen with finish directly, so the exit animation set in
		// onBackPressed is not applied here.
		mSildingFinishLayout
				.setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {

					@Override
					public void onSildingFinish() {
						finish();
					}
				});

		mTop.setLeftViewClickListener(new CommonTopBar.ClickCallBack() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	@SuppressLint("NewApi")
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Zero means no enter animation for the screen being returned to, while this one slides
		// out to the right.
		this.overridePendingTransition(0, R.anim.base_slide_right_out);
	}

	@SuppressLint("SetJavaScriptEnabled")
	public void initWebview() {
		docDetWeb = new WebView(mContex);
		docDetWeb.setHorizontalScrollBarEnabled(false);// 水平不显示
		docDetWeb.setVerticalScrollBarEnabled(false); // 垂直不显示
		docDetWeb.getSettings().setJavaScriptEnabled(true);// 设置能够解析Javascript
		docDetWeb.getSettings().setUseWideViewPort(true);
		docDetWeb.setWebViewClient(baseWebViewClientMessage);
		// LinearLayout params are used because contentWeb is a LinearLayout; the page fills the
		// container's height.
		docDetWeb.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		contentWeb.addView(docDetWeb);
	}

	public void LodUrl1(String url) {
		// startLoading is called before the null check, so it runs even when no page ends up
		// loading.
		baseWebViewClientMessage.startLoading();

		// SignUtils turns the URL into an address plus HTTP headers, and both are sent together in
		// the request.
		WebSignData addressAndHead = SignUtils.getAddressAndHead(url);
		if (docDetWeb != null) {
			docDetWeb.loadUrl(addressAndHead.getUrl(),
					addressAndHead.getHttpHeaders()
			);
		}
	}

	public void onResume() {
		super.onResume();
		// Each of the three agents gets onResume here and a matching onPause below.
		MobclickAgent.onResume(this);
		StatService.onResume(this); 
		TCAgent.onResume(this);
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this); 
		StatService.onPause(this); 
		TCAgent.onPause(this);
	}
}
