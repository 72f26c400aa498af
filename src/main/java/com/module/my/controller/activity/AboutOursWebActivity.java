/*
 * Shows a web page inside this screen. The address is built from a fixed base, FinalConstant.VER
 * and the intent's "url" extra, then loaded with extra headers into a WebView created in code and
 * added to the about_linearlayout container. onCreate sets these pieces up in a fixed order. The
 * back button and a sliding gesture both close the screen, and onResume and onPause report the
 * screen to three analytics agents.
 */
package com.module.my.controller.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.mobstat.StatService;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.home.view.LoadingProgress;
import com.module.other.netWork.SignUtils;
import com.module.other.netWork.netWork.WebSignData;
import com.quicklyack.constant.FinalConstant;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.wheel.widget.SildingFinishLayout;
import com.nordarel.xinxuan.R;

import org.json.JSONObject;

public class AboutOursWebActivity extends Activity {
	private AboutOursWebActivity mContex;
	private final String TAG = "AboutOursWebActivity";
	private LoadingProgress mDialog;
	public JSONObject obj_http;
	private LinearLayout contentWeb;
	private RelativeLayout back;
	private WebView bbsDetWeb;
	private BaseWebViewClientMessage baseWebViewClientMessage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_acty_aboutours);
		mContex = this;
		mDialog = new LoadingProgress(mContex);

		String url2 = getIntent().getStringExtra("url");
		// The extra is appended straight after FinalConstant.VER, with no separator inserted.
		String url = "https://portal.example/" + FinalConstant.VER + url2;
		contentWeb = (LinearLayout) findViewById(R.id.about_linearlayout);
		back = (RelativeLayout) findViewById(R.id.about_web_back);

		// Must exist before initWebview, which installs it as the WebView's client; LodUrl also
		// calls startLoading on it.
		baseWebViewClientMessage = new BaseWebViewClientMessage(mContex);

		// Must run before LodUrl, which skips loading while bbsDetWeb is still null; it also needs
		// contentWeb, found above, to attach the view.
		initWebview();
		LodUrl(url);


		SildingFinishLayout mSildingFinishLayout = (SildingFinishLayout) this.findViewById(R.id.sildingFinishLayout);
		mSildingFinishLayout.setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {
			@Override
			public void onSildingFinish() {
				AboutOursWebActivity.this.finish();
			}
		});

		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

	}

	@SuppressLint("NewApi")
	@Override
	public void onBackPressed() {
		// After finishing, the closing screen slides out to the right, and the screen beneath gets
		// no enter animation.
		super.onBackPressed();
		//关闭窗体动画显示
		this.overridePendingTransition(0, R.anim.base_slide_right_out);
	}

	public void initWebview() {
		// Built here rather than taken from the layout, so its size comes from the params below:
		// full width, height wrapping its content.
		bbsDetWeb = new WebView(mContex);
		WebSettings webSettings = bbsDetWeb.getSettings();
		webSettings.setUseWideViewPort(true);

		bbsDetWeb.setWebViewClient(baseWebViewClientMessage);
		LinearLayout.LayoutParams android_layout = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		bbsDetWeb.setLayoutParams(android_layout);
		contentWeb.addView(bbsDetWeb);
	}


	public void LodUrl(final String loadUrl) {
		baseWebViewClientMessage.startLoading();
		// SignUtils turns the plain address into the URL and the header map that are actually
		// sent.
		WebSignData signData = SignUtils.getAddressAndHead(loadUrl);

		if ( bbsDetWeb != null){
			bbsDetWeb.loadUrl(signData.getUrl(),signData.getHttpHeaders());
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each agent gets onResume here and the matching onPause below, so its tracking of this
		// screen stays paired.
		MobclickAgent.onResume(this);
		StatService.onResume(this);
		// TCAgent
		TCAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		// MobclickAgent
		MobclickAgent.onPause(this);
		// BaiduMobStat
		StatService.onPause(this);
		// TCAgent
		TCAgent.onPause(this);
	}

}
