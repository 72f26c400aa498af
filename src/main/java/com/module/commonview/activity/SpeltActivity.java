/*
 * Shows a group-order web page for one group ID inside a WebView that is built in code and added
 * to a container layout. onCreate first reports itself to two statistics aspects. initView then
 * reads the intent extras into fields, fills the URL parameter map, wires the back and share
 * buttons, creates the web client and WebView, and asks whether to show the order-success popup.
 * Only after that do LodUrl sign and load the page and loadShareData fetch share data. For intent
 * type "0" it also fetches product detail, which builds the SKU popup and installs a callback on
 * the shared web client.
 */
package com.module.commonview.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.module.base.api.BaseCallBackListener;
import com.module.base.api.BaseNetWorkCallBackApi;
import com.module.commonview.module.api.SpeltShareApi;
import com.module.commonview.module.api.TaoDataApi;
import com.module.commonview.module.bean.SerMap;
import com.module.commonview.module.bean.SpeltShareData;
import com.module.commonview.module.other.SpeltWebViewClient;
import com.module.commonview.view.SkuOrdingPopwindow;
import com.module.commonview.view.share.MyUMShareListener;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.community.statistical.AspectJPath;
import com.module.community.statistical.push.PushStatistical;
import com.module.my.model.bean.CouponsStatusData;
import com.module.my.view.view.OrderSuccessfulDialog;
import com.module.other.netWork.SignUtils;
import com.module.other.netWork.netWork.ServerData;
import com.module.other.netWork.netWork.WebSignData;
import com.quicklyack.constant.FinalConstant;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.nordarel.entity.TaoDetailBean;
import com.nordarel.util.JSONUtil;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.activity.BaseActivity;

@SuppressWarnings("ALL")
public class SpeltActivity extends BaseActivity {

    private String TAG = "SpeltActivity";


    /**
     * web存放的容器
     */
    @BindView(id = R.id.spelt_receptacle)
    private LinearLayout contentWeb;
    /**
     * 返回
     */
    @BindView(id = R.id.spelt_back)
    private RelativeLayout speltBack;
    /**
     * 分享
     */
    @BindView(id = R.id.spelt_share_rly)
    public RelativeLayout mSpeltShare;
    /**
     * 拼单布局
     */
    @BindView(id = R.id.ll_spell_group)
    public LinearLayout mSpellGroup;
    /**
     * aspectJ AOP统计
     */
    private static final JoinPoint.StaticPart onCreateJoinPoint;

    //onCreate 方法执行的切点描述
    static {
        // Built once when the class loads: describes onCreate as a method-execution join point
        // with one Bundle parameter and a void return; the modifier string "4" is the
        // java.lang.reflect.Modifier value for protected, matching onCreate.
        Factory factory = new Factory("SpeltActivity.java", SpeltActivity.class);
        onCreateJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.module.commonview.activity.SpeltActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 90);
    }

    /**
     * Public so code holding this activity can start it; loaded in init together with the two
     * in-animations.
     */
    public Animation mScalOutAnimation;
    /**
     * 自定义拼单视图
     */
    public SkuOrdingPopwindow mSkuOrdingPopwindow;
    /**
     * web
     */
    private WebView directWeb;
    /**
     * 需要传过来的拼单ID
     */
    private String groupId;
    /**
     * 订单ID
     */
    private String orderId;
    /**
     * 拼单的商品id
     */
    private String skuId;
    /**
     * 拼单的数量
     */
    private int num;
    /**
     * source and objid are read only when the intent type is "0", and are then passed to the
     * product-detail request, the SKU popup and the web client callback.
     */
    private String source;
    private String objid;
    /**
     * Set to the fixed group-order page address in initView and loaded again by onRestart.
     */
    private String url;
    /**
     * Query parameters signed together with url in LodUrl; always holds group_id, plus order_id
     * when orderId is non-empty.
     */
    private Map<String, Object> urlParame = new HashMap<>();
    /**
     * Created in initView before initWebview, because initWebview attaches it to the WebView and
     * LodUrl calls startLoading on it.
     */
    private BaseWebViewClientMessage baseWebViewClientMessage;
    private TaoDetailBean mTaoDetailBean;
    /**
     * Set at the start of initView, before init loads the animations with it.
     */
    private SpeltActivity mContext;
    public Animation mScalInAnimation1;
    private Animation mScalInAnimation2;

    /**
     * Empty until the share request answers, so until then the share button does nothing;
     * afterwards it holds six keys read back by setShare.
     */
    private HashMap<String, String> shareParame = new HashMap<>();

    /**
     * 获取推荐优惠券弹窗状态
     */
    private BaseNetWorkCallBackApi getRecommendCouponsStatus;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_spelt);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //aspectJ统计代码
        JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this,
                this, savedInstanceState);
        // Both aspects get the same join point, built from the static description, this activity
        // and the saved state, before super.onCreate runs.
        AspectJPath.aspectOf().methodCreate(joinPoint);
        PushStatistical.aspectOf().methodCreate(joinPoint);

        super.onCreate(savedInstanceState);

        // Must exist before initView, whose last step, loadingDialogData, adds a parameter to it
        // and starts it.
        getRecommendCouponsStatus = new BaseNetWorkCallBackApi("coupons", "getRecommendCouponsStatus");

        // Must run before LodUrl: it sets url, fills urlParame and creates directWeb and
        // baseWebViewClientMessage, all of which LodUrl uses.
        initView();

        LodUrl(url);
        loadShareData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Loads the page again, re-signing the same url and parameters, each time the activity
        // comes back from the stopped state.
        LodUrl(url);
    }

    /**
     * Reads num with a default of 0 when the extra is absent; type "0" also reads source and
     * objid, "1" reads nothing more, and "2" reads order_id, so orderId stays null for the other
     * types.
     */
    private void initView() {

        mContext = SpeltActivity.this;
        groupId = getIntent().getStringExtra("group_id");
        Log.e(TAG, "groupId------>" + groupId);

        skuId = getIntent().getStringExtra("sku_id");
        num = getIntent().getIntExtra("num", 0);
        String type = getIntent().getStringExtra("type");

        if ("0".equals(type)) {
            source = getIntent().getStringExtra("source");
            objid = getIntent().getStringExtra("objid");
            SerMap serializableMap = (SerMap) getIntent().getExtras().get("serMap");

        } else if ("1".equals(type)) {

        } else if ("2".equals(type)) {
            orderId = getIntent().getStringExtra("order_id");
            Log.e(TAG, "orderId === " + orderId);
        }

        url = FinalConstant.SPELT_URL;


        // Example: order_id "123" gives {group_id, order_id="123"}, while a null or empty orderId
        // gives only {group_id}; group_id is put even when its extra is null.
        if (!TextUtils.isEmpty(orderId)) {

            urlParame.put("group_id", groupId);
            urlParame.put("order_id", orderId);

        } else {

            urlParame.put("group_id", groupId);

        }


        speltBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        mSpeltShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty map means the share request has succeeded at least once, since that
                // callback puts all six keys at once.
                if (shareParame.size() > 0)
                    setShare(shareParame);

            }
        });


        // Loads the animations and must follow the mContext assignment above.
        init();
        // Product detail is fetched only for type "0", the only branch that sets source and objid.
        if ("0".equals(type)) {
            initYudingData();
        }


        // The product-detail response requested above calls setBaseWebViewClientCallback on this
        // object when it arrives.
        baseWebViewClientMessage = new BaseWebViewClientMessage(mContext);
        initWebview();

        //弹出下单成功弹窗
        loadingDialogData();
    }

    /**
     * Sends mainOrderID=orderId; only when the reply code is "1" and its showStatus is "1" is an
     * OrderSuccessfulDialog shown with the returned alert page URL, and every other reply is
     * ignored.
     */
    private void loadingDialogData() {

        getRecommendCouponsStatus.addData("mainOrderID", orderId);
        getRecommendCouponsStatus.startCallBack(new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                if ("1".equals(serverData.code)) {
                    CouponsStatusData data = JSONUtil.TransformSingleBean(serverData.data, CouponsStatusData.class);

                    Log.e(TAG, "data === " + serverData.toString());


                    if ("1".equals(data.getShowStatus())) {
                        OrderSuccessfulDialog dialog = new OrderSuccessfulDialog(mContext, data.getAlertWebUrl());
                        dialog.show();
                    }

                }

            }


        });


    }

    /**
     * Only the first in-animation gets a listener, which starts the second one on the group-order
     * layout when it ends, so the two play one after the other.
     */
    private void init() {

        mScalInAnimation1 = AnimationUtils.loadAnimation(mContext, R.anim.root_in);
        mScalInAnimation2 = AnimationUtils.loadAnimation(mContext, R.anim.root_in2);
        mScalOutAnimation = AnimationUtils.loadAnimation(mContext, R.anim.root_out);

        mScalInAnimation1.setAnimationListener(new ScalInAnimation1());

    }

    private void initWebview() {
        //webView的操作相关
        directWeb = new WebView(mContext);
        // Scroll bars are turned off on the container layout, not on the WebView.
        contentWeb.setHorizontalScrollBarEnabled(false);
        contentWeb.setVerticalScrollBarEnabled(false);

        directWeb.getSettings().setUseWideViewPort(true);
        directWeb.getSettings().setJavaScriptEnabled(true);
        directWeb.getSettings().setBlockNetworkImage(false);
        directWeb.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        directWeb.getSettings().setLoadsImagesAutomatically(true);
        directWeb.getSettings().setUseWideViewPort(true);
        directWeb.getSettings().setLoadWithOverviewMode(true);
        directWeb.getSettings().setSaveFormData(true);
        directWeb.getSettings().setSavePassword(true);
        directWeb.getSettings().supportMultipleWindows();
        directWeb.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        directWeb.getSettings().setSupportZoom(true);

        directWeb.getSettings().setDefaultTextEncodingName("UTF-8");
        directWeb.getSettings().setNeedInitialFocus(true);
        directWeb.setWebViewClient(baseWebViewClientMessage);
        directWeb.setWebChromeClient(new WebChromeClient());
        // setMixedContentMode exists only from API 21, so older devices skip it; compatibility
        // mode lets a secure page load some insecure resources.
        if (Build.VERSION.SDK_INT >= 21) {
            directWeb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // The WebView fills the container in both directions.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        directWeb.setLayoutParams(lp);
        contentWeb.addView(directWeb);
    }

    /**
     * Shows the loading indicator, then loads the signed URL with the headers returned by
     * SignUtils; if directWeb is still null, nothing is loaded.
     */
    public void LodUrl(String urlstr) {
        Log.e(TAG, "urlstr === " + urlstr);
        Log.e(TAG, "groupId === " + groupId);
        //加载进行中的加载框
        baseWebViewClientMessage.startLoading();
        WebSignData signAddressAndHead = SignUtils.getAddressAndHead(urlstr, urlParame);

        if (directWeb != null) {
            directWeb.loadUrl(signAddressAndHead.getUrl(), signAddressAndHead.getHttpHeaders());
        }
    }

    //获取拼单商品的详情
    void initYudingData() {
        // Asks for the detail of skuId, with source and objid, for this group order.
        Map<String, Object> hashMap = new HashMap<>();

        hashMap.put("id", skuId);
        hashMap.put("source", source);
        hashMap.put("objid", objid);

        TaoDataApi taoDataApi = new TaoDataApi();
        taoDataApi.getCallBack(mContext, hashMap, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {


                if ("1".equals(serverData.code)) {
                    try {

                        // If parsing or construction throws, the exception is only printed,
                        // leaving mSkuOrdingPopwindow null and no callback installed on the web
                        // client.
                        mTaoDetailBean = JSONUtil.TransformSingleBean(serverData.data, TaoDetailBean.class);
                        mSkuOrdingPopwindow = new SkuOrdingPopwindow(mContext, "2", mTaoDetailBean, source, objid, "0", "0");

                        baseWebViewClientMessage.setBaseWebViewClientCallback(new SpeltWebViewClient(mContext, num, mTaoDetailBean, source, objid));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });


    }

    /**
     * 加载分享数据 并保存
     */
    private void loadShareData() {

        // Requests share data for groupId; the answer is stored only, and shown to the user only
        // when the share button is tapped.
        SpeltShareApi shareApi = new SpeltShareApi();
        Map<String, Object> stringObjectMap = new HashMap<>();

        Log.e(TAG, "groupId === " + groupId);

        stringObjectMap.put("group_id", groupId);
        shareApi.getCallBack(mContext, stringObjectMap, new BaseCallBackListener<SpeltShareData>() {
            @Override
            public void onSuccess(SpeltShareData shareData) {
                String path = shareData.getPath();
                String description = shareData.getDescription();
                String thumbImage = shareData.getThumbImage();
                String title = shareData.getTitle();
                String userName = shareData.getUserName();
                String webpageUrl = shareData.getWebpageUrl();


                Log.e(TAG, "path === " + path);
                Log.e(TAG, "description === " + description);
                Log.e(TAG, "thumbImage === " + thumbImage);
                Log.e(TAG, "title === " + title);
                Log.e(TAG, "userName === " + userName);
                Log.e(TAG, "webpageUrl === " + webpageUrl);

                // Keys must match the names setShare reads; null values from the response are
                // stored as null.
                shareParame.put("title", title);
                shareParame.put("description", description);
                shareParame.put("webpageUrl", webpageUrl);
                shareParame.put("path", path);
                shareParame.put("thumbImage", thumbImage);
                shareParame.put("userName", userName);

            }


        });


    }


    /***************
     * 分享到微信小程序
     ****************/
    private void setShare(HashMap<String, String> stringHashMap) {
        // Shares the stored data to WeChat as a mini-program card built from webpageUrl,
        // thumbnail, title, description, path and userName.
        MyUMShareListener myUMShareListener = new MyUMShareListener(SpeltActivity.this);
        //先判断是否是安装微信
        if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
            Toast.makeText(SpeltActivity.this, "请先安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        UMMin min = new UMMin(stringHashMap.get("webpageUrl"));
        min.setThumb(new UMImage(mContext, stringHashMap.get("thumbImage")));
        min.setTitle(stringHashMap.get("title"));
        min.setDescription(stringHashMap.get("description"));
        min.setPath(stringHashMap.get("path"));


        min.setUserName(stringHashMap.get("userName"));

        new ShareAction(SpeltActivity.this)
                .withMedia(min)
                .setPlatform(SHARE_MEDIA.WEIXIN).
                setCallback(myUMShareListener).share();
        // The toast callbacks are attached to the same listener object that was passed to
        // setCallback above, after share has been started.
        myUMShareListener.setOnShareResultClickListener(new MyUMShareListener.OnShareResultClickListener() {
            @Override
            public void onShareResultClick(SHARE_MEDIA platform) {
                Toast.makeText(SpeltActivity.this, "分享成功", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onShareErrorClick(SHARE_MEDIA platform, Throwable t) {
                Toast.makeText(SpeltActivity.this, "分享失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 动画监听（弹出动画下一部分监听）
     */
    public class ScalInAnimation1 implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation arg0) {

        }

        @Override
        public void onAnimationRepeat(Animation arg0) {

        }

        @Override
        public void onAnimationEnd(Animation arg0) {
            // Runs when the first in-animation ends and starts the second in-animation on the
            // group-order layout.
            mSpellGroup.startAnimation(mScalInAnimation2);

        }
    }
}
