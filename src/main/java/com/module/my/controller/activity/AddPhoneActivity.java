/*
 * Lets the user bind a phone number. The user types a number and requests an SMS code through
 * SendEMSApi, then submits the code, which SecurityCodeApi checks before the activity returns the
 * number to its caller and closes. After a code has been requested, a link opens a popup where the
 * user types the digits from an image captcha loaded with Glide, and CallAndSecurityCodeApi then
 * asks the server to deliver the code by phone call. The fields phone and codeStr are refreshed
 * from the inputs before each request, and the popup assigns codeEt1 and codeIv, which the
 * activity reads afterwards. Analytics sessions follow onResume and onPause.
 */
package com.module.my.controller.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.module.api.SecurityCodeApi;
import com.module.commonview.module.api.SendEMSApi;
import com.module.commonview.view.CommonTopBar;
import com.module.doctor.model.api.CallAndSecurityCodeApi;
import com.module.home.view.LoadingProgress;
import com.module.other.netWork.netWork.ServerData;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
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
 * 绑定手机号
 */
public class AddPhoneActivity extends BaseActivity {
    private final String TAG = "AddPhoneActivity";
    /**
     * Holds this activity so anonymous listeners and API callbacks can use it as a Context.
     */
    private AddPhoneActivity mContext;
    private String uid;
    /**
     * Number last read from the input. sendEMS sets it, and the submit button sets it again,
     * trimmed; initCode1 sends it and returns it to the caller.
     */
    private String phone;
    private String codeStr;
    @BindView(id = R.id.addphone_top)
    private CommonTopBar mTop;
    @BindView(click = true, id = R.id.no_pass_login_bt)
    private Button loginBt;
    @BindView(id = R.id.no_pass_yanzheng_code_rly)
    private RelativeLayout sendEMSRly;
    @BindView(id = R.id.no_pass_login_phone_et)
    private EditText phoneNumberEt;
    @BindView(id = R.id.no_pass_login_code_et)
    private EditText codeEt;
    @BindView(id = R.id.yanzheng_code_tv)
    private TextView emsTv;
    @BindView(id = R.id.order_time_all_ly)
    private LinearLayout allcontent;
    /**
     * Views owned by the current voice-code popup. Both are reassigned each time a PopupWindows is
     * built, so they stay null until the popup has been opened once.
     */
    EditText codeEt1;
    ImageView codeIv;
    private LoadingProgress mDialog;
    @BindView(click = true, id = R.id.nocde_message_tv)
    private TextView noCodeTv;
    private GetPhoneCodePopWindow phoneCodePop;
    private PopupWindows yuyinCodePop;
    /**
     * Result code passed to setResult once the number is verified.
     */
    private static final int BACK2 = 3;

    @Override
    public void setRootView() {
        setContentView(R.layout.acty_addphone);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mDialog = new LoadingProgress(mContext);
        mTop.setCenterText("手机号");
        // The uid is read once at creation and sent with both the SMS request and the verification
        // request.
        uid = Utils.getUid();

        SildingFinishLayout mSildingFinishLayout = (SildingFinishLayout) findViewById(R.id.sildingFinishLayout);
        mSildingFinishLayout.setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {
            @Override
            public void onSildingFinish() {
                finish();
            }
        });
        sendEMSRly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field gets its own prompt. A non-empty one must also pass
                // Utils.isMobile through ifPhoneNumber before any SMS request is sent.
                final String num = phoneNumberEt.getText().toString();
                if (num.length() > 0) {
                    if (ifPhoneNumber()) {
                        sendEMS();
                        // The link to the voice-code popup is made visible here, after a request
                        // has been sent.
                        noCodeTv.setVisibility(View.VISIBLE);
                        noCodeTv.setText(Html.fromHtml("<u>没收到验证码？</u>"));
                    } else {
                        ViewInject.toast("请输入正确的手机号");
                    }
                } else {
                    ViewInject.toast("请输入手机号");
                }
            }
        });

        // The top bar's back arrow goes through onBackPressed, so it gets the same exit animation
        // as the hardware Back key.
        mTop.setLeftViewClickListener(new CommonTopBar.ClickCallBack() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }


    // 验证手机号码
    private boolean ifPhoneNumber() {
        boolean a = false;
        // Reads the input directly and returns the Utils.isMobile result for it. An empty string
        // is caught by the caller before this runs.
        String phone = phoneNumberEt.getText().toString();
        a = Utils.isMobile(phone);
        return a;
    }

    /**
     * 获取验证码
     */
    void sendEMS() {
        // Remembers the number the code is sent to. Flag "2" here matches the flag that initCode1
        // sends with the verification.
        phone = phoneNumberEt.getText().toString();

        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("uid", uid);
        maps.put("phone", phone);
        maps.put("flag", "2");
        new SendEMSApi().getCallBack(mContext, maps, new
                BaseCallBackListener<ServerData>() {
                    @Override
                    public void onSuccess(ServerData data) {
                        // Only code "1" counts as success. Any other result shows the server's
                        // message and leaves the send area clickable for another try.
                        if ("1".equals(data.code)) {
                            ViewInject.toast("请求成功");
                            // Disables the send area so no second request can start while the
                            // countdown runs; onFinish re-enables it.
                            sendEMSRly.setClickable(false);
                            codeEt.requestFocus();
                            // Counts down 120 seconds in 1-second ticks. The label shows whole
                            // seconds left, so l = 119500 shows "(119)", and onFinish restores the
                            // red style and the resend text.
                            new CountDownTimer(120000, 1000) {
                                @Override
                                public void onTick(long l) {
                                    sendEMSRly.setBackgroundResource(R.drawable.biankuang_hui);
                                    emsTv.setTextColor(getResources().getColor(R.color.button_zi));
                                    emsTv.setText("(" + l / 1000 + ")重新获取");
                                }

                                @Override
                                public void onFinish() {
                                    sendEMSRly.setBackgroundResource(R.drawable.shape_bian_ff5c77);
                                    emsTv.setTextColor(getResources().getColor(R.color.button_bian_hong1));
                                    sendEMSRly.setClickable(true);
                                    emsTv.setText("重发验证码");
                                }
                            }.start();
                        } else {
                            ViewInject.toast(data.message);
                        }
                    }
                });

    }


    /**
     * 修改手机号
     */
    void initCode1() {
        // Called from widgetClick only after it has set phone from the trimmed field and started
        // the loading dialog, so both must happen first.
        codeStr = codeEt.getText().toString();
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("uid", uid);
        maps.put("phone", phone);
        maps.put("code", codeStr);
        maps.put("flag", "2");
        new SecurityCodeApi().getCallBack(mContext, maps, new
                BaseCallBackListener<ServerData>() {
                    @Override
                    public void onSuccess(ServerData data) {
                        // Stops the loading dialog in both branches. On success it hands the
                        // number back under the extra "phone" with result code BACK2 (3), then
                        // closes.
                        if ("1".equals(data.code)) {
                            mDialog.stopLoading();
                            Intent it = new Intent();
                            it.setClass(mContext, ModifyMyDataActivity.class);
                            it.putExtra("phone", phone);
                            setResult(BACK2, it);
                            finish();
                        } else {
                            mDialog.stopLoading();
                            ViewInject.toast(data.message);
                        }
                    }
                });
    }


    @SuppressLint("NewApi")
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, R.anim.base_slide_right_out);
    }

    @SuppressLint("NewApi")
    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.no_pass_login_bt:
                codeStr = codeEt.getText().toString();
                phone = phoneNumberEt.getText().toString().trim();
                // Both inputs must be non-empty. The number is checked first, so an empty number
                // is reported even when the code is also missing.
                if (phone.length() > 0) {
                    if (codeStr.length() > 0) {
                        mDialog.startLoading();
                        initCode1();
                    } else {
                        ViewInject.toast("请输入验证码！");
                    }
                } else {
                    ViewInject.toast("请输入手机号！");
                }
                break;
            case R.id.nocde_message_tv:
                // A new popup is built on every tap, and its constructor assigns codeIv, so the
                // image load below must come after it.
                yuyinCodePop = new PopupWindows(mContext, allcontent);
                yuyinCodePop.showAtLocation(allcontent, Gravity.BOTTOM, 0, 0);
                // The first captcha load uses Glide's default caching; the refresh area inside the
                // popup bypasses both caches.
                Glide.with(mContext).load("https://user.app-service.example/user/getCaptcha/code/9/").into(codeIv);
        }

    }


    void yanzhengCode(String code) {
        // The number is reread from the input and trimmed, then sent with the captcha digits under
        // flag "bundling" to request a voice call.
        String phone1 = phoneNumberEt.getText().toString().trim();
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("phone", phone1);
        maps.put("code", code);
        maps.put("flag", "bundling");
        new CallAndSecurityCodeApi().getCallBack(mContext, maps, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData data) {
                if ("1".equals(data.code)) {
                    // Dismisses the popup whose confirm button started this request.
                    yuyinCodePop.dismiss();
                    ViewInject.toast("正在拨打您的电话，请注意接听");
                } else {
                    ViewInject.toast("数字错误，请重新输入");
                }
            }
        });

    }


    /**
     * 语音验证码弹窗
     */
    public class PopupWindows extends PopupWindow {
        /**
         * Full-screen popup whose layout fades in. It wires its own refresh, confirm and cancel
         * controls and publishes its code input and image view to the activity's fields.
         */
        public PopupWindows(Context mContext, View parent) {
            View view = View.inflate(mContext, R.layout.pop_yuyincode, null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // A non-null background lets touches outside the popup and the Back key dismiss it on
            // older platform versions.
            setBackgroundDrawable(new BitmapDrawable());
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);
            update();
            // 关闭
            Button cancelBt = view.findViewById(R.id.cancel_bt);
            Button zixunBt = view.findViewById(R.id.zixun_bt);


            codeEt1 = (EditText) view.findViewById(R.id.no_pass_login_code_et);
            codeIv = view.findViewById(R.id.yuyin_code_iv);
            final RelativeLayout refresh = view.findViewById(R.id.no_pass_yanzheng_code_rly);
            refresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skips the memory and disk caches so the same captcha URL returns a fresh
                    // image instead of the cached one.
                    Glide.with(AddPhoneActivity.this.mContext).load("https://user.app-service.example/user/getCaptcha/code/9/").skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(codeIv);

                }
            });
            zixunBt.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    String code = codeEt1.getText().toString();
                    // Needs at least two characters: "7" is rejected with a prompt, while "72" is
                    // sent.
                    if (code.length() > 1) {
                        yanzhengCode(code);
                    } else {
                        ViewInject.toast("请输入图中数字");
                    }

                }
            });
            cancelBt.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();

                }
            });
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each analytics agent is paired with its matching call in onPause to mark the session.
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
