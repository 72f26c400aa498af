/*
 * Screen for binding a phone number to the current user. On creation it reports an exposure event,
 * using a referrer stored as JSON or "0" when none is stored. The send area requests an SMS code
 * and starts a 120-second resend countdown. The login button submits the phone, code and uid, then
 * refreshes user info on success. A voice-code popup asks for the digits of a captcha image before
 * requesting a call. One-click binding either hands off to another screen or shows a popup. The
 * back key and the top-bar left button both open a leave dialog instead of closing.
 */
package com.module.my.controller.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.ActivityCompat;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.module.MainTableActivity;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.module.api.SecurityCodeApi;
import com.module.commonview.module.api.SendEMSApi;
import com.module.commonview.view.CommonTopBar;
import com.module.community.model.bean.ExposureLoginData;
import com.module.community.statistical.statistical.ActivityTypeData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.doctor.model.api.CallAndSecurityCodeApi;
import com.module.home.view.LoadingProgress;
import com.module.my.controller.other.ActivityCollector;
import com.module.my.view.view.AutoLoginPop;
import com.module.other.netWork.netWork.ServerData;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.util.Cfg;
import com.nordarel.util.Utils;
import com.nordarel.view.GetPhoneCodePopWindow;
import com.nordarel.wheel.widget.SildingFinishLayout;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.Map;

import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.ViewInject;
import org.kymjs.aframe.ui.activity.BaseActivity;

/**
 * @description：绑定手机号类
 */
public class BindingPhoneActivity extends BaseActivity {

    /**
     * Log tag for the statistics map printed in onCreate.
     */
    private final String TAG = "BindingPhoneActivity";
    @BindView(id = R.id.bindingphone_top)
    private CommonTopBar mTop;
    @BindView(id = R.id.no_pass_login_phone_et)
    private EditText phoneNumberEt;
    @BindView(id = R.id.no_pass_login_code_et)
    private EditText codeEt;
    @BindView(id = R.id.no_pass_yanzheng_code_rly)
    private RelativeLayout sendEMSRly;
    @BindView(id = R.id.yanzheng_code_tv)
    private TextView emsTv;
    @BindView(id = R.id.order_time_all_ly)
    private LinearLayout allcontent;
    @BindView(click = true, id = R.id.no_pass_login_bt)
    private Button loginBt;

    @BindView(click = true, id = R.id.nocde_message_tv)
    private TextView noCodeTv;

    @BindView(click = true, id = R.id.nordarel_auto_bind)
    private TextView autoBind;

    /**
     * Read once in onCreate; sent with the code check and reused to refresh user info after a
     * successful bind.
     */
    private String uid;
    private static final int BACK2 = 3;

    private LoadingProgress mDialog;
    private BindingPhoneActivity mContext;
    /**
     * phone is first set by sendEMS from the raw input, then overwritten with the trimmed input on
     * a login click; initCode1 sends whichever value was set last.
     */
    private String phone, codeStr;
    private GetPhoneCodePopWindow phoneCodePop;
    /**
     * Rebuilt on every tap of the no-code link; yanzhengCode dismisses the latest instance after a
     * successful call request.
     */
    private PopupWindows yuyinCodePop;//语音验证码
    /**
     * codeEt1 and codeIv are assigned only inside the PopupWindows constructor, so they stay null
     * until the voice-code popup is first created.
     */
    EditText codeEt1;
    ImageView codeIv;
    /**
     * Optional "flag" extra; when it is non-null and non-empty, the leave dialog's return button
     * also selects a main bottom-bar tab.
     */
    private String mFlag;

    @Override
    public void setRootView() {
        setContentView(R.layout.acty_bindingphone);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        //绑定手机号页面曝光统计
        String referrer = Cfg.loadStr(mContext, "exposure_login","");
        HashMap<String,String> map = new HashMap<>();
        if(!TextUtils.isEmpty(referrer)){
            ExposureLoginData data = new Gson().fromJson(referrer, ExposureLoginData.class);
            map.put("referrer",data.getReferrer());
            map.put("referrer_id",data.getReferrer_id());
        } else {
            map.put("referrer","0");
            map.put("referrer_id","0");
        }
        Log.e(TAG,"hashMap == "+map.toString());
        YmStatistics.getInstance().tongjiApp(new EventParamData("phonebind_baoguang"),map,new ActivityTypeData("153"));

        uid = Utils.getUid();
        mFlag = getIntent().getStringExtra("flag");
        mDialog = new LoadingProgress(mContext);
        SildingFinishLayout finishLayout = (SildingFinishLayout) findViewById(R.id.sildingFinishLayout);
        // Sliding the layout away finishes directly and skips the leave dialog shown by back and
        // the top bar.
        finishLayout.setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {
            @Override
            public void onSildingFinish() {
                finish();
            }
        });

        sendEMSRly.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String number = phoneNumberEt.getText().toString();
                // The double-click guard runs before validation, so a quick second tap is ignored
                // silently.
                if (Utils.isFastDoubleClick()) {
                    return;
                } else {
                    // Checks run in order: empty input asks for a number, a non-mobile number asks
                    // for a correct one, and only a valid number sends.
                    if (number.length() > 0) {
                        if (ifPhoneNumber()) {
                            sendEMS();
                            // The "no code received?" link appears as soon as the request is made,
                            // without waiting for the server reply.
                            noCodeTv.setVisibility(View.VISIBLE);
                            noCodeTv.setText(Html.fromHtml("<u>没收到验证码？</u>"));
                        } else {
                            ViewInject.toast("请输入正确的手机号");
                        }
                    } else {
                        ViewInject.toast("请输入手机号");
                    }
                }

            }
        });

        mTop.setLeftViewClickListener(new CommonTopBar.ClickCallBack() {
            @Override
            public void onClick(View view) {
                showDialog();
            }
        });
    }

    /* 验证输入框中是否是手机号
     *
     * @return */
    private boolean ifPhoneNumber() {
        String number = phoneNumberEt.getText().toString();
        return Utils.isMobile(number);
    }

    /*
 * 获取数据发送验证码
 */
    void sendEMS() {
        phone = phoneNumberEt.getText().toString();
        Map<String, Object> maps = new HashMap<>();
        maps.put("phone", phone);
        maps.put("flag", "2");
        // Flag "2" is also sent by initCode1 when verifying, so both requests carry the same
        // value.
        new SendEMSApi().getCallBack(mContext, maps, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                if ("1".equals(serverData.code)) {
                    //判断是否需要弹框
                    if(!"".equals(serverData.is_alert_message)&& null != serverData.is_alert_message){
                        showDialog(serverData.is_alert_message);
                    }
                    ViewInject.toast("请求成功");
                    // The send area stays unclickable until onFinish, so no new code can be
                    // requested during the countdown.
                    sendEMSRly.setClickable(false);
                    codeEt.requestFocus();
                    // Runs 120000 ms with 1000 ms ticks; each tick shows whole seconds left, for
                    // example 95400 ms becomes "(95)重新获取".
                    new CountDownTimer(120000, 1000) {
                        public void onTick(long millisUntilFinished) {
                            sendEMSRly.setBackgroundResource(R.drawable.biankuang_hui);
                            emsTv.setTextColor(getResources().getColor(R.color.button_zi));
                            emsTv.setText("(" + millisUntilFinished / 1000 + ")重新获取");
                        }

                        public void onFinish() {
                            sendEMSRly.setBackgroundResource(R.drawable.shape_bian_ff5c77);
                            emsTv.setTextColor(getResources().getColor(R.color.button_bian_hong1));
                            sendEMSRly.setClickable(true);
                            emsTv.setText("重发验证码");
                        }
                    }.start();
                } else {
                    ViewInject.toast(serverData.message);
                }
            }
        });
    }
    /**
     * 提交验证码绑定手机号，成功后刷新用户信息
     */
    void initCode1() {
        // The code is read again here, even though widgetClick already stored it before calling
        // this method.
        codeStr = codeEt.getText().toString();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("uid", uid);
        params.put("phone", phone);
        params.put("code", codeStr);
        params.put("flag", "2");
        new SecurityCodeApi().getCallBack(mContext, params, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                // Stops the loading started in widgetClick for both outcomes, so the spinner never
                // stays up after a reply.
                mDialog.stopLoading();
                if ("1".equals(serverData.code)) {
                    // On success only user info is refreshed with the same uid; this screen does
                    // not finish itself here.
                    Utils.getUserInfoLogin(mContext, uid, "1");
                } else {
                    ViewInject.toast(serverData.message);

                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning false after showing the leave dialog, so the key alone
        // never closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showDialog();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Leave dialog: the bind button just dismisses it so the user stays. Return finishes every
     * activity registered in ActivityCollector. When mFlag is set, return also selects the stored
     * "my_index" tab, or tab 4 when that value is the default -1.
     */
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view1 = View.inflate(mContext, R.layout.dialog_bind_phone, null);
        builder.setView(view1);
        builder.setPositiveButton("绑定手机号",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("返回",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityCollector.finishAll();
                                if (!"".equals(mFlag) && null != mFlag) {
                                    int my_index = Cfg.loadInt(mContext, "my_index", -1);
                                    if (my_index != -1)
                                        MainTableActivity.mainBottomBar.setCheckedPos(my_index);
                                    else
                                        MainTableActivity.mainBottomBar.setCheckedPos(4);
                                }
                            }
                        });
        builder.create().show();
    }

    /**
     * Info dialog for the server's alert message; it reuses the leave dialog layout with its text
     * replaced and has a single dismiss button.
     */
    private void showDialog(String content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view1 = View.inflate(mContext, R.layout.dialog_bind_phone, null);
        TextView contentTv = (TextView) view1.findViewById(R.id.dialog_exit_content_tv);
        contentTv.setText(content);
        builder.setView(view1);
        builder.setPositiveButton("我知道啦",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    @SuppressLint("NewApi")
    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.no_pass_login_bt:        //登录按钮
                if (Utils.isFastDoubleClick()) {
                    return;
                } else {
                    codeStr = codeEt.getText().toString();
                    phone = phoneNumberEt.getText().toString().trim();
                    // The phone is checked before the code, and only for being non-empty; unlike
                    // the send area, no mobile-format check runs here.
                    if (phone.length() > 0) {
                        if (codeStr.length() > 0) {
                            // Loading starts before the request; initCode1's callback is the only
                            // place that stops it.
                            mDialog.startLoading();
                            initCode1();
                        } else {
                            ViewInject.toast("请输入验证码！");
                        }
                    } else {
                        ViewInject.toast("请输入手机号！");
                    }

                }
                break;
            case R.id.nocde_message_tv:
                // The popup must be built before the image load, because its constructor assigns
                // codeIv.
                yuyinCodePop = new PopupWindows(mContext, allcontent);
                yuyinCodePop.showAtLocation(allcontent, Gravity.BOTTOM, 0, 0);
                Glide.with(mContext).load("https://user.app.example/user/getCaptcha/code/9/").into(codeIv);
                break;
            case R.id.nordarel_auto_bind:
                YmStatistics.getInstance().tongjiApp(new EventParamData("one_click_bindLoginPhone", "1"),
                        new ActivityTypeData("153"));
                // When the verification SDK reports one-click verification unavailable, a popup is
                // shown; otherwise Utils.jumpBindingPhone takes over and this screen closes.
                boolean b = JVerificationInterface.checkVerifyEnable(this);
                if (!b) {
                    showJumpPop();
                }else {
                    Utils.jumpBindingPhone(mContext);
                    finish();
                }
                break;
        }

    }

    /**
     * 跳转一键登录弹框
     */
    private void showJumpPop() {
        // Dims the window to alpha 0.5 while the popup is open; the dismiss listener restores it
        // to 1.
        android.view.WindowManager.LayoutParams wl = getWindow().getAttributes();
        //弹框显示时窗口半透明
        wl.alpha = 0.5f;
        this.getWindow().setAttributes(wl);
        AutoLoginPop popupWindow = new AutoLoginPop(mContext);
        //弹框消失时恢复透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams wl = getWindow().getAttributes();
                wl.alpha = 1f;
                getWindow().setAttributes(wl);
            }

        });
        popupWindow.showAtLocation(allcontent, Gravity.CENTER, 0, 0);
    }

    /*
     * 语音验证码
     */
    public class PopupWindows extends PopupWindow {
        @SuppressWarnings("deprecation")
        public PopupWindows(Context mContext, View parent) {
            View view = View.inflate(mContext, R.layout.pop_yuyincode, null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext,
                    R.anim.fade_ins));
            setWidth(WindowManager.LayoutParams.FILL_PARENT);
            setHeight(WindowManager.LayoutParams.FILL_PARENT);
            // A background drawable is set because on older platforms PopupWindow needs one for
            // outside touches and back presses to dismiss it.
            setBackgroundDrawable(new BitmapDrawable());
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);
            update();

            Button cancel_bt = (Button) view.findViewById(R.id.cancel_bt);
            Button zixunBt = (Button) view.findViewById(R.id.zixun_bt);

            RelativeLayout yuyinCodeRLY;
            codeEt1 = (EditText) view.findViewById(R.id.no_pass_login_code_et);
            codeIv = (ImageView) view.findViewById(R.id.yuyin_code_iv);
            yuyinCodeRLY = (RelativeLayout) view.findViewById(R.id.no_pass_yanzheng_code_rly);

            yuyinCodeRLY.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skips both the memory and disk caches, so each tap fetches a new captcha
                    // image instead of showing the cached one.
                    Glide.with(BindingPhoneActivity.this).load("https://user.app.example/user/getCaptcha/code/9/").skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(codeIv);

                }
            });
            zixunBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String code1 = codeEt1.getText().toString();
                    // At least two characters are required before the request is sent.
                    if (code1.length() > 1) {
                        yanzhengCode(code1);
                    } else {
                        ViewInject.toast("请输入图中数字");
                    }
                }
            });
            cancel_bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }


    /*
     * 语音验证码的获取
     */
    void yanzhengCode(String code1) {
        // Reads the phone input fresh and trimmed, independent of the phone field. Flag "bundling"
        // is sent with the captcha digits. Success dismisses the popup and announces the call; any
        // other server code is reported as wrong digits.
        final String phone = phoneNumberEt.getText().toString().trim();
        Map<String, Object> maps = new HashMap<>();
        maps.put("phone", phone);
        maps.put("code", code1);
        maps.put("flag", "bundling");
        new CallAndSecurityCodeApi().getCallBack(mContext, maps, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                if ("1".equals(serverData.code)) {
                    yuyinCodePop.dismiss();
                    ViewInject.toast("正在拨打您的电话，请注意接听");
                } else {
                    ViewInject.toast("数字错误，请重新输入");
                }
            }
        });
    }


    /**
     * Returns true only when the INTERNET permission is granted for this context.
     */
    public boolean checkNetWorkForLocation() {
        int perm = ActivityCompat.checkSelfPermission(mContext, Manifest.permission.INTERNET);
        if (perm == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers the activity on every resume so that ActivityCollector.finishAll from the
        // leave dialog can close it; analytics resume calls follow.
        ActivityCollector.addActivity(this);
        MobclickAgent.onResume(this);
        StatService.onResume(this);
        TCAgent.onResume(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the analytics calls in onResume for the three statistics services.
        MobclickAgent.onPause(this);
        StatService.onPause(this);
        TCAgent.onPause(this);

    }
}
