/*
 * Hosts the login hand-off: on creation it makes its window translucent and untouchable, calls the
 * JVerification SDK's availability check, then starts LoginActivity605 and finishes. autoLogin is
 * the one-tap phone path. It reads referrer data saved as JSON under "exposure_login", styles the
 * SDK auth page, runs pre-login and reports an exposure event. A pre-login code of 7000 opens the
 * auth page, and its token goes to PhoneLoginApi. Every other pre-login or auth code except 6000
 * and 6002 falls back to jumpLogin. The Umeng path runs from umAuthListener to getPlatformInfo to
 * loginHttp. Both paths share mReferrer and mReferrerId and store the returned uid under
 * "home_uid".
 */
package com.module.my.controller.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.google.gson.Gson;
import com.module.MyApplication;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.utils.StatisticalManage;
import com.module.community.model.bean.ExposureLoginData;
import com.module.community.statistical.statistical.ActivityTypeData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.my.controller.activity.LoginActivity605;
import com.module.my.model.api.LoginOtherHttpApi;
import com.module.my.model.api.PhoneLoginApi;
import com.module.my.model.api.ShenHeApi;
import com.module.my.model.bean.PhoneLoginBean;
import com.module.my.model.bean.ShenHeData;
import com.module.other.netWork.netWork.ServerData;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.quicklyack.constant.FinalConstant;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.Map;

import org.kymjs.aframe.ui.ViewInject;

public class AutoLoginControler extends Activity {

    /**
     * Umeng entry point, assigned only in autoLogin and read by onActivityResult to hand
     * third-party auth results back to the SDK.
     */
    private UMShareAPI umShareAPI;
    private boolean mIsWeixin;
    private String TAG = "AutoLoginControler";
    /**
     * Filled in autoLogin only when stored exposure JSON exists; when empty or null, both login
     * requests leave the referrer keys out.
     */
    private String mReferrer;
    /**
     * While false, an auth result of 6002 closes this activity instead of leaving it open.
     */
    private boolean isAutoThird = false;
    /**
     * Set to this in onCreate so the anonymous callbacks can reach the activity for storage,
     * toasts and requests.
     */
    private Activity mActivity;
    private String mReferrerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        QMUIStatusBarHelper.translucent(this);// 设置半透明
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        Window _window = getWindow();
        // FLAG_NOT_TOUCHABLE stops this window from receiving touch events while it hands the user
        // on to the login screen.
        int flag = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        _window.addFlags(flag);
        JVerificationInterface.checkVerifyEnable(mActivity);
        // jumpLogin starts LoginActivity605 and calls finish(), so this activity closes right
        // after creation; finish() does not end onCreate, so the save below still runs.
        jumpLogin(mActivity);
        Cfg.saveStr(this, "is_jump_login", "0");
    }

    /**
     * Needs an Activity as context, since it is cast for autoAuthLogin. Steps: derive layout sizes
     * from the saved screen size, load referrer data, style the auth page, start pre-login, then
     * report the exposure event.
     */
    public void autoLogin(Context context) {

        int windowsWight = Cfg.loadInt(context, "windowsWight", 0);
        int windowsHight = Cfg.loadInt(context, "windowsHight", 0);
        // Bottom margin for the icon row, 15% of the saved screen height; a height of 2000 px
        // gives 300 px, and a missing height (default 0) gives 0.
        float icLauncherHeight = (float) (windowsHight * 0.15);

        // Left inset that centers a 303dp-wide row: at width 1080 px with dip2px(303) = 909, (1080
        // - 909) / 2 = 85 px; a missing or narrower saved width makes it negative.
        int xtbHeight = (windowsWight - Utils.dip2px(303)) / 2;
        umShareAPI = UMShareAPI.get(context);

        // Parsed into ExposureLoginData; when present, its referrer fields fill both the event map
        // and the fields used by the later login requests.
        String loadStr = Cfg.loadStr(AutoLoginControler.this, "exposure_login", "");
        HashMap<String, Object> hashMap = new HashMap<>();
        if (!TextUtils.isEmpty(loadStr)) {
            Gson gson = new Gson();
            ExposureLoginData exposureLoginData = gson.fromJson(loadStr, ExposureLoginData.class);
           mReferrer = exposureLoginData.getReferrer();
            hashMap.put("referrer",mReferrer);
           mReferrerId = exposureLoginData.getReferrer_id();
            hashMap.put("referrer_id",mReferrerId);

        } else {
            // Without stored data the event gets "0" placeholders, but mReferrer and mReferrerId
            // are not assigned here, so login requests omit them.
            hashMap.put("referrer", "0");
            hashMap.put("referrer_id", "0");
        }
        Log.e(TAG, "hashMap == " + hashMap.toString());
        //社交账号
        TextView textView1 = new TextView(context);
        textView1.setText("社交账号登录");
        textView1.setTextColor(ContextCompat.getColor(context, R.color._99));
        textView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        RelativeLayout.LayoutParams layoutParams8 = new RelativeLayout.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams8.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams8.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        // Places the caption 57dp above the icon row, whose own bottom margin is icLauncherHeight.
        layoutParams8.setMargins(0, 0, 0, (int) icLauncherHeight + Utils.dip2px(57));
        textView1.setLayoutParams(layoutParams8);

        //手机登录
        Button button1 = new Button(context);
        button1.setBackground(ContextCompat.getDrawable(context, R.drawable.auto_login_phone));
        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams
                (Utils.dip2px(42), Utils.dip2px(42));
        // Four 42dp icons are spaced 87dp apart across the 303dp row: phone, WeChat, QQ and Weibo
        // start at 0, 87, 174 and 261dp from the row's left edge. QQ and Weibo get these positions
        // through right margins mirrored from the right edge.
        layoutParams5.setMargins(xtbHeight, 0, 0, (int) icLauncherHeight);
        layoutParams5.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        layoutParams5.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        button1.setLayoutParams(layoutParams5);

        //微信
        Button button2 = new Button(context);
        button2.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_share_weixin3x));
        RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams
                (Utils.dip2px(42), Utils.dip2px(42));
        layoutParams6.setMargins(xtbHeight + Utils.dip2px(87), 0, 0, (int) icLauncherHeight);
        layoutParams6.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        layoutParams6.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        button2.setLayoutParams(layoutParams6);

        //qq
        Button button3 = new Button(context);
        button3.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_share_qq3x));
        RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams
                (Utils.dip2px(42), Utils.dip2px(42));
        layoutParams7.setMargins(0, 0, Utils.dip2px(87) + xtbHeight, (int) icLauncherHeight);
        layoutParams7.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        layoutParams7.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        button3.setLayoutParams(layoutParams7);

        //微博
        Button button4 = new Button(context);
        button4.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_share_weibo3x));
        RelativeLayout.LayoutParams layoutParams9 = new RelativeLayout.LayoutParams
                (Utils.dip2px(42), Utils.dip2px(42));
        layoutParams9.setMargins(0, Utils.dip2px(400), xtbHeight, (int) icLauncherHeight);
        layoutParams9.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        layoutParams9.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        button4.setLayoutParams(layoutParams9);

        JVerifyUIConfig uiConfig = new JVerifyUIConfig.Builder()
                .setAuthBGImgPath("main_bg")             //设置自定义背景图片
                .setNavColor(ContextCompat.getColor(context, R.color.white))                //设置导航栏颜色
                .setNavText("登录")//导航栏文字
                .setNavTextColor(ContextCompat.getColor(context, R.color._33))                                  //导航栏文字颜色
                .setNavReturnImgPath("back_black")                             //导航栏返回按钮图标
                .setLogoWidth(75)                                                       //logo宽度
                .setLogoHeight(75)                                                      //logo高度
                .setLogoHidden(false)                                                      //显示logo
                .setNumberColor(ContextCompat.getColor(context, R.color._33))                                          //号码栏文字颜色
                .setNumFieldOffsetY(160)                                                 // 号码栏相对于标题栏下边缘y偏移
                .setLogBtnText("")     //设置登录按钮文字
                .setLogBtnImgPath("autologin_select")                  //登录按钮图片
                .setLogBtnHeight(47)
                .enableHintToast(true, Toast.makeText(this, "请阅读用户协议", Toast.LENGTH_SHORT))
                .setLogBtnTextSize(15)                                                   //登录按钮文字大小
                .setPrivacyText("我同意并愿意遵守", "和", "、", "并使用本机号码登录")
                .setAppPrivacyOne("悦美用户使用协议", FinalConstant.YUEMEIUSERAGREMMENT)    //第一条协议文字及链接

                .setAppPrivacyTwo("悦美隐私政策", FinalConstant.USERAGREMMENT)    //第二条协议文字及链接
                .setPrivacyTopOffsetY(290)
                .setAppPrivacyColor(0xFF666666, 0xFF0085D0)                              //协议文字颜色
                .setPrivacyTextSize(12)                                                  //隐私条款文字大小
                /**复选框属性设置**/
                .setUncheckedImgPath("umcsdk_uncheck_image")//未选中状态下CheckBox背景图片
                .setCheckedImgPath("umcsdk_check_image")
                .setSloganTextColor(0xFF999999)
                .setLogoOffsetY(60)
                .setLogoImgPath("ic_launcher")
                .setSloganOffsetY(180)
                .setLogBtnOffsetY(224)
                .setPrivacyState(true)//协议默认勾选
                .setPrivacyOffsetY(35)
                .build();
        // The custom UI is registered before autoAuthLogin so the auth page opened by loginAuth
        // uses it.
        JVerificationInterface.setCustomUIWithConfig(uiConfig);
        autoAuthLogin((Activity) context);
        // The exposure event goes out right after pre-login is started, without waiting for its
        // result, using the referrer map built above.
        YmStatistics.getInstance().tongjiApp(new EventParamData("phonelogin_baoguang"), hashMap, new ActivityTypeData("155"));

    }


    private void autoAuthLogin(final Activity context) {
        // 5000 is the pre-login timeout in milliseconds; any result other than 7000 replaces this
        // activity with LoginActivity605.
        JVerificationInterface.preLogin(context, 5000, new PreLoginListener() {
            @Override
            public void onResult(final int code, String content) {
                Log.d(TAG, "onResult: ");
                if (code == 7000) {//成功之后就会弹出授权页面
                    JVerificationInterface.loginAuth(context, true, new VerifyListener() {
                        @Override
                        public void onResult(int code, String content, String operator) {
                            // On 6000 the content string is sent as loginToken, with each referrer
                            // field added only when non-empty.
                            if (code == 6000) {
                                Log.e(TAG, "code=" + code + " ,operator=" + operator);
                                Toast.makeText(context, "登录中...", Toast.LENGTH_SHORT).show();
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("loginToken", content);
                                if (!TextUtils.isEmpty(mReferrer)) {
                                    map.put("referrer", mReferrer);
                                }
                                if (!TextUtils.isEmpty(mReferrerId)) {
                                    map.put("referrer_id", mReferrerId);
                                }

                                new PhoneLoginApi().getCallBack(context, map, new BaseCallBackListener<ServerData>() {
                                    @Override
                                    public void onSuccess(ServerData serverData) {
                                        // This local code shadows the SDK result code; only the
                                        // server value "1" counts as a successful login.
                                        String code = serverData.code;
                                        if ("1".equals(code)) {
                                            String uid;
                                            try {
                                                // A parse or lookup failure is caught and printed,
                                                // so a malformed reply stores no uid and shows the
                                                // user nothing.
                                                uid = JSONUtil.TransformSingleBean(serverData.data, PhoneLoginBean.class).get_id();
                                                Cfg.saveStr(mActivity, "home_uid", uid);
                                                // Passes "1" here and "2" in loginHttp; that
                                                // argument is the only difference between the two
                                                // user-info calls.
                                                Utils.getUserInfoLogin(context, uid, "1");
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            Toast.makeText(context, serverData.message, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                            } else {
                                Log.e(TAG, "code=" + code + ", message=" + content);
                                // 6002 does not fall back to the regular login screen; the
                                // activity only closes, and only while isAutoThird is false.
                                if (code == 6002) {
                                    if (!isAutoThird) {
                                        finish();
                                    }
                                } else {
                                    if (code == 6001) {
                                        Toast.makeText(context, "获取loginToken失败", Toast.LENGTH_SHORT).show();
                                    }
                                    // Reached by 6001, after its toast, and by every other code
                                    // not handled above; either way LoginActivity605 replaces this
                                    // activity.
                                    jumpLogin(context);
                                }
                            }
                        }
                    }, new AuthPageEventListener() {
                        @Override
                        public void onEvent(int cmd, String msg) {
                            Log.e(TAG, "[onEvent]. [" + cmd + "]message=" + msg);
                            // Auth page events are only logged; the switch has no cases that act
                            // on them.
                            switch (cmd) {
                                default:
                                    break;
                            }
                        }
                    });
                } else {
                    jumpLogin(mActivity);
                }
            }
        });
    }

    /**
     * Whichever activity starts LoginActivity605, it is this activity that finishes afterwards.
     */
    private void jumpLogin(Activity context) {
        Log.e(TAG, "jumpLogin ====");
        Intent intent = new Intent();
        intent.setClass(context, LoginActivity605.class);
        context.startActivity(intent);
        finish();
    }

    private void initShenHe(final Activity context) {
        new ShenHeApi().getCallBack(context, new HashMap<String, Object>(), new BaseCallBackListener<ShenHeData>() {
            @Override
            public void onSuccess(ShenHeData data) {

            }
        });
    }


    /**
     * 获取第三方登录平台的信息！
     *
     * @param umShareAPI
     * @param data
     */
    private void getPlatformInfo(UMShareAPI umShareAPI, SHARE_MEDIA platform, final Map<String, String> data) {

        // Second Umeng step. The auth result in data supplies the QQ openid and the Sina uid,
        // while the map from getPlatformInfo supplies profile fields; the params built here go to
        // loginHttp.
        final HashMap<String, Object> params = new HashMap<>();
        umShareAPI.getPlatformInfo(mActivity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                Log.e(TAG, "map ---" + map.keySet());
                String fromSite = "";
                String oauthId = "";
                String openId = "";
                String sex = "";
                String name = "";
                String unionId = "";
                String avatar = "";
                String sinaName;
                String qqName;
                String gg;
                String mm;
                switch (share_media) {
                    case WEIXIN:
                        // Concatenating with "" turns a missing key into the text "null", so an
                        // absent field is sent as "null" rather than left out.
                        sex = "" + map.get("gender");
                        name = "" + map.get("screen_name");
                        fromSite = "weixin";
                        // WeChat keys the account on unionid, sending it as both oauth_id and
                        // unionid alongside openid.
                        oauthId = "" + map.get("unionid");
                        openId = "" + map.get("openid");
                        unionId = "" + map.get("unionid");
                        avatar = "" + map.get("profile_image_url");
                        break;

                    case QQ:

                        oauthId = "" + data.get("openid");
                        openId = "" + data.get("openid");
                        gg = "" + map.get("gender");
                        avatar = "" + map.get("iconurl");
                        qqName = "" + map.get("name");

                        // Any gender text other than "男", including a missing one, maps to "2".
                        sex = gg.equals("男") ? "1" : "2";
                        name = "" + map.get("screen_name");
                        fromSite = "qq";
                        break;

                    case SINA:

                        // Sina keys on the auth uid; openId stays empty, so no openid parameter is
                        // sent and unionid goes out as an empty string.
                        oauthId = "" + data.get("uid");
                        mm = "" + map.get("gender");
                        sinaName = "" + map.get("name");
                        avatar = "" + map.get("iconurl");
                        sex = mm.equals("m") ? "1" : "2";
                        name = "" + map.get("screen_name");
                        fromSite = "sina";
                        break;
                }
                // Only openid and the referrer fields are conditional; every other key is sent,
                // empty when the matching platform branch did not set it.
                params.put("from_site", fromSite);
                params.put("oauth_id", oauthId);
                if (!TextUtils.isEmpty(openId)) {
                    params.put("openid", openId);
                }
                params.put("unionid", unionId);
                params.put("name", name);
                params.put("sex", sex);
                params.put("avatar", avatar);
                if (!TextUtils.isEmpty(mReferrer)) {
                    params.put("referrer", mReferrer);
                }
                if (!TextUtils.isEmpty(mReferrerId)) {
                    params.put("referrer_id", mReferrerId);
                }

                loginHttp(params);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
    }

    /**
     * On code "1" it stores the uid under home_uid, passes it to Utils.setUid, records a "logon"
     * event and fetches user info; otherwise it toasts the server message. The activity finishes
     * in both cases.
     */
    private void loginHttp(HashMap<String, Object> params) {

        new LoginOtherHttpApi().getCallBack(mActivity, params, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                String code = serverData.code;
                if ("1".equals(code)) {
                    String uid = JSONUtil.TransformLogin(serverData.data).get_id();

                    Log.e(TAG, "----->" + uid);
                    Cfg.saveStr(mActivity, "home_uid", uid);
                    Utils.setUid(uid);
                    StatisticalManage.getInstance().growingIO("logon");
                    Utils.getUserInfoLogin(mActivity, uid, "2");
                } else {
                    ViewInject.toast(serverData.message);
                }
                finish();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // umShareAPI is assigned only in autoLogin, so these results reach the Umeng SDK only
        // after that method has run.
        umShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the application context because this activity is being torn down, writing "0" under
        // the key "0".
        Cfg.saveStr(MyApplication.getContext(), "0", "0");
    }

    /**
     * First Umeng callback: a completed authorization passes its data to getPlatformInfo, while
     * start, error and cancel do nothing.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Log.e(TAG, "onComplete ==data----" + data.keySet());
            getPlatformInfo(umShareAPI, platform, data);

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {

        }
    };

}
