/*
 * Lets a user reset or change a password through phone verification. The user first requests an
 * SMS code for the entered phone, then submits that code, the new password and the phone together.
 * All clicks go through widgetClick, which validates input and then calls sendCode, registerData
 * or opens the voice-code popup. The popup fills the codeIv and codeEt fields that the activity
 * shares, so it must be built before they are used; its confirm button calls yanzhengCode, which
 * asks the server to phone the user. Analytics and aspect hooks run around creation, resume and
 * pause.
 */
package com.module.my.controller.activity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.Selection;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.module.base.api.BaseCallBackListener;
import com.module.community.statistical.AspectJPath;
import com.module.community.statistical.push.PushStatistical;
import com.module.doctor.model.api.CallAndSecurityCodeApi;
import com.module.home.view.LoadingProgress;
import com.module.my.model.api.ForgetPasswordApi;
import com.module.my.model.api.SendSecurityCode;
import com.module.other.netWork.netWork.ServerData;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.util.Utils;
import com.nordarel.view.GetPhoneCodePopWindow;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.ViewInject;
import org.kymjs.aframe.ui.activity.BaseActivity;
import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * 重置密码
 */
public class RestPassWordActivity extends BaseActivity {

    private final String TAG = "RestPassWordActivity";
    private LoadingProgress mDialog;
    private RestPassWordActivity mContext;
    private final int BACK3 = 3;
    @BindView(click = true, id = R.id.reg_bt)
    private Button regBt;
    @BindView(click = true, id = R.id.register_back)
    private RelativeLayout colseRly;
    @BindView(id = R.id.restpassword_title_tv)
    private TextView titleTv;
    @BindView(id = R.id.order_time_all_ly)
    private LinearLayout allcontent;
    //用户名
    @BindView(id = R.id.reg_username)
    private EditText regUerEt;
    //验证码
    @BindView(id = R.id.reg_yanzheng_code)
    private EditText regCodeEt;
    //密码明文暗文的显示
    @BindView(click = true, id = R.id.password_if_ming_iv)
    private ImageView passIfShowIv;
    /**
     * Tracks whether the password field currently shows plain text; it starts false, which matches
     * the masked state the toggle expects on its first click.
     */
    private boolean passIsShow = false;
    //密码
    @BindView(id = R.id.reg_password)
    private EditText regPasswordEt;
    //点击获取验证码
    @BindView(click = true, id = R.id.reg_send_code_rly)
    private RelativeLayout sendCodeRly;
    @BindView(id = R.id.reg_send_code_tv)
    private TextView sendCodeTv;
    /**
     * Holds the "type" intent extra; only "1" and "2" change the title, and any other value,
     * including null, keeps the title from the layout.
     */
    private String type;
    /**
     * Replaced by a new popup on each voice-code click, so yanzhengCode always dismisses the most
     * recently opened one.
     */
    private PopupWindows yuyinCodePop;
    /**
     * Stays null until a PopupWindows is constructed, because only that constructor assigns this
     * and codeEt.
     */
    ImageView codeIv;
    EditText codeEt;
    /**
     * Memory caching is off so that reloading the same captcha URL fetches a new image instead of
     * showing the cached one.
     */
    ImageOptions imageOptions;
    //语音验证码
    @BindView(click = true, id = R.id.nocde_message_tv)
    private TextView noCodeTv;
    private GetPhoneCodePopWindow phoneCodePop;

    @Override
    public void setRootView() {
        setContentView(R.layout.acty_rest_password);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Builds a join point for this onCreate call from the static part prepared in the static
        // initializer and hands it to two aspects before normal creation runs.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
        AspectJPath.aspectOf().methodCreate(joinPoint);
        PushStatistical.aspectOf().methodCreate(joinPoint);
        super.onCreate(savedInstanceState);

        mContext = this;
        mDialog = new LoadingProgress(mContext);
        // Used only by the captcha refresh in the popup, with FIT_XY stretching the image to fill
        // its view.
        imageOptions = new ImageOptions.Builder()
                .setUseMemCache(false)
                .setImageScaleType(ImageView.ScaleType.FIT_XY)
                .build();


        //区别忘记密码和修改密码
        type = getIntent().getStringExtra("type");
        if ("1".equals(type)) {
            titleTv.setText("重置密码");
        } else if ("2".equals(type)) {
            titleTv.setText("修改密码");
        }

    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.nocde_message_tv://语音验证码
                // The popup must be constructed before the next line runs, because its constructor
                // is what sets codeIv.
                yuyinCodePop = new PopupWindows(mContext, allcontent);
                yuyinCodePop.showAtLocation(allcontent, Gravity.BOTTOM, 0, 0);
                Glide.with(mContext).load("https://captcha.example/user/getCaptcha/code/9/").into(codeIv);

                break;
            case R.id.password_if_ming_iv://明文 暗文

                if (passIsShow) {
                    //如果已经为true 需要隐藏
                    passIfShowIv.setBackgroundResource(R.drawable.miwen_);
                    // Changing the input type resets the cursor, so both branches move the
                    // selection back to the end of the existing text.
                    regPasswordEt.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    Editable etext = regPasswordEt.getText();
                    Selection.setSelection(etext, etext.length());
                    passIsShow =false;
                } else {
                    passIfShowIv.setBackgroundResource(R.drawable.mingwen_);
                    regPasswordEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    Editable etext = regPasswordEt.getText();
                    Selection.setSelection(etext, etext.length());
                    passIsShow =true;
                }
                break;
            case R.id.reg_send_code_rly://点击获取验证码
                String user = regUerEt.getText().toString();
                if (user != null && user.length() > 0) {
                    // Input that contains "@" is checked as an email, and anything else as a
                    // mobile number, so either form is accepted even though the error toast
                    // mentions only phones.
                    if (judgeEmailAndPhone(user)) {

                        sendCode(user);
                        // The voice-code link appears only after a valid code request has been
                        // sent, not when validation fails.
                        noCodeTv.setVisibility(View.VISIBLE);
                        noCodeTv.setText(Html.fromHtml("<u>" + "没收到验证码？" + "</u>"));
                    } else {
                        ViewInject.toast("请输入正确的手机号");
                    }
                } else {
                    ViewInject.toast("请输入手机号");
                }
                break;
            // Checks the fields in a fixed order (phone, code, password, length) and toasts only
            // the first failure, so one click reports one problem.
            case R.id.reg_bt://提交
                String yanzheng_code = regCodeEt.getText().toString();
                String password = regPasswordEt.getText().toString();
                String username = regUerEt.getText().toString();
                if (username != null && username.length() > 0) {
                    if (yanzheng_code != null && yanzheng_code.length() > 0) {
                        if (password != null && password.length() > 0) {
                            //此处的密码限制为6-25位
                            if (password.length() >5 && password.length() < 26) {
                                registerData(yanzheng_code, password, username);
                            } else {
                                ViewInject.toast("请输入6到25个字符密码");
                            }
                        } else {
                            ViewInject.toast("请输入密码");
                        }
                    } else {
                        ViewInject.toast("请输入验证码");
                    }
                } else {
                    ViewInject.toast("请输入手机号");
                }
                break;
            case R.id.register_back:
                finish();
                break;

        }
    }

    //语音验证码
    void yanzhengCode(String code) {
        // Trims the phone here, while sendCode and registerData send the field untrimmed.
        String phone = regUerEt.getText().toString().trim();
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        params.put("flag", "setpass");
        new CallAndSecurityCodeApi().getCallBack(mContext, params, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                // Only a server code of "1" closes the popup; any other result keeps it open so
                // the user can type the digits again.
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
     * Returns true for a well-formed email when the input contains "@", and otherwise for a
     * well-formed mobile number, as judged by Utils.
     */
    private boolean judgeEmailAndPhone(String xx) {
        boolean isMobileNum;
        if (xx.contains("@")) {
            isMobileNum = Utils.emailFormat(xx);
        } else {
            isMobileNum = Utils.isMobile(xx);
        }
        return isMobileNum;
    }


    void sendCode(String user) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", user);
        new ForgetPasswordApi().getCallBack(mContext, params, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                if ("1".equals(serverData.code)) {
                    ViewInject.toast(serverData.message);
                    // Moves focus to the password field once the code has been sent, since the
                    // user types the code and password next.
                    regPasswordEt.requestFocus();

                    // Blocks further code requests until the timer's onFinish makes the button
                    // clickable again, 120 seconds later.
                    sendCodeRly.setClickable(false);

                    CountDownTimer timer = new CountDownTimer(1000 * 120, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            sendCodeRly.setBackgroundResource(R.drawable.biankuang_hui);
                            sendCodeTv.setTextColor(getResources().getColor(R.color.button_zi));
                            // Whole seconds are shown by integer division: for example, 119500 ms
                            // left gives 119 and the label "(119)重新获取".
                            sendCodeTv.setText("(" + millisUntilFinished / 1000 + ")" + "重新获取");
                        }

                        @Override
                        public void onFinish() {
                            sendCodeRly.setBackgroundResource(R.drawable.shape_bian_ff5c77);
                            sendCodeTv.setTextColor(getResources().getColor(R.color.button_bian_hong1));
                            sendCodeRly.setClickable(true);
                            sendCodeTv.setText("重发验证码");
                        }
                    };
                    timer.start();

                } else {
                    ViewInject.toast(serverData.message);
                }
            }
        });
    }

    /**
     * Sends flag "2", the code, the phone and the new password as "firstpwd"; success opens the
     * success screen and closes this one, while failure shows the server message and leaves the
     * entered data in place.
     */
    void registerData(String yanzheng_code, String password, String username) {
        Map<String, Object> params = new HashMap<>();
        params.put("flag", "2");
        params.put("code", yanzheng_code);
        params.put("phone", username);
        params.put("firstpwd", password);
        new SendSecurityCode().getCallBack(mContext, params, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                if ("1".equals(serverData.code)) {
                    ViewInject.toast(serverData.message);
                    // The starting context is the activity reference held by the base activity.
                    showActivity(aty, ModifySuccessActivity.class);
                    finish();
                } else {
                    ViewInject.toast(serverData.message);
                }
            }
        });
    }

    /**
     * 发送语音验证码
     */
    public class PopupWindows extends PopupWindow {

        public PopupWindows(Context mContext, View parent) {

            View view = View
                    .inflate(mContext, R.layout.pop_yuyincode, null);
            // Full-screen size, focus, a background drawable and outside-touchable together let
            // the popup take input and be dismissed by tapping outside it.
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
            setWidth(LayoutParams.MATCH_PARENT);
            setHeight(LayoutParams.MATCH_PARENT);
            setBackgroundDrawable(new BitmapDrawable());
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);
            update();

            Button cancel_bt = (Button) view.findViewById(R.id.cancel_bt);
            Button zixun_bt = (Button) view.findViewById(R.id.zixun_bt);
            codeEt = (EditText) view.findViewById(R.id.no_pass_login_code_et);
            codeIv = (ImageView) view.findViewById(R.id.yuyin_code_iv);

            // Tapping the captcha area reloads the image from the same URL; the imageOptions with
            // no memory cache make each tap show a new image.
            RelativeLayout code = (RelativeLayout) view.findViewById(R.id.no_pass_yanzheng_code_rly);
            code.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    x.image().bind(codeIv, "https://captcha.example/user/getCaptcha/code/9/", imageOptions);
                }
            });

            zixun_bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String code = codeEt.getText().toString();
                    // Requires at least two characters, so a single-digit entry is rejected before
                    // any request is made.
                    if (code.length() > 1) {
                        yanzhengCode(code);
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

    /**
     * Filled in by the static initializer below before onCreate can run, so the join point built
     * there never gets a null static part.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static  void ajc$preClinit() {
        Factory factory = new Factory("RestPassWordActivity.java",RestPassWordActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.module.my.controller.activity.RestPassWordActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 111);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the resume to three analytics SDKs; onPause makes the matching calls so each SDK
        // sees paired events.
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
