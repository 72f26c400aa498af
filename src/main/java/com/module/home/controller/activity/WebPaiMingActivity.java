/*
 * Shows a ranking web page named by the "link" and "title" extras inside a WebView added at
 * runtime, and routes taps on its links. onCreate measures the title bar and status bar and builds
 * the absolute URL from the fixed base, FinalConstant.VER and the link. It then sets up the
 * routing helper and the WebView before the first signed load through LodUrl1. Link taps follow
 * one rule: "type" URLs open native pages, rank and city-choice pages reload in place, and other
 * URLs go to WebUrlTypeUtil. showWebDetail turns parsed URL parameters into doctor, post or
 * scoring-rule screens.
 */
package com.module.home.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.mobstat.StatService;
import com.module.commonview.PageJumpManager;
import com.module.commonview.activity.DiariesAndPostsActivity;
import com.module.commonview.view.CommonTopBar;
import com.module.commonview.view.webclient.BaseWebViewClientCallback;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.commonview.view.webclient.WebViewTypeOutside;
import com.module.doctor.controller.activity.DoctorDetailsActivity592;
import com.module.other.netWork.SignUtils;
import com.module.other.netWork.netWork.WebSignData;
import com.quicklyack.constant.FinalConstant;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.util.Cfg;
import com.nordarel.util.ParserPagramsForWebUrl;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.view.BaoxianPopWindow;
import com.nordarel.xinxuan.R;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.activity.BaseActivity;

/***
 *
 * 排行榜
 *
 *
 *
 */
public class WebPaiMingActivity extends BaseActivity {
	private final static String TAG = "WebPaiMingActivity";

	/**
	 * Top of the window's visible frame at onCreate; it is subtracted twice in the WebView height.
	 */
	private int statusBarHeight;//通知栏高度
	
	private int windowsH;
	private int windowsW;
	
	@BindView(id = R.id.basic_web_top)
	private CommonTopBar mTop;
	
	@BindView(id = R.id.title_bar_rly)
	private RelativeLayout biaoView;
	/**
	 * Measured title-bar height, subtracted from the WebView height.
	 */
	private int bTheight;//标题高度
	@BindView(id = R.id.all_content)
	private LinearLayout contentLy;
	@BindView(id = R.id.wan_beautifu_linearlayout3, click = true)
	private LinearLayout contentWeb;

	private Activity mContex;

	/**
	 * Parameters of the last URL handled by showWebDetail.
	 */
	public JSONObject obj_http;
	private WebView docDetWeb;

	private String title;
	private String url;
	
	private BaoxianPopWindow baoxianPop;//查看评分规则
	private BaseWebViewClientMessage baseWebViewClientMessage;
	private PageJumpManager pageJumpManager;

	@Override
	public void setRootView() {
		setContentView(R.layout.acty_peifu_basic_web);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The @BindView fields such as biaoView and contentWeb are used right after this call, so
		// binding must be complete by then.
		super.onCreate(savedInstanceState);
		mContex = this;
		pageJumpManager = new PageJumpManager(mContex);
		windowsH = Cfg.loadInt(mContex, "windowsHight", 0);
		windowsW = Cfg.loadInt(mContex, "windowsWight", 0);
		
		// UNSPECIFIED specs let the title bar report its natural height before the first layout
		// pass.
		int w = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
		biaoView.measure(w, h);
		bTheight = biaoView.getMeasuredHeight();

		Rect rectangle = new Rect();
		Window window = getWindow();
		window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
		statusBarHeight = rectangle.top;
		
		Intent intent = getIntent();
		url = intent.getStringExtra("link");
		title = intent.getStringExtra("title");
		// The link extra is appended directly after FinalConstant.VER, with no separator added.
		url = "https://www.app.example/" + FinalConstant.VER + url ;
		mTop.setCenterText(title);
		// The routing helper must exist before LodUrl1 runs, because LodUrl1 calls its
		// startLoading.
		setWebViewClientMessage();
		initWebview();
		LodUrl1(url);
		
		mTop.setLeftViewClickListener(new CommonTopBar.ClickCallBack() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	/**
	 * @Description 设置webViewClient回调
	 */
	private void setWebViewClientMessage() {
		baseWebViewClientMessage = new BaseWebViewClientMessage(mContex);
		// typeOutside uses the same four-way rule as shouldOverrideUrlLoading in
		// MyWebViewClientMessage, so a change to one branch list should be made in both.
		baseWebViewClientMessage.setTypeOutside(true);
		baseWebViewClientMessage.setWebViewTypeOutside(new WebViewTypeOutside() {
			@Override
			public void typeOutside(WebView mWebView1, String url) {
				if (url.startsWith("type")) { // 判断是点击的视频项目还是链接项目
					baseWebViewClientMessage.showWebDetail(url);
				} else if ( url.startsWith("https://www.app.example/"+FinalConstant.VER+"/rank/rank/")) {
					LodUrl1(url);
				} else if (url.startsWith("https://www.app.example/" + FinalConstant.VER + "/rank/choosecity/")) {
					LodUrl1(url);
				} else {
					WebUrlTypeUtil.getInstance(mContex).urlToApp(url, "0", "0");
				}
			}
		});

		// URLs that the helper passes on as other jumps go to this activity's showWebDetail rather
		// than the helper's own.
		baseWebViewClientMessage.setBaseWebViewClientCallback(new BaseWebViewClientCallback() {

			/**
			 * 其他跳转
			 * @param url
			 */
			@Override
			public void otherJump(String url) {
				showWebDetail(url);
			}
		});

	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// An enter animation of 0 keeps the revealed activity still while this one slides out to
		// the right.
		overridePendingTransition(0, R.anim.base_slide_right_out);
	}
	
	public void initWebview() {
		docDetWeb = new WebView(mContex);
		docDetWeb.getSettings().setJavaScriptEnabled(true);
		docDetWeb.getSettings().setUseWideViewPort(true);
		docDetWeb.setWebViewClient(new MyWebViewClientMessage());

		docDetWeb.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		LinearLayout.LayoutParams ptmp6Params = (LinearLayout.LayoutParams) docDetWeb.getLayoutParams();
		// Fills the screen below the title bar; for example, 1920 - 150 - 2*72 - 60 = 1566 px.
		ptmp6Params.height = windowsH - bTheight - statusBarHeight *2 - 60;
		ptmp6Params.weight = windowsW;
		docDetWeb.setLayoutParams(ptmp6Params);

		// The WebView appears only once it is added to contentWeb.
		contentWeb.addView(docDetWeb);
	}

	public void webReload() {
		if (docDetWeb!=null) {
			// 显示加载页面
			baseWebViewClientMessage.startLoading();
			docDetWeb.reload();
		}
	}
	
	public class MyWebViewClientMessage extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView mWebView1, String url) {
			if (url.startsWith("type")) { // 判断是点击的视频项目还是链接项目
				baseWebViewClientMessage.showWebDetail(url);
			} else if (url.startsWith("https://www.app.example/"+FinalConstant.VER+"/rank/rank/")) {
				LodUrl1(url);
			} else if (url.startsWith("https://www.app.example/" + FinalConstant.VER + "/rank/choosecity/")) {
				LodUrl1(url);
			} else {
				WebUrlTypeUtil.getInstance(mContex).urlToApp(url, "0", "0");
			}
			// Returning true means the WebView never follows a link on its own; every URL is
			// handled by the branches above.
			return true;
		}

		// 增加数据库存储空间
		public void onExceededDatabaseQuota(String url,
				String databaseIdentifier, long currentQuota,
				long estimatedSize, long totalUsedQuota,
				WebStorage.QuotaUpdater quotaUpdater) {
			quotaUpdater.updateQuota(estimatedSize * 2);
		}

		@Override
		public void onPageStarted(WebView mWebView1, String url, Bitmap favicon) {
			super.onPageStarted(mWebView1, url, favicon);
		}

		@Override
		public void onPageFinished(WebView mWebView1, String url) {
			// 加载框框消失
			OnReceiveData("");
			// OnReceiveData is an empty hook called with "" on each finished page; the loader
			// started by LodUrl1 or webReload is hidden here.
			baseWebViewClientMessage.stopLoading();
			super.onPageFinished(mWebView1, url);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
		}

		//处理https请求
		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			// Any certificate error cancels that load, so the page does not proceed.
			handler.cancel();
		}

		public void toProjectDetailActivity(String url) {
		}

	}

	/**
	 * Empty protected hook; subclasses can override it to act when a page finishes.
	 */
	protected void OnReceiveData(String url) {

	}

	/* ----1跳转医生详情---- */
	public void showWebDetail(String url) {
		Log.e(TAG, url);
		// A missing key makes getString throw JSONException, which skips all the remaining
		// branches.
		try {
			ParserPagramsForWebUrl parser = new ParserPagramsForWebUrl();
			parser.parserPagrms(url);
			obj_http = parser.jsonObject;
			// The three type checks are separate ifs, but a type string can match only one of
			// them.
			if (obj_http.getString("type").equals("1")) {
				// 跳转到医生详情
				try {
					String doctor_id = obj_http.getString("id");

					Intent intent_subsidy = new Intent();
					intent_subsidy.setClass(mContex, DoctorDetailsActivity592.class);
					intent_subsidy.putExtra("docId", doctor_id);
					intent_subsidy.putExtra("docName", "");
					intent_subsidy.putExtra("partId","");
					startActivity(intent_subsidy);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} 
			if (obj_http.getString("type").equals("6")) {
				String link = obj_http.getString("link");
				String qid = obj_http.getString("id");
				
				Intent intent_web = new Intent();
				intent_web.setClass(mContex, DiariesAndPostsActivity.class);
				// The link is joined to the same base and VER as the ranking pages.
				intent_web.putExtra("url",  "https://www.app.example/"+FinalConstant.VER + link);
				intent_web.putExtra("qid",  qid);
				startActivity(intent_web);
			}
			if (obj_http.getString("type").equals("6156")) {
				//查看评分规则
				String boardtype = obj_http.getString("boardtype");
				// The popup loads the rules page with boardtype as its parameter and is centred
				// over contentLy.
				String ruleUrl = FinalConstant.PAIHANGBANG_GUIZE;
				HashMap<String,Object> maps = new HashMap<String,Object>();
				maps.put("boardtype", boardtype);
				baoxianPop = new BaoxianPopWindow(mContex, ruleUrl,maps);
				baoxianPop.showAtLocation(contentLy, Gravity.CENTER, 0, 0);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 加载WEB
	 * @param url
	 */
	public void LodUrl1(String url) {
		baseWebViewClientMessage.startLoading();
		// SignUtils returns both the URL to load and the headers to send with it, and both are
		// passed to loadUrl together.
		WebSignData json = SignUtils.getAddressAndHead(url);
		docDetWeb.loadUrl(json.getUrl(),json.getHttpHeaders());
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Each analytics resume here is matched by a pause in onPause.
		MobclickAgent.onResume(this);
		StatService.onResume(this);
		//talkingdata
		TCAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		StatService.onPause(this);
		//talkingdata
		TCAgent.onPause(this);
	}
}
