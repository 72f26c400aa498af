/*
 * Shows the offline bank-transfer page in a WebView built in code. onCreate reports the creation
 * to two aspects and reads the price and order id from intent extras. It then builds the WebView
 * with BaseWebViewClientMessage as its client and loads the signed bank-transfer address, with
 * those two values as parameters. Sliding the layout or pressing the back view finishes the
 * activity. onResume and onPause forward the lifecycle to three analytics agents.
 */
package com.module.my.view.orderpay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.mobstat.StatService;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.community.statistical.AspectJPath;
import com.module.community.statistical.push.PushStatistical;
import com.module.other.netWork.SignUtils;
import com.module.other.netWork.netWork.WebSignData;
import com.quicklyack.constant.FinalConstant;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.util.ParserPagramsForWebUrl;
import com.nordarel.view.MyElasticScrollView;
import com.nordarel.wheel.widget.SildingFinishLayout;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.activity.BaseActivity;

/**
 * 线下转账
 */
public class BankTransferActivity extends BaseActivity {
	private final String TAG = "BankTransferActivity";

	/**
	 * Holds the url parameters parsed by showWebDetail. After a failed parse it keeps its previous
	 * value.
	 */
	public JSONObject obj_http;

	private WebView docDetWeb;
	private BankTransferActivity mContex;

	@BindView(id = R.id.wan_beautiful_web_back, click = true)
	private RelativeLayout back;

	@BindView(id = R.id.wan_beautifu_linearlayout3, click = true)
	private LinearLayout contentWeb;


	@BindView(id = R.id.wan_beautifu_web_det_scrollview3, click = true)
	private MyElasticScrollView scollwebView;


	private BaseWebViewClientMessage baseWebViewClientMessage;
	/**
	 * Both come from intent extras and are sent as request parameters in LodUrl1.
	 */
	private String price,order_id;

	@Override
	public void setRootView() {
		setContentView(R.layout.acty_banktransfer);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Both aspects receive the join point for onCreate before super.onCreate runs.
		JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
		AspectJPath.aspectOf().methodCreate(point);
		PushStatistical.aspectOf().methodCreate(point);
		super.onCreate(savedInstanceState);
		mContex = this;

		Intent intent = getIntent();
		price = intent.getStringExtra("price");
		order_id = intent.getStringExtra("order_id");
		// The view binding has already filled scollwebView and contentWeb by this point, since
		// both are used right after super.onCreate.
		scollwebView.GetLinearLayout(contentWeb);

		// Created before initWebview, which installs it as the WebView's client and so needs it to
		// exist.
		baseWebViewClientMessage = new BaseWebViewClientMessage(mContex);

		// Has to run before LodUrl1, because docDetWeb is created here.
		initWebview();

		String way = FinalConstant.BANK_TRANSFER;

		LodUrl1(way);

		// Sliding the layout away closes the activity the same way a finish() call does.
		SildingFinishLayout mSildingFinishLayout = (SildingFinishLayout) this
				.findViewById(R.id.sildingFinishLayout);

		mSildingFinishLayout
				.setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {

					@Override
					public void onSildingFinish() {
						finish();
					}
				});
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Runs after super.onBackPressed, so the exit uses the slide-right animation.
		overridePendingTransition(0, R.anim.base_slide_right_out);
	}

	@SuppressLint("SetJavaScriptEnabled")
	public void initWebview() {

		docDetWeb = new WebView(mContex);


		docDetWeb.getSettings().setJavaScriptEnabled(true);
		docDetWeb.getSettings().setUseWideViewPort(true);
		// Page loads and link handling go through the shared BaseWebViewClientMessage. LodUrl1
		// also starts its loading indicator.
		docDetWeb.setWebViewClient(baseWebViewClientMessage);

		// The width wraps the page content and the height fills the LinearLayout.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);

		docDetWeb.setLayoutParams(params);

		contentWeb.addView(docDetWeb);
	}

	/**
	 * 解析网页链接参数到 obj_http
	 */
	public void showWebDetail(String url) {
		Log.e(TAG, url);
		try {
			ParserPagramsForWebUrl parserPagramsForWebUrl = new ParserPagramsForWebUrl();
			parserPagramsForWebUrl.parserPagrms(url);
			// Reads the parsed parameters from the parser's public jsonObject after parserPagrms
			// fills it.
			obj_http = parserPagramsForWebUrl.jsonObject;

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Starts the loading indicator, then loads the signed address for the url with the order id
	 * and price, together with its signing headers.
	 */
	public void LodUrl1(String url) {
		baseWebViewClientMessage.startLoading();
		Map<String, String> map = new HashMap<String, String>();
		map.put("order_id", order_id);
		map.put("price", price);
		// SignUtils returns both the final address and the headers, so the request carries the
		// signature for these parameters.
		WebSignData sign = SignUtils.getAddressAndHead(url, map);
		docDetWeb.loadUrl(sign.getUrl(), sign.getHttpHeaders());
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		// Views bound with click = true are routed here. Only the back view has an action.
		switch (v.getId()) {
            case R.id.wan_beautiful_web_back:
                // 返回
                onBackPressed();
                break;

            default:
                break;
        }
	}


    /**
     * Static description of the onCreate method, set once in the static block and passed to the
     * aspects in onCreate.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static /* synthetic */ void ajc$preClinit() {
        Factory factory = new Factory("BankTransferActivity.java", BankTransferActivity.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("4", "onCreate", "com.module.my.view.orderpay.BankTransferActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 70);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each analytics agent receives the matching onPause call below, so it can measure the
        // time this page is visible.
        MobclickAgent.onResume(this);
        StatService.onResume(this);
        TCAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
        TCAgent.onPause(this);
    }

}
