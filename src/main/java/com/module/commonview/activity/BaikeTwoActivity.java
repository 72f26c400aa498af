/*
 * Shows a "小档案" (profile) page for an encyclopedia entry in a WebView that is added to a layout at
 * runtime. The URL from the intent is split into path segments and rebuilt as a signed request
 * with headers. The web client sends links it does not handle itself to showWebDetail, which opens
 * either a diary list or another instance of this activity. Back, swipe-to-finish and the title
 * bar's left button all close the page, and onResume/onPause forward lifecycle events to three
 * statistics SDKs.
 */
package com.module.commonview.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.baidu.mobstat.StatService;
import com.module.commonview.view.CommonTopBar;
import com.module.commonview.view.webclient.BaseWebViewClientCallback;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.other.netWork.SignUtils;
import com.module.other.netWork.netWork.FinalConstant1;
import com.module.other.netWork.netWork.WebSignData;
import com.quicklyack.constant.FinalConstant;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.util.ParserPagramsForWebUrl;
import com.nordarel.wheel.widget.SildingFinishLayout;
import com.nordarel.xinxuan.R;

import java.net.URLDecoder;
import java.util.HashMap;

import org.json.JSONObject;
import org.kymjs.aframe.ui.activity.BaseActivity;

public class BaikeTwoActivity extends BaseActivity {

	/**
	 * Base address that both the link targets in showWebDetail and the loaded page URL are built
	 * on.
	 */
	private static final String NordaRelUrl = "https://www.company.example/";

	private final String TAG = "BaikeTwoActivity";

	private BaikeTwoActivity mContex;
	private CommonTopBar baikeTowTop; //标题栏

	private WebView docDetWeb;
	private LinearLayout contentWeb;

	/**
	 * Holds the parameters parsed from the last link passed to showWebDetail.
	 */
	public JSONObject obj_http;
	private BaseWebViewClientMessage baseWebViewClientMessage;

	@Override
	public void setRootView() {
		setContentView(R.layout.acty_zhifu_help1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContex = this;
		Intent intent = getIntent();
		String rname = intent.getStringExtra("name");
		String url = intent.getStringExtra("url");

		Log.e(TAG, "titlename === " + rname);
		baikeTowTop = (CommonTopBar) findViewById(R.id.baike_tow_top);
		contentWeb = (LinearLayout) findViewById(R.id.wan_beautifu_linearlayout3);

		baikeTowTop.setCenterText(rname+"小档案");

		baikeTowTop.setLeftViewClickListener(new CommonTopBar.ClickCallBack() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		// Must be created before initWebview, which installs it as the WebView's client.
		baseWebViewClientMessage = new BaseWebViewClientMessage(mContex, "11", "0");
		baseWebViewClientMessage.setBaseWebViewClientCallback(new BaseWebViewClientCallback() {
			@Override
			public void otherJump(String url) {
				showWebDetail(url);
			}
		});

		// initWebview must run before LodUrl1, because docDetWeb stays null until it runs.
		initWebview();
		LodUrl1(url);

		//滑动退出
		SildingFinishLayout mSildingFinishLayout = (SildingFinishLayout) findViewById(R.id.sildingFinishLayout);
		mSildingFinishLayout.setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {

			@Override
			public void onSildingFinish() {
				finish();
			}
		});
	}

	@SuppressLint("NewApi")
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Replaces the default exit animation with a slide to the right.
		overridePendingTransition(0, R.anim.base_slide_right_out);
	}

	@SuppressLint({ "SetJavaScriptEnabled", "InlinedApi" })
	public void initWebview() {
		// The WebView is built in code and inserted into the layout's LinearLayout instead of
		// being declared in XML.
		docDetWeb = new WebView(mContex);
		docDetWeb.setHorizontalScrollBarEnabled(false);// 水平不显示小方块
		docDetWeb.setVerticalScrollBarEnabled(false); // 垂直不显示小方块
		docDetWeb.getSettings().setJavaScriptEnabled(true);// 可用JS
		docDetWeb.getSettings().setUseWideViewPort(true);
		docDetWeb.setWebViewClient(baseWebViewClientMessage);
		docDetWeb.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
		contentWeb.addView(docDetWeb);
	}

	//数据接口类型为1  跳转详情   5902-- web界面
	public void showWebDetail(String url) {
		try {
			ParserPagramsForWebUrl paramUrl = new ParserPagramsForWebUrl();
			paramUrl.parserPagrms(url);
			// The link's parameters are parsed into a JSON object. Only type "1" and type "5902"
			// open a screen; other types do nothing.
			obj_http = paramUrl.jsonObject;

			//日记列表
			if (obj_http.getString("type").equals("1")) {
				String urls1 = obj_http.getString("link");     //拿到url路径
				String id = obj_http.getString("id");          //拿到id
				// The page's "link" path is appended to the base address and version.
				String urls = NordaRelUrl + FinalConstant.VER + urls1;
				Intent intent = new Intent();
				intent.setClass(mContex, DiariesAndPostsActivity.class);
				intent.putExtra("url", urls);
				intent.putExtra("qid", id);
				startActivity(intent);
			}

			//内部跳转   新Web详情页
			if (obj_http.getString("type").equals("5902")) {
				String urls1 = obj_http.getString("link");     //拿到url路径
				String urls = NordaRelUrl + FinalConstant.VER + urls1;

				String name2 = obj_http.getString("name");
				// The name arrives URL-encoded, for example "%E7%9C%BC" decodes to "眼", and is
				// shown in the new page's title.
				name2 = URLDecoder.decode(name2, "utf-8"); //对传过来的名称进行解码

				Intent intent2 = new Intent();
				intent2.putExtra("url", urls);
				intent2.putExtra("name", name2);
				intent2.setClass(mContex, BaikeTwoActivity.class);
				// Opens a fresh copy of this activity for the linked page, so pages can stack.
				startActivity(intent2);
			}

		} catch (Exception e) {
			// A missing key (getString throws) or a bad encoding falls through to here, and the
			// link is ignored.
			e.printStackTrace();
		}
	}


	//url 数据
	public void LodUrl1(String url) {
		Log.e(TAG, "url === " + url);
		String strs[] = url.split("/");
		Log.e(TAG, "strs4 === " + strs[4]);
		Log.e(TAG, "strs5 === " + strs[5]);

		HashMap<String, Object> maps = new HashMap<>();
		maps.put(strs[6], strs[7]);

		// Only the scheme/host part of the incoming URL is replaced, by the base address and
		// version. Path segment 3 is dropped.
		String urls1 = NordaRelUrl + FinalConstant1.NORDAREL_VER + "/" + strs[4] + "/" + strs[5] + "/";
		Log.e(TAG, "urls === " + urls1);
		// SignUtils returns the URL and headers to use, and both are passed to loadUrl.
		WebSignData webSignData = SignUtils.getAddressAndHead(urls1, maps);
		docDetWeb.loadUrl(webSignData.getUrl(), webSignData.getHttpHeaders());
	}


	/*********************************************************统计********************************************************/
	public void onResume() {
		super.onResume();
		// Each statistics agent gets the resume and pause calls in pairs so it can time the page
		// visit.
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
