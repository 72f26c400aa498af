/*
 * Shows a voucher list page in a WebView built at runtime, with a city filter tab and a
 * three-option type filter tab above it. initView wires the views, creates the WebView, loads the
 * list address with the shared maps of filter parameters, and builds both popups before
 * initListener attaches handlers to them. That order must hold. Picking a city or type writes into
 * maps and reloads the same url, and every onResume reloads it too. Links the web client does not
 * handle come back through otherJump into showWebDetail, which opens a doctor or post screen or
 * reloads the WebView at a derived address.
 */
package com.module.my.controller.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.module.base.view.YMBaseWebViewActivity;
import com.module.commonview.activity.DiariesAndPostsActivity;
import com.module.commonview.view.BaseCityPopwindows;
import com.module.commonview.view.BaseSortPopupwindows;
import com.module.commonview.view.CommonTopBar;
import com.module.commonview.view.webclient.BaseWebViewClientCallback;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.community.statistical.AspectJPath;
import com.module.community.statistical.push.PushStatistical;
import com.module.doctor.controller.activity.DoctorDetailsActivity592;
import com.module.my.controller.other.SignCallBack;
import com.module.other.module.bean.TaoPopItemData;
import com.module.other.netWork.SignUtils;
import com.module.other.netWork.netWork.WebSignData;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.quicklyack.constant.FinalConstant;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.util.Cfg;
import com.nordarel.util.ParserPagramsForWebUrl;
import com.nordarel.xinxuan.R;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

/**
 * 代金劵
 */
public class MyDaijinjuanActivity extends YMBaseWebViewActivity {
    // Join point handed to the statistics aspects when the activity is destroyed
    private static final JoinPoint.StaticPart onDestroyJoinPoint;

    static {
        // The static part describes onDestroy as a method-execution join point, and onDestroy
        // builds a runtime join point from it on every call.
        Factory factory = new Factory("MyDaijinjuanActivity.java", MyDaijinjuanActivity.class);
        onDestroyJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onDestroy", "com.module.my.controller.activity.MyDaijinjuanActivity", "",
                        "", "", "void"), 221);
    }

    private final String TAG = "MyDaijinjuanActivity";
    private CommonTopBar mTop;
    /**
     * Set from the query parameters of the last link handled by showWebDetail.
     */
    public JSONObject obj_http;
    private Context mContext;
    private BaseWebViewClientMessage mBaseWebViewClientMessage;
    private LinearLayout contentWeb;
    private WebView docDetWeb;
    private WebSignData mAddressAndHead;
    private String linkTemp;
    private LinearLayout ll_sort;
    private RelativeLayout mSildingFinishLayout;
    private TextView tvLocation, tvType;
    private ImageView ivLocation, ivType;
    private RelativeLayout rlLocation, rlType;
    private BaseCityPopwindows cityPop;
    private BaseSortPopupwindows sortPop;
    /**
     * City label for the location tab; loadCity replaces this default with the saved city.
     */
    private String mCity = "全国";
    /**
     * The three type options built by loadSort; a popup position indexes this list directly.
     */
    private List<TaoPopItemData> lvSortData = new ArrayList<>();

    @Override
    @SuppressLint("NewApi")
    public void onBackPressed() {
        // Closes with a slide-out animation and no enter animation for the screen below.
        super.onBackPressed();
        overridePendingTransition(0, R.anim.base_slide_right_out);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acty_my_daijinjuan;
    }

    @Override
    protected void initData() {
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initWebview() {
        // The WebView is created in code and becomes the only child of contentWeb. removeAllViews
        // keeps a second call from stacking views.
        docDetWeb = new WebView(mContext);
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        docDetWeb.setLayoutParams(mParams);
        contentWeb.removeAllViews();
        contentWeb.addView(docDetWeb);
        mBaseWebViewClientMessage = new BaseWebViewClientMessage(this);
        // Links that the shared web client does not handle itself are routed here to
        // showWebDetail.
        mBaseWebViewClientMessage.setBaseWebViewClientCallback(new BaseWebViewClientCallback() {

            @Override
            public void otherJump(String url) {
                showWebDetail(url);
            }
        });

        docDetWeb.setHorizontalScrollBarEnabled(false);//水平不显示
        docDetWeb.setVerticalScrollBarEnabled(false); //垂直不显示

        docDetWeb.setLongClickable(true);
        docDetWeb.setScrollbarFadingEnabled(true);
        docDetWeb.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        docDetWeb.setDrawingCacheEnabled(true);
        docDetWeb.setWebViewClient(mBaseWebViewClientMessage);
        signCallBack = new SignCallBack(this, docDetWeb);
        // The page can call into signCallBack through the JavaScript object named android.
        docDetWeb.addJavascriptInterface(signCallBack, "android");
        WebSettings webSettings = docDetWeb.getSettings();
        // The cache mode is set twice, and the later LOAD_NO_CACHE call is the one in effect, so
        // each load goes to the network.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setLoadsImagesAutomatically(true); //显示图片
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setSaveFormData(true);
        webSettings.setSavePassword(false);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);//设置默认缩放级别
        webSettings.setSupportZoom(true);//设置支持缩放
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//关闭webview中缓存
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.supportMultipleWindows();
        webSettings.setNeedInitialFocus(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//适配安卓5.0 及以上
            //MIXED_CONTENT_COMPATIBILITY_MODE  混合内容中只加载图片等被动内容，不加载脚本
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    /**
     * Parses the query parameters of url into a JSON object and acts on its type value: 1 opens
     * doctor details, 6 opens a post page, 6202 reloads this WebView, and other types do nothing.
     * A missing type or other key throws a JSONException, which the outer catch logs.
     */
    public void showWebDetail(String url) {
        Log.e(TAG, url);
        try {
            ParserPagramsForWebUrl parserPagramsForWebUrl = new ParserPagramsForWebUrl();
            parserPagramsForWebUrl.parserPagrms(url);
            JSONObject ob2 = parserPagramsForWebUrl.jsonObject;
            obj_http = ob2;
            if (ob2.getString("type").equals("1")) {
                try {
                    String id = ob2.getString("id");
                    String docname = ob2.getString("docname");
                    // The doctor name arrives URL-encoded and is decoded as UTF-8 before it is
                    // passed on; partId is sent empty.
                    docname = URLDecoder.decode(docname, "utf-8");
                    Intent it1 = new Intent();
                    it1.setClass(mContext, DoctorDetailsActivity592.class);
                    it1.putExtra("docId", id);
                    it1.putExtra("docName", docname);
                    it1.putExtra("partId", "");
                    startActivity(it1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (ob2.getString("type").equals("6")) {
                String link = ob2.getString("link");
                String id = ob2.getString("id");
                Intent it1 = new Intent();
                it1.setClass(mContext, DiariesAndPostsActivity.class);
                it1.putExtra("url", link);
                it1.putExtra("qid", id);
                startActivity(it1);
            }
            if (ob2.getString("type").equals("6202")) {
                String link = ob2.getString("link");
                Log.e(TAG, "link == " + link);
                // The link is split on slashes. For /a/b/c/7 the parts are empty, a, b, c and 7,
                // so mFlag becomes 7 and the new address ends in a/b/. A link with fewer than five
                // parts throws, and the outer catch logs it.
                String[] split = link.split("/");
                mFlag = split[4] + "";
                mUrl1 = "https://m.app.example/" + split[1] + "/" + split[2] + "/";
                // The current filter map goes along, so the city and type choices carry over to
                // the new address.
                LodUrl(mUrl1, maps);

            }

        } catch (Exception e) {

            e.printStackTrace();
            Log.d(TAG, e.toString());
        }
    }

    /**
     * Starts the web client's loading state, builds the request address and headers from url and
     * the map through SignUtils, and loads them. initWebview must have run first, because
     * mBaseWebViewClientMessage is used without a check.
     */
    public void LodUrl(String url, Map<String, Object> map) {
        mBaseWebViewClientMessage.startLoading();
        WebSignData addressAndHead = SignUtils.getAddressAndHead(url, map);
        if (docDetWeb != null) {
            docDetWeb.loadUrl(addressAndHead.getUrl(), addressAndHead.getHttpHeaders());
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        // Each resume reports to three analytics services and reloads url with the current
        // filters, so returning from a pushed screen refreshes the list.
        StatService.onResume(this);
        MobclickAgent.onResume(this);
        TCAgent.onResume(this);
        LodUrl(url, maps);
    }

    @Override
    public void onPause() {

        super.onPause();
        StatService.onPause(this);
        MobclickAgent.onPause(this);
        TCAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // The statistics aspects are told about destruction before super.onDestroy runs.
        JoinPoint point = Factory.makeJP(onDestroyJoinPoint, this, this);
        AspectJPath.aspectOf().methodDestroy(point);
        PushStatistical.aspectOf().methodDestroy(point);

        super.onDestroy();
        // Popups that are still open are dismissed so they do not stay attached after the activity
        // is gone.
        if (cityPop != null) {
            cityPop.dismiss();
        }
        if (sortPop != null) {
            sortPop.dismiss();
        }

    }

    @Override
    protected void initView() {
        mContext = this;
        contentWeb = (LinearLayout) findViewById(R.id.wan_beautifu_linearlayout3);
        mTop = (CommonTopBar) findViewById(R.id.my_daijinjuan_top);
        ll_sort = (LinearLayout) findViewById(R.id.ll_sort);
        tvLocation = (TextView) findViewById(R.id.tv_location);
        ivLocation = (ImageView) findViewById(R.id.iv_location);
        rlLocation = (RelativeLayout) findViewById(R.id.rl_location);
        tvType = (TextView) findViewById(R.id.tv_type);
        ivType = (ImageView) findViewById(R.id.iv_type);
        rlType = (RelativeLayout) findViewById(R.id.rl_type);

        mSildingFinishLayout = (RelativeLayout) findViewById(R.id.sildingFinishLayout);

        // Pushes the top bar down by the status bar height so it sits below the status bar.
        int statusbarHeight = QMUIStatusBarHelper.getStatusbarHeight(mContext);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mTop.getLayoutParams();
        lp.topMargin = statusbarHeight;
        // Stores 1 under the key mydaijinjuan in Cfg storage each time this screen builds its
        // views.
        Cfg.saveStr(mContext, "mydaijinjuan", "1");

        // initWebview must precede the first LodUrl. loadCity and loadSort must precede
        // initListener, because the listeners are set on the popups those methods create.
        initWebview();
        linkTemp = getIntent().getStringExtra("link");
        url = FinalConstant.MY_DAIJINJUAN;
        LodUrl(url, maps);
        ll_sort.setVisibility(View.VISIBLE);
        loadCity();
        loadSort();
        initListener();
    }

    private void initListener() {
        mTop.setLeftViewClickListener(new CommonTopBar.ClickCallBack() {
            @Override
            public void onClick(View view) {
                MyDaijinjuanActivity.this.onBackPressed();
            }
        });

        // The right text of the top bar opens TianMaDeJuanActivity.
        mTop.setRightTextClickListener(new CommonTopBar.ClickCallBack() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mContext, TianMaDeJuanActivity.class);
                startActivity(intent);
            }
        });


        // Toggles the city popup, then recolors the tabs from the new showing state and refreshes
        // the popup's data.
        rlLocation.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (cityPop.isShowing()) {
                    cityPop.dismiss();
                } else {
                    cityPop.showPop();
                }
                initpop();
                cityPop.initViewData();
            }
        });

        // A chosen city is saved under dw_city, so loadCity restores it next time. It is also put
        // into maps as city before the reload.
        cityPop.setOnAllClickListener(new BaseCityPopwindows.OnAllClickListener() {
            @Override
            public void onAllClick(String name) {
                Cfg.saveStr(MyDaijinjuanActivity.this, "dw_city", name);
                tvLocation.setText(name);
                cityPop.dismiss();
                initpop();
                maps.put("city", name);
                reshData();
            }

        });

        // Dismissing by any route, including a touch outside, resets the tab colors.
        cityPop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                initpop();
            }
        });

        rlType.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (sortPop.isShowing()) {
                    sortPop.dismiss();
                } else {
                    sortPop.showPop();
                }
                initpop();
            }
        });

        sortPop.setOnSequencingClickListener(new BaseSortPopupwindows.OnSequencingClickListener() {

            @Override
            public void onSequencingClick(int postion, String sequencingName, String sequencingValue) {
                // postion indexes lvSortData. Choosing position 1 shows 医院红包 and sets type to 2 in
                // maps before the reload.
                sortPop.setAdapter(postion);
                tvType.setText(lvSortData.get(postion).getName());
                sortPop.dismiss();
                initpop();
                maps.put("type", lvSortData.get(postion).get_id());
                reshData();

            }

        });

        sortPop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                initpop();
            }
        });
    }

    /**
     * Reloads the list url with whatever city and type are now in maps.
     */
    private void reshData() {
        LodUrl(url, maps);
    }

    /**
     * Colors each tab pink with the open icon while its popup is showing and gray otherwise. The
     * null checks let it run before the popups exist.
     */
    private void initpop() {
        if (cityPop != null && cityPop.isShowing()) {
            tvLocation.setTextColor(Color.parseColor("#FF527F"));
            ivLocation.setBackgroundResource(R.drawable.open_pink_project);

        } else {
            tvLocation.setTextColor(Color.parseColor("#333333"));
            ivLocation.setBackgroundResource(R.drawable.open_gray_project);
        }

        if (sortPop != null && sortPop.isShowing()) {
            tvType.setTextColor(Color.parseColor("#FF527F"));
            ivType.setBackgroundResource(R.drawable.open_pink_project);
        } else {
            tvType.setTextColor(Color.parseColor("#333333"));
            ivType.setBackgroundResource(R.drawable.open_gray_project);
        }

    }

    /**
     * Restores the last chosen city from dw_city and falls back to 全国 when nothing is saved or the
     * saved value is 失败. It then creates the city popup anchored on its tab.
     */
    private void loadCity() {
        mCity = Cfg.loadStr(this, "dw_city", "");
        if (mCity.length() > 0) {
            if (mCity.equals("失败")) {
                mCity = "全国";
            }
        } else {
            mCity = "全国";
        }
        tvLocation.setText(mCity);
        cityPop = new BaseCityPopwindows(this, rlLocation);

    }

    /**
     * Sets the default label and builds the three type options, with ids 1 to 3 in list order,
     * then the sort popup over that list.
     */
    private void loadSort() {
        tvType.setText("优惠券");
        TaoPopItemData data1 = new TaoPopItemData();
        data1.set_id("1");
        data1.setName("优惠券");
        TaoPopItemData data2 = new TaoPopItemData();
        data2.set_id("2");
        data2.setName("医院红包");
        TaoPopItemData data3 = new TaoPopItemData();
        data3.set_id("3");
        data3.setName("悦美红包");

        lvSortData.add(data1);
        lvSortData.add(data2);
        lvSortData.add(data3);
        sortPop = new BaseSortPopupwindows(this, rlType, lvSortData);
    }

    /**
     * Shared query parameters for every list load. The map starts empty, then gains city and type
     * keys from the popups.
     */
    private HashMap<String, Object> maps = new HashMap<>();
    /**
     * The list address, set to the voucher endpoint in initView and reused by reshData and
     * onResume.
     */
    String url = "";
    private SignCallBack signCallBack;
    private String mUrl1;
    private String mFlag = "1";

}
