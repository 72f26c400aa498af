/*
 * Shows a user agreement page in a WebView that is created in code and added into a scrollable
 * layout, choosing between two agreement addresses by an intent extra. onCreate first reports the
 * creation join point to two aspects. It then reads the extra, builds the WebView with its client,
 * and loads the signed address with its headers. The title of the web content becomes the top bar
 * text, sliding the layout closes the activity, and onResume and onPause forward to three
 * analytics agents.
 */
package com.module.my.controller.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.baidu.mobstat.StatService;
import com.module.commonview.view.CommonTopBar;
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
import com.nordarel.view.ElasticScrollView;
import com.nordarel.wheel.widget.SildingFinishLayout;
import com.nordarel.xinxuan.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.activity.BaseActivity;

public class UserAgreementWebActivity extends BaseActivity {
    /**
     * Static join point for onCreate, filled once in the static block before any instance exists.
     * onCreate passes it to both aspects.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * This is the intent extra key. Value 1 loads the NordaRel user agreement, and any other value,
     * 0 by default, loads the general user agreement.
     */
    public static String mIsNordaRelAgremment = "isyuemeiagremment";
    /**
     * Holds the parameters parsed by showWebDetail; it stays null until that method runs and
     * parsing succeeds.
     */
    public JSONObject obj_http;
    @BindView(id = R.id.user_xieyi_top)
    private CommonTopBar mTop;//顶部
    @BindView(id = R.id.xieyi_web_det_scrollview1, click = true)
    private ElasticScrollView scollwebView;

    @BindView(id = R.id.xieyi_linearlayout, click = true)
    private LinearLayout contentWeb;
    /**
     * Read from the intent in onCreate. In LodUrl1, only 1 selects the first address; any other
     * value selects the second.
     */
    private int mIsuseroryuemei;//是否是悦美公约

    private WebView docDetWeb;

    private String uid;

    private BaseWebViewClientMessage baseWebViewClientMessage;
    private UserAgreementWebActivity mContex;

    private final String TAG = "UserAgreementWebActivity";

    static {
        ajc$preClinit();
    }

    // 创建onCreate的切点静态信息
    private static void ajc$preClinit() {
        Factory factory = new Factory("UserAgreementWebActivity.java", UserAgreementWebActivity.class);
        // Describes onCreate as a method-execution join point with its declaring type, one Bundle
        // parameter and a void return.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.module.my.controller.activity.UserAgreementWebActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 66);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.web_user_xieyi);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The join point is built and both aspects are told about it before super.onCreate runs.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
        AspectJPath.aspectOf().methodCreate(point);
        PushStatistical.aspectOf().methodCreate(point);

        // The code below reads the annotated fields and finds a view in the layout, so it stays
        // after this call.
        super.onCreate(savedInstanceState);

        mContex = this;

        uid = Utils.getUid();

        mIsuseroryuemei = getIntent().getIntExtra(mIsNordaRelAgremment, 0);

        // Hands the content layout to the scroll view before the WebView is added into it.
        scollwebView.GetLinearLayout(contentWeb);
        // The client must exist before initWebview, which installs it, and before LodUrl1, which
        // calls its startLoading.
        baseWebViewClientMessage = new BaseWebViewClientMessage(mContex);
        initWebview();
        LodUrl1();
        SildingFinishLayout mSildingFinishLayout = (SildingFinishLayout) UserAgreementWebActivity.this
                .findViewById(R.id.sildingFinishLayout);
        mSildingFinishLayout
                .setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {
                    @Override
                    public void onSildingFinish() {
                        UserAgreementWebActivity.this.finish();
                    }
                });

        mTop.setLeftViewClickListener(new CommonTopBar.ClickCallBack() {
            @Override
            public void onClick(View view) {
                UserAgreementWebActivity.this.onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The exit animation is set after the normal back handling; 0 gives the screen being
        // returned to no enter animation.
        overridePendingTransition(0, R.anim.base_slide_right_out);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initWebview() {
        // The WebView is made here rather than taken from the layout. It is then added to
        // contentWeb at full width and at the height of its content.
        docDetWeb = new WebView(mContex);
        docDetWeb.getSettings().setJavaScriptEnabled(true); // 设置WebView属性，能够执行Javascript脚本
        docDetWeb.getSettings().setUseWideViewPort(true);// 支持viewport宽度
        docDetWeb.setWebViewClient(baseWebViewClientMessage);
        docDetWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                //设置头部标题
                mTop.setCenterText(title);
            }
        });
        docDetWeb.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        contentWeb.addView(docDetWeb);
    }

    protected void OnReceiveData(String resultCallback) {
        scollwebView.onRefreshComplete();
    }

    public void webReload() {
        // Does nothing if initWebview has not yet run.
        if (docDetWeb != null) {
            baseWebViewClientMessage.startLoading();
            docDetWeb.reload();
        }
    }

    public void showWebDetail(String url) {
        // If parsing throws, the exception is printed and obj_http keeps its previous value.
        try {
            ParserPagramsForWebUrl parser = new ParserPagramsForWebUrl();
            parser.parserPagrms(url);
            obj_http = parser.jsonObject;
        } catch (JSONException e) {

            e.printStackTrace();
        }
    }

    public void LodUrl1() {
        baseWebViewClientMessage.startLoading();
        WebSignData netsigndata;
        // Example: an extra of 1 loads the address for FinalConstant.YUEMEIUSERAGREMMENT. An extra
        // of 0, which is also the default when the extra is absent, loads
        // FinalConstant.USERAGREMMENT.
        if (1 == mIsuseroryuemei) {
            netsigndata = SignUtils.getAddressAndHead(FinalConstant.YUEMEIUSERAGREMMENT); //悦美用户协议
        } else {
            netsigndata = SignUtils.getAddressAndHead(FinalConstant.USERAGREMMENT);//用户协议
        }

        // Uses both the address and the headers from the sign data, so the request carries those
        // headers.
        docDetWeb.loadUrl(netsigndata.getUrl(), netsigndata.getHttpHeaders());

    }

    @Override
    public void onResume() {
        super.onResume();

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
