/*
 * Shows the user's experience-level page in a WebView that is built in code and placed inside a
 * layout wrapped by an elastic scroll view. onCreate sets up a BaseWebViewClientMessage whose
 * otherJump callback sends intercepted URLs to showWebDetail. onResume loads the signed page again
 * each time the screen comes back to the front. showWebDetail parses the URL's parameters and, by
 * their "type", submits a flag to the server, shows a sign-in toast, or opens the profile editor
 * or the invitation screen. After a successful submit, sumitHttpCode toasts the earned points and
 * experience and reloads the page.
 */
package com.module.my.controller.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.baidu.mobstat.StatService;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.module.api.SumitHttpAip;
import com.module.commonview.view.CommonTopBar;
import com.module.commonview.view.webclient.BaseWebViewClientCallback;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.other.netWork.SignUtils;
import com.module.other.netWork.netWork.WebSignData;
import com.quicklyack.constant.FinalConstant;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.entity.JFJY1Data;
import com.nordarel.util.ParserPagramsForWebUrl;
import com.nordarel.util.Utils;
import com.nordarel.view.ElasticScrollView;
import com.nordarel.view.MyToast;
import com.nordarel.wheel.widget.SildingFinishLayout;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.activity.BaseActivity;

/**
 * 我的经验值
 */

public class MyExperiencePointsActivity extends BaseActivity {
    private final String TAG = "MyExperiencePointsActivity";
    /**
     * Web client for docDetWeb; its otherJump callback is how page links reach showWebDetail.
     */
    private BaseWebViewClientMessage baseWebViewClientMessage;
    private MyExperiencePointsActivity mContex;

    /**
     * Container that receives the WebView built in initWebview; it is also handed to the scroll
     * view in onCreate.
     */
    @BindView(id = R.id.jingyan_linearlayout3, click = true)
    private LinearLayout contentWeb;
    /**
     * Display duration handed to every MyToast call in this class.
     */
    private static final int SHOW_TIME=1000;

    /**
     * Created in initWebview rather than bound from the layout, so it is null until onCreate has
     * run initWebview.
     */
    private WebView docDetWeb;
    @BindView(id = R.id.content_ly)
    private LinearLayout contentLy;
    /**
     * Last parameter object parsed by showWebDetail, stored before any of its keys are checked.
     */
    public JSONObject obj_http;
    @BindView(id = R.id.jingyan_web_det_scrollview3, click = true)
    private ElasticScrollView scollwebView;
    /**
     * Read once in onCreate; sent with each sumitHttpCode request and appended to the reload URL.
     */
    private String uid;//个人用户id

    @BindView(id = R.id.my_experience_top)
    private CommonTopBar mTop;

    @Override
    public void setRootView() {
        setContentView(R.layout.acty_myexperience_points);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContex = this;
        uid = Utils.getUid();
        mTop.setCenterText("我的经验等级");
        scollwebView.GetLinearLayout(contentWeb);
        // The client must exist before initWebview, which installs it as the WebViewClient;
        // reversing the order would install null.
        baseWebViewClientMessage = new BaseWebViewClientMessage(mContex);
        baseWebViewClientMessage.setView(contentLy);
        baseWebViewClientMessage
                .setBaseWebViewClientCallback(new BaseWebViewClientCallback() {
                    @Override
                    public void otherJump(String urlString) {
                        showWebDetail(urlString);
                    }
                });

        initWebview();

        // Swiping finishes directly with the default transition, while the top bar's back button
        // goes through onBackPressed and its slide-out animation.
        SildingFinishLayout mSildingFinishLayout = (SildingFinishLayout) findViewById(R.id.sildingFinishLayout);
        mSildingFinishLayout.setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {
            @Override
            public void onSildingFinish() {
                finish();
            }
        });
        mTop.setLeftViewClickListener(new CommonTopBar.ClickCallBack() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the page whenever the activity returns,
        // for example after ModifyMyDataActivity closes.
        LodUrl1(FinalConstant.MY_EXPENCE);
        MobclickAgent.onResume(this);
        StatService.onResume(this);
        TCAgent.onResume(this);
    }

    @SuppressLint("NewApi")
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // No enter animation (0) for the screen underneath; this one slides out to the right.
        overridePendingTransition(0, R.anim.base_slide_right_out);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
        TCAgent.onPause(this);
    }
    public void initWebview() {
        docDetWeb = new WebView(mContex);
        // JavaScript is enabled so the page's scripts run; wide viewport lets the page's viewport
        // width apply.
        docDetWeb.getSettings().setJavaScriptEnabled(true);
        docDetWeb.getSettings().setUseWideViewPort(true);
        docDetWeb.setWebViewClient(baseWebViewClientMessage);
        docDetWeb.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        contentWeb.addView(docDetWeb);
    }

    /**
     * Only ends the scroll view's refresh state; the result string is not read.
     */
    protected void OnReceiveData(String result) {
            scollwebView.onRefreshComplete();
    }


    /**
     * Does nothing before initWebview has created the WebView.
     */
    public void webReload() {
        if (docDetWeb != null) {
            baseWebViewClientMessage.startLoading();
            docDetWeb.reload();
        }
    }

    /**
     * getString throws JSONException when a key is missing, which is caught and printed, so a URL
     * with no "type" has no effect. Each type is checked in its own if; example: type "4" with qd
     * "1" submits the flag, while any other qd shows the "already signed in today" toast.
     */
    public void showWebDetail(String url) {
        try {
            ParserPagramsForWebUrl parserPagramsForwebUrl = new ParserPagramsForWebUrl();
            parserPagramsForwebUrl.parserPagrms(url);
            JSONObject jsonobj = parserPagramsForwebUrl.jsonObject;
            obj_http = jsonobj;
            // Type "3" submits its flag with no further check.
            if (jsonobj.getString("type").equals("3")){
                String flag = jsonobj.getString("flag");
                sumitHttpCode(flag);
            }
            if (jsonobj.getString("type").equals("4")) {//签到处理
                String flag = jsonobj.getString("flag");
                if (jsonobj.getString("qd").equals("1")){
                    sumitHttpCode(flag);
                }else {
                    MyToast.makeImgAndTextToast(mContex,
                            getResources().getDrawable(R.drawable.tips_smile), "今日已经签到", SHOW_TIME).show();
                }
            }
            // Type "5" opens the profile editor with type "1" and the page's flag.
            if (jsonobj.getString("type").equals("5")){//编辑用户信息
                String flag = jsonobj.getString("flag");
                Intent intent= new Intent();
                intent.putExtra("type", "1");
                intent.putExtra("flag", flag);
                intent.setClass(mContex, ModifyMyDataActivity.class);
                startActivity(intent);
            }
            // Type "7" opens the invitation screen with no extras.
            if (jsonobj.getString("type").equals("7")){
                Intent intent= new Intent();
                intent.setClass(mContex, InvitationFriendActivity.class);
                startActivity(intent);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The loading state starts before the request; SignUtils turns the bare URL into a signed URL
     * plus the HTTP headers sent with it.
     */
    public void LodUrl1(String url) {
        baseWebViewClientMessage.startLoading();
        WebSignData header= SignUtils.getAddressAndHead(url);
        docDetWeb.loadUrl(header.getUrl(),header.getHttpHeaders());
    }

    /**
     * Posts the flag and the user id, then picks a toast from the returned points and experience
     * values.
     */
    void sumitHttpCode(String flag) {
        SumitHttpAip sumitHttpAip = new SumitHttpAip();
        Map<String, Object> maps = new HashMap<>();
        maps.put("flag", flag);
        maps.put("uid", uid);
        sumitHttpAip.getCallBack(mContex, maps, new BaseCallBackListener<JFJY1Data>() {
            @Override
            public void onSuccess(JFJY1Data jfjy1Data) {
                if (jfjy1Data != null) {
                    String integral = jfjy1Data.getIntegral();
                    String experience = jfjy1Data.getExperience();
                    // Example: integral "5", experience "0" enters this branch and shows the
                    // points toast with "5"; both "0" shows no toast; both nonzero falls to the
                    // combined toast.
                    if (integral.equals("0")||experience.equals("0")){
                        if (!integral.equals("0")){
                            MyToast.makeTexttext2Toast(mContex,integral,SHOW_TIME).show();
                        }else if (!experience.equals("0")){
                            MyToast.makeTexttext3Toast(mContex,experience,SHOW_TIME).show();
                        }
                    }else {
                        MyToast.makeTexttext4Toast(mContex,integral,experience,SHOW_TIME).show();

                    }
                    // The reload URL is built by appending the uid and token directly, not through
                    // SignUtils as in LodUrl1.
                    docDetWeb.loadUrl(FinalConstant.MY_EXPENCE + uid+"/"+Utils.getTokenStr());
                }
            }
        });
    }
}
