/*
 * Shows one order's details or its tracking page in a WebView that is built in code and placed
 * inside a pull-to-refresh layout. onCreate wires a shared web-client helper to the content
 * layout, reads order_id and flag from the launching intent, builds the WebView and loads the
 * detail page. Both tabs and pull-to-refresh go through LodUrl1, which signs the order id, flag
 * and stored coordinates and loads the result; which page a refresh loads depends on which tab
 * underline is visible. onResume reloads the current page each time. A popup asks for a phone
 * number and SMS code: sendEMS requests a code and starts a 120 second countdown, and initCode1
 * verifies the code, saves the phone and opens the chat screen.
 */
package com.module.my.view.orderpay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.PageJumpManager;
import com.module.commonview.module.api.SecurityCodeApi;
import com.module.commonview.module.api.SendEMSApi;
import com.module.commonview.module.bean.ChatParmarsData;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.doctor.model.bean.GroupRongIMData;
import com.module.my.controller.activity.OnlineKefuWebActivity;
import com.module.my.controller.other.OrderDetailWebViewClient;
import com.module.other.netWork.SignUtils;
import com.module.other.netWork.netWork.ServerData;
import com.module.other.netWork.netWork.WebSignData;
import com.quicklyack.constant.FinalConstant;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.util.Cfg;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.ViewInject;
import org.kymjs.aframe.ui.activity.BaseActivity;

/**
 * 订单进程 web
 *
 */
public class OrderDetailActivity extends BaseActivity {

    private final String TAG = "OrderDetailActivity";
    /**
     * Read once in onCreate from the "order_id" extra and put into every request map; if the extra
     * is absent it is stored as a null value, which HashMap accepts.
     */
    private String order_id;
    /**
     * Optional extra; LodUrl1 only adds it to the request when it is non-empty.
     */
    private String flag;
    @SuppressWarnings("unused")
    private PageJumpManager pageJumpManager;
    @SuppressWarnings("unused")
    private BaseWebViewClientMessage baseWebViewClientMessage;
    @BindView(click = true, id = R.id.oder_time_next)
    private RelativeLayout next;
    /**
     * Self-reference used as the Context for the helpers, the popup, the analytics-free calls and
     * the network APIs below.
     */
    private OrderDetailActivity mContex;
    public GroupRongIMData groupRIMdata1;

    @BindView(id = R.id.all_content_ly)
    private LinearLayout conetnLy;

    public JSONObject obj_http;


    /**
     * 咨询框
     */
    private phonePopupWindows zixunPop;

    /**
     * These four popup views are assigned in the phonePopupWindows constructor and read by
     * ifPhoneNumber, sendEMS and initCode1, so those methods need the popup to have been
     * constructed first, which onCreate does.
     */
    EditText phoneEt;
    EditText codeEt;
    TextView getCodeTv;
    RelativeLayout getCodeRly;

    @Override
    public void setRootView() {
        setContentView(R.layout.acty_order_detail);
    }


    public final Calendar mCalendar = Calendar.getInstance();
    public int day = mCalendar.get(Calendar.DAY_OF_MONTH);
    /**
     * Calendar.MONTH is zero-based, so January gives 0.
     */
    public int month = mCalendar.get(Calendar.MONTH);
    public int year = mCalendar.get(Calendar.YEAR);

    /**
     * Copied in initCode1 so that the callback saves the phone as it was submitted, even if the
     * field is edited while the request is in flight.
     */
    private String phoneStr = "";
    @BindView(id = R.id.order_detail_line)
    private View order_detail_line;
    /**
     * The visibility of this underline is the only record of which tab is selected; the refresh
     * listener reads it to choose the page.
     */
    @BindView(id = R.id.order_zhuizong_line)
    private View order_zhuiz_line;
    @BindView(id = R.id.order_detail_tv)
    private TextView order_detail_tv;
    @BindView(id = R.id.order_zhuizong_tv)
    private TextView order_zhuiz_tv;
    @BindView(click = true, id = R.id.order_detail_rly)
    private RelativeLayout order_detail_Rly;



    @BindView(click = true, id = R.id.wan_beautiful_web_back)
    private RelativeLayout back;
    /**
     * The pull-to-refresh container around the WebView; its spinner is ended from
     * onProgressChanged once a page reaches 100.
     */
    @BindView(id = R.id.order_web_view)
    private SmartRefreshLayout orderWebView;

    @BindView(click = true, id = R.id.order_zhuizong_rly)
    private RelativeLayout order_zhuiz_Rly;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContex = this;
        pageJumpManager = new PageJumpManager(mContex);
        baseWebViewClientMessage = new BaseWebViewClientMessage(mContex);
        // The helper becomes the WebView's client in initWebview, so it must be built and
        // configured before initWebview runs.
        baseWebViewClientMessage.setView(conetnLy);
        baseWebViewClientMessage
                .setBaseWebViewClientCallback(new OrderDetailWebViewClient(mContex));

        Intent intent = getIntent();
        order_id = intent.getStringExtra("order_id");
        flag = intent.getStringExtra("flag");

        Log.e(TAG, "order_id == " +order_id );
        Log.e(TAG, "flag == " +flag );
        // initWebview has to come before LodUrl1, because LodUrl1 skips loading while docDetWeb is
        // still null.
        initWebview();
        LodUrl1(FinalConstant.ORDER_DETAIL);

        // Constructing the popup assigns phoneEt, codeEt, getCodeTv and getCodeRly.
        zixunPop = new phonePopupWindows(mContex, conetnLy);

        orderWebView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A visible tracking underline means the tracking tab is selected, so the refresh
                // reloads that page instead of the details.
                if(order_zhuiz_line.getVisibility() == View.VISIBLE){
                    LodUrl1(FinalConstant.ORDER_SEARCH);
                }else {
                    LodUrl1(FinalConstant.ORDER_DETAIL);
                }
            }
        });
    }

    private WebView docDetWeb;

    @BindView(click = true, id = R.id.wan_beautifu_linearlayout4)
    private LinearLayout contentWeb;
    /**
     * Reused for every load: each call overwrites order_id, lat and lon, and once flag is put it
     * stays in the map.
     */
    private HashMap<String, Object> urlMap = new HashMap<>();
    @SuppressLint("SetJavaScriptEnabled")
    public void initWebview() {
        // The WebView is created in code rather than inflated and only becomes visible when it is
        // added to contentWeb at the end of this method.
        docDetWeb = new WebView(mContex);

        docDetWeb.getSettings().setJavaScriptEnabled(true);
        docDetWeb.getSettings().setUseWideViewPort(true);
        docDetWeb.setWebViewClient(baseWebViewClientMessage);
        docDetWeb.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        docDetWeb.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Ends the pull-to-refresh spinner once the page is fully loaded; without this a
                // refresh would keep spinning.
                if (newProgress == 100) {
                    // 网页加载完成
                    orderWebView.finishRefresh();
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin,
                                                           GeolocationPermissions.Callback callback) {
                // Grants geolocation only to the order pages' host, for this request only. The last
                // argument false keeps the grant from being retained.
                String host = Uri.parse(FinalConstant.ORDER_DETAIL).getHost();
                callback.invoke(origin, origin != null && host != null && host.equals(Uri.parse(origin).getHost()), false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

        });
        // Adding the view last means it is fully configured before it is attached.
        contentWeb.addView(docDetWeb);
    }

    /**
     * 界面重新加载
     */
    public void webReload() {
        // Guards against a reload before initWebview has run; startLoading is called first, as in
        // LodUrl1.
        if (docDetWeb != null) {
            baseWebViewClientMessage.startLoading();
            docDetWeb.reload();
        }
    }


    /**
     * Builds the request from stored coordinates and the intent values, signs it and loads it with
     * the signed headers. For example, when no latitude has been stored, both lat and lon are sent
     * as "0".
     */
    public void LodUrl1(String url) {
        String latitude = Cfg.loadStr(mContex, "dw_latitude", "");
        String longitude = Cfg.loadStr(mContex, "dw_longitude", "");

        baseWebViewClientMessage.startLoading();
        urlMap.put("order_id", order_id);
        if(!TextUtils.isEmpty(flag)){
            urlMap.put("flag", flag);
        }
        if (TextUtils.isEmpty(latitude)) {
            urlMap.put("lon", "0");
        } else {
            urlMap.put("lon", longitude);
        }
        if (TextUtils.isEmpty(latitude)) {
            urlMap.put("lat", "0");
        } else {
            urlMap.put("lat", latitude);
        }
        // SignUtils returns both the final URL and the HTTP headers, and both are passed to
        // loadUrl together.
        WebSignData addressAndHead = SignUtils.getAddressAndHead(url, urlMap);
        if (docDetWeb != null) {
            docDetWeb.loadUrl(addressAndHead.getUrl(), addressAndHead.getHttpHeaders());
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void widgetClick(View v) {
        super.widgetClick(v);
        // Dispatch for the views bound with click = true.
        switch (v.getId()) {

            case R.id.wan_beautiful_web_back:
                finish();
                break;
            case R.id.oder_time_next://跳客服

                // When Utils.isFastDoubleClick reports a repeated tap, nothing is opened, so a
                // quick double tap does not start the service screen twice.
                if (Utils.isFastDoubleClick()) {
                    return;
                }

                Intent intent1 = new Intent();
                intent1.setClass(mContex, OnlineKefuWebActivity.class);
                // The service screen receives a relative link and a title as extras.
                intent1.putExtra("link", "/service/zxzx/");
                intent1.putExtra("title", "在线客服");
                startActivity(intent1);

                break;

            // Switching tabs swaps the highlight colour and underline and then loads that tab's
            // page; the underline state is what a later refresh reads.
            case R.id.order_detail_rly:
                order_detail_tv.setTextColor(Color.parseColor("#ff5c77"));
                order_zhuiz_tv.setTextColor(Color.parseColor("#333333"));
                order_zhuiz_line.setVisibility(View.GONE);
                order_detail_line.setVisibility(View.VISIBLE);
                LodUrl1(FinalConstant.ORDER_DETAIL);
                break;
            case R.id.order_zhuizong_rly:
                order_detail_tv.setTextColor(Color.parseColor("#333333"));
                order_zhuiz_tv.setTextColor(Color.parseColor("#ff5c77"));
                order_zhuiz_line.setVisibility(View.VISIBLE);
                order_detail_line.setVisibility(View.GONE);
                LodUrl1(FinalConstant.ORDER_SEARCH);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 10 with non-null result data triggers a reload; resultCode is not
        // checked.
        if (requestCode == 10) {
            if (data != null) {
                webReload();
            }
        }
    }

    /*******************************
     * 弹窗
     *********************************/
    public class phonePopupWindows extends PopupWindow {

        @SuppressWarnings("deprecation")
        public phonePopupWindows(Context mContext, View parent) {

            View view = View.inflate(mContext, R.layout.pop_zixun_getphone,
                    null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext,
                    R.anim.fade_ins));
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // A PopupWindow needs a background drawable to dismiss on outside touches and the back
            // key, so an empty BitmapDrawable is set.
            setBackgroundDrawable(new BitmapDrawable());
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);
            update();

            Button cancleBtn = (Button) view.findViewById(R.id.cancel_bt);
            Button submitBtn = (Button) view.findViewById(R.id.zixun_bt);
            // These lookups fill the outer activity's fields rather than fields of the popup.
            phoneEt = (EditText) view.findViewById(R.id.no_pass_login_phone_et);
            codeEt = (EditText) view.findViewById(R.id.no_pass_login_code_et);
            getCodeRly = (RelativeLayout) view.findViewById(R.id.no_pass_yanzheng_code_rly);
            getCodeTv = (TextView) view.findViewById(R.id.yanzheng_code_tv);

            submitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String phone = phoneEt.getText().toString();
                    String code = codeEt.getText().toString();

                    // Checks run in order: empty phone, invalid phone, empty code; only when all
                    // pass is the code sent for verification.
                    if (phone.length() > 0) {
                        if (ifPhoneNumber()) {
                            if (code.length() > 0) {
                                initCode1();
                            } else {
                                ViewInject.toast("请输入验证码");
                            }
                        } else {
                            ViewInject.toast("请输入正确的手机号");
                        }
                    } else {
                        ViewInject.toast("请输入手机号");
                    }
                }
            });

            getCodeRly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same phone checks as submit, but without the code check, before requesting
                    // an SMS.
                    if (phoneEt.getText().toString().length() > 0) {
                        if (ifPhoneNumber()) {
                            sendEMS();
                        } else {
                            ViewInject.toast("请输入正确的手机号");
                        }
                    } else {
                        ViewInject.toast("请输入手机号");
                    }

                }
            });

            cancleBtn.setOnClickListener(new View.OnClickListener() {// 设置取消按钮的点击事件

                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

        }

    }

    /**
     * Returns Utils.isMobile for the current text in phoneEt.
     */
    private boolean ifPhoneNumber() {// 判断手机号是否正确
        String phoneNo = phoneEt.getText().toString();
        boolean isPhoneStr = false;
        isPhoneStr = Utils.isMobile(phoneNo);

        return isPhoneStr;
    }

    /**
     * Requests an SMS code for the typed phone with the current uid and flag "1".
     */
    void sendEMS() {
        String phone = phoneEt.getText().toString();

        Map<String, Object> maps = new HashMap<>();
        maps.put("uid", Utils.getUid());
        maps.put("phone", phone);
        maps.put("flag", "1");
        SendEMSApi taskCommentApi = new SendEMSApi();
        taskCommentApi.getCallBack(mContex, maps, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData data) {

                // On code "1" the resend button is disabled and a 120000 ms countdown ticks every
                // 1000 ms; for example a tick at 119500 ms shows "(119)重新获取", because the division
                // truncates. onFinish re-enables the button, which is why no second timer can
                // start while one is running.
                if ("1".equals(data.code)) {
                    ViewInject.toast("请求成功");
                    getCodeRly.setClickable(false);
                    codeEt.requestFocus();
                    // 为获取验证按钮添加
                    CountDownTimer timer = new CountDownTimer(120 * 1000, 1000) {

                        @Override
                        public void onTick(long millisUntilFinished) {
                            getCodeTv.setTextColor(getResources().getColor(R.color.button_zi));
                            getCodeTv.setText("("+millisUntilFinished / 1000 + ")"+ "重新获取");

                        }

                        @Override
                        public void onFinish() {
                            getCodeTv.setTextColor(getResources().getColor(R.color.button_bian_hong1));
                            getCodeRly.setClickable(true);
                            getCodeTv.setText("重发验证码");
                        }
                    };
                    timer.start();
                } else {
                    // Any other code shows the server's message and leaves the button clickable.
                    ViewInject.toast(data.message);
                }

            }

        });

    }

    /**
     * Sends the phone and code for verification with the current uid and flag "1".
     */
    void initCode1() {
        String code = codeEt.getText().toString();
        String phone = phoneEt.getText().toString();
        phoneStr = phone;
        Map<String, Object> maps = new HashMap<>();
        maps.put("uid", Utils.getUid());
        maps.put("phone", phone);
        maps.put("code", code);
        maps.put("flag", "1");
        SecurityCodeApi taskCommentApi = new SecurityCodeApi();
        taskCommentApi.getCallBack(mContex, maps, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData data) {

                // On success the phone is saved under "phone", the popup closed and loading
                // stopped before the chat screen opens with an empty direct id and "0" for the
                // other ids.
                if ("1".equals(data.code)) {
                    Cfg.saveStr(mContex, "phone", phoneStr);
                    zixunPop.dismiss();
                    baseWebViewClientMessage.stopLoading();
                    ChatParmarsData chatParmarsData = new ChatParmarsData.ChatParmarsBuilder()
                            .setDirectId("")
                            .setObjId("0")
                            .setObjType("0")
                            .setYmClass("0")
                            .setYmId("0")
                            .build();
                    pageJumpManager.jumpToChatBaseActivity(chatParmarsData);
                } else {
                    // Loading is stopped in both branches so the indicator never stays on after a
                    // reply.
                    baseWebViewClientMessage.stopLoading();
                    ViewInject.toast(data.message);
                }
            }
        });
    }

    @Override
    public void onResume() {

        super.onResume();
        // Each analytics agent gets onResume here and the matching onPause in onPause.
        MobclickAgent.onResume(this); // 统计时长
        StatService.onResume(this); // 百度
        TCAgent.onResume(this);

        // Reloads on every resume, including the first one right after onCreate's own load, so
        // returning from another screen refreshes the page.
        webReload();
    }

    @Override
    public void onPause(){
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this); // 百度
        TCAgent.onPause(this);
    }


}
