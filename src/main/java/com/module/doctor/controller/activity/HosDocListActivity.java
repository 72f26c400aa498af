/*
 * Shows a list page in a WebView that is built in code and placed inside an elastic,
 * pull-to-refresh scroll container. onCreate builds the page address from the "url" extra and sets
 * up a web client whose otherJump callback sends links to showWebDetail. It then creates the
 * WebView and loads the signed address; a pull refresh reloads the page. showWebDetail reads a
 * link's parameters and, when type is "1", opens the doctor details screen. The web client must
 * exist before initWebview runs, because the WebView takes it as its client.
 */
package com.module.doctor.controller.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.mobstat.StatService;
import com.module.commonview.view.webclient.BaseWebViewClientCallback;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.community.statistical.AspectJPath;
import com.module.community.statistical.push.PushStatistical;
import com.module.other.netWork.SignUtils;
import com.module.other.netWork.netWork.WebSignData;
import com.quicklyack.constant.FinalConstant;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.util.ParserPagramsForWebUrl;
import com.nordarel.util.Utils;
import com.nordarel.view.MyElasticScrollView;
import com.nordarel.wheel.widget.SildingFinishLayout;
import com.nordarel.xinxuan.R;

import java.net.URLDecoder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.activity.BaseActivity;

public class HosDocListActivity extends BaseActivity {
	private final String TAG = "HosDocListActivity";
	private HosDocListActivity mContex;
	private BaseWebViewClientMessage baseWebViewClientMessage;
	@BindView(id = R.id.wan_beautifu_linearlayout4, click = true)
	private LinearLayout contentWeb;
	private WebView docDetWeb;
	@BindView(id = R.id.wan_beautiful_web_back, click = true)
	private RelativeLayout back;
	@BindView(id = R.id.wan_beautifu_web_det_scrollview4, click = true)
	private MyElasticScrollView scollwebView;
	public JSONObject obj_http;
	private String uid;
	private String url;

	@SuppressLint("NewApi")
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(0, R.anim.base_slide_right_out);
	}

	@Override
	public void setRootView() {
		setContentView(R.layout.acty_hos_doc_list);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Builds a join point for this onCreate call and hands it to two aspects before the base
		// class's onCreate runs.
		JoinPoint point = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
		AspectJPath.aspectOf().methodCreate(point);
		PushStatistical.aspectOf().methodCreate(point);
		super.onCreate(savedInstanceState);
		mContex = this;
		uid = Utils.getUid();
		url = getIntent().getStringExtra("url");
		// The extra is appended after the version constant. If the extra is missing, Java string
		// concatenation puts the text "null" into the address.
		url = "https://api.example/" + FinalConstant.VER + url;
		scollwebView.GetLinearLayout(contentWeb);
		// This must run before initWebview, which installs this object as the WebView's client; in
		// the other order the WebView would get null.
		baseWebViewClientMessage = new BaseWebViewClientMessage(mContex);
		baseWebViewClientMessage
				.setBaseWebViewClientCallback(new BaseWebViewClientCallback() {
					@Override
					public void otherJump(String url) {
						showWebDetail(url);
					}
				});
		initWebview();
		// LodUrl1 dereferences docDetWeb, so it can only run after initWebview has created it.
		LodUrl1(url);
		scollwebView.setonRefreshListener(new MyElasticScrollView.OnRefreshListener1() {
			@Override
			public void onRefresh() {
				webReload();
			}
		});
		((SildingFinishLayout) findViewById(R.id.sildingFinishLayout))
				.setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {

					@Override
					public void onSildingFinish() {
						finish();
					}
				});
	}

	@SuppressLint("SetJavaScriptEnabled")
	public void initWebview() {
		docDetWeb = new WebView(mContex);
		docDetWeb.getSettings().setJavaScriptEnabled(true);
		docDetWeb.getSettings().setUseWideViewPort(true);
		docDetWeb.setWebViewClient(baseWebViewClientMessage);
		LinearLayout.LayoutParams mWebViewLp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		docDetWeb.setLayoutParams(mWebViewLp);
		contentWeb.addView(docDetWeb);
	}

	public void webReload() {
		// A refresh that arrives before the WebView exists is ignored.
		if (docDetWeb != null) {
			baseWebViewClientMessage.startLoading();
			docDetWeb.reload();
		}
	}

	@SuppressLint("NewApi")
	public void showWebDetail(String url) {
		try {
			ParserPagramsForWebUrl par = new ParserPagramsForWebUrl();
			par.parserPagrms(url);
			obj_http = par.jsonObject;
			// getString throws JSONException when the link has no "type" key; the outer catch
			// swallows it, so tapping such a link does nothing.
			String type = obj_http.getString("type");
			if (type.equals("1")) {
				// 跳转目的
				try {
					String docId = obj_http.getString("id");
					// A missing "id" or "docname", or a failed UTF-8 decode, is caught by the
					// inner catch and no screen opens. partId is always sent empty.
					String docName = URLDecoder.decode(
							obj_http.getString("docname"), "utf-8");
					Intent it1 = new Intent();
					it1.setClass(mContex, DoctorDetailsActivity592.class);
					it1.putExtra("docId", docId);
					it1.putExtra("docName", docName);
					it1.putExtra("partId", "");
					startActivity(it1);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void LodUrl1(String url) {
        baseWebViewClientMessage.startLoading();
        // SignUtils turns the plain address into the address and HTTP headers that are actually
        // sent, and both are passed to loadUrl.
        WebSignData addressAndHead = SignUtils.getAddressAndHead(url);
        docDetWeb.loadUrl(addressAndHead.getUrl(), addressAndHead.getHttpHeaders());
	}

	private static JoinPoint.StaticPart onCreateJoinPoint;

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("HosDocListActivity.java", HosDocListActivity.class);
		// Static description of onCreate, consumed by the join point built at the top of onCreate.
		onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.module.doctor.controller.activity.HosDocListActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 71);
	}

	@Override
	@SuppressLint("NewApi")
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
			//返回
			case R.id.wan_beautiful_web_back:
				// 结束页面
				onBackPressed();
				break;
		}
	}

	public void onResume() {
		super.onResume();
		// Each analytics agent is told about the resume here and about the matching pause in
		// onPause.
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
