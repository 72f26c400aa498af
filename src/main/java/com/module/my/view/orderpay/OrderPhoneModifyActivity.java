/*
 * Lets the user change an order's phone number by requesting an SMS code, typing it and submitting
 * both. A verified submit hands the number back to the calling screen as a result. Tapping the
 * code button checks the number, sends the request, locks the button for a two-minute countdown
 * and reveals a "no code" link. That link opens a popup with an image captcha. Entering its digits
 * asks the server to call the user with a voice code, and success closes the popup. The popup
 * fills the shared codeEt and codeIv fields, so they hold views only after a popup has been built.
 */
package com.module.my.view.orderpay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseActivity;
import com.module.doctor.model.api.CallAndSecurityCodeApi;
import com.module.my.model.api.CommitSecurityCodeInLoginApi;
import com.module.my.model.api.SendEMSApi;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.Map;

public class OrderPhoneModifyActivity extends YMBaseActivity {

    @BindView(R.id.order_time_all_ly)
    LinearLayout allcontent;
    @BindView(R.id.order_phone_number_et)


    EditText phoneNumberEt;
    @BindView(R.id.order_phone_code_et)
    EditText phoneCode;
    @BindView(R.id.yanzheng_code_rly)
    RelativeLayout sendEMSRly;
    @BindView(R.id.yanzheng_code_tv)
    TextView emsTv;
    @BindView(R.id.sumbit_order_bt)
    Button sumnbit;
    @BindView(R.id.nocode_message_rly)
    RelativeLayout nocodeRly;
    @BindView(R.id.nocode_message_tv)
    TextView nocodeTv;


    /**
     * Number last read by sendEMS or initCode2. initCode2's callback reads this field, so the
     * result carries the number as it stood at submit time.
     */
    private String phone;

    /**
     * Written only by initCode2 and holds the code text last submitted.
     */
    private String codeStr;

    @Override
    protected int getLayoutId() {
        return R.layout.acty_orderphone_modify_570;
    }

    @Override
    protected void initView() {
        // Sends submit and the "no code" link to onClick below. The code button gets its own
        // listener in initData.
        setMultiOnClickListener(sumnbit,nocodeRly);
    }



    //倒计时颜色变化
    GradientDrawable drawable1;
    /**
     * drawable1 marks the code button as ready (red stroke) and drawable2 marks it as waiting.
     * Both are built once in initData, have a 1px stroke and a white fill, and are swapped by the
     * countdown.
     */
    GradientDrawable drawable2;
    @Override
    protected void initData() {
        drawable1 = new GradientDrawable();
        drawable1.setShape(GradientDrawable.RECTANGLE);
        drawable1.setStroke(1,getResources().getColor(R.color.red_ff4965));
        drawable1.setColor(Color.WHITE);

        drawable2 = new GradientDrawable();
        drawable2.setShape(GradientDrawable.RECTANGLE);
        drawable2.setStroke(1,getResources().getColor(R.color.button_bian2));
        drawable2.setColor(Color.WHITE);

        sendEMSRly.setBackground(drawable1);
        sendEMSRly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = phoneNumberEt.getText().toString().trim();//取得用户输入手机号
                if (!TextUtils.isEmpty(phone)) {
                    // The format check reads the untrimmed text through Utils.isMobile, after the
                    // trimmed text has passed the emptiness check.
                    if (ifPhoneNumber()) {
                        // Stops repeat taps from sending more codes while the countdown runs. Only
                        // onFinish makes the button clickable again.
                        sendEMSRly.setClickable(false);
                        sendEMS();
                        // The "no code" link stays hidden until a code has been requested at least
                        // once.
                        nocodeRly.setVisibility(View.VISIBLE);
                        nocodeTv.setText(Html.fromHtml("<u>没收到验证码？</u>"));
                        //点击完获取验证码后加载验证码输入框
                        phoneCode.requestFocus();
                        //开启软键盘
                        InputMethodManager inputMethodManager = (InputMethodManager) phoneCode.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.showSoftInput(phoneCode, 0);
                        // Runs 120 seconds and ticks each second. Every accepted tap creates and
                        // starts a new timer.
                        CountDownTimer timer = new CountDownTimer(120000, 1000) {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void onTick(long l) {
                                // The waiting background is applied on every tick and stays until
                                // onFinish swaps drawable1 back in.
                                sendEMSRly.setBackground(drawable2);
                                emsTv.setTextColor(getResources().getColor(R.color.button_zi));
                                // Integer division drops the milliseconds, so l of 65400 shows
                                // "(65)重新获取".
                                emsTv.setText("(" + l / 1000 + ")重新获取");
                            }

                            @Override
                            public void onFinish() {
                                sendEMSRly.setBackground(drawable1);
                                emsTv.setTextColor(getResources().getColor(R.color.button_bian_hong1));
                                // Re-enables the button that was locked before sendEMS, so the
                                // user can request another code.
                                sendEMSRly.setClickable(true);
                                emsTv.setText("重新获取验证码");
                            }
                        };
                        timer.start();
                    } else {
                        mFunctionManager.showShort("请输入正确的手机号");
                    }
                } else {
                    mFunctionManager.showShort("请输入手机号");
                }
            }
        });
    }
    /**
     * Full-screen popup for the voice-code request. Its constructor stores its captcha field and
     * image in the activity's codeEt and codeIv.
     */
    public class PopupWindows extends PopupWindow {
        public PopupWindows() {
            View view = View.inflate(mContext, R.layout.pop_yuyincode, null);

            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // A non-null background together with focusable and outside-touchable lets taps
            // outside the content dismiss the popup.
            setBackgroundDrawable(new BitmapDrawable());
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);
            update();
            Button cancelBt = (Button) view.findViewById(R.id.cancel_bt);
            Button zixunBt = (Button) view.findViewById(R.id.zixun_bt);

            // Written into the activity fields, so each new popup replaces the views kept from the
            // previous one.
            codeEt = (EditText) view.findViewById(R.id.no_pass_login_code_et);
            codeIv = (ImageView) view.findViewById(R.id.yuyin_code_iv);
            RelativeLayout sendCodeRl = (RelativeLayout) view.findViewById(R.id.no_pass_yanzheng_code_rly);

            sendCodeRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Memory and disk caching are both off, so every tap fetches a fresh captcha
                    // image instead of reusing the one shown.
                    Glide.with(mContext).load("https://" + "user.service.example/user/getCaptcha/code/9/").skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE).into(codeIv);
                }
            });
            zixunBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isFastDoubleClick()) {
                        return;
                    }
                    String codeLis = codeEt.getText().toString();
                    // Needs at least two characters. A single character or an empty field only
                    // shows the prompt.
                    if (codeLis.length() > 1) {
                        yanzhengCode(codeLis);
                    } else {
                        mFunctionManager.showShort("请输入图中数字");
                    }
                }
            });
            cancelBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }
    /**
     * Replaced each time the link is tapped. yanzhengCode dismisses whichever instance is stored
     * here.
     */
    private PopupWindows yuyinCodePop;
    ImageView codeIv;
    EditText codeEt;


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.sumbit_order_bt:  //提交并登录
                // Drops taps that follow too quickly, so one press submits once.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                String phone = phoneNumberEt.getText().toString().trim();
                String code = phoneCode.getText().toString().trim();
                // Both checks use trimmed text. initCode2 then rereads both fields itself,
                // untrimmed.
                if (phone.length() > 0) {
                    if (code.length() > 0) {
                            initCode2();
                    } else {
                        mFunctionManager.showShort("请输入验证码");
                    }
                } else {
                    mFunctionManager.showShort("请输入手机号");
                }
                break;
            case R.id.nocode_message_rly:
                // Building the popup first is what assigns codeIv before the Glide load below
                // writes into it.
                yuyinCodePop = new PopupWindows();
                yuyinCodePop.showAtLocation(allcontent, Gravity.BOTTOM, 0, 0);
                Glide.with(mContext).load("https://" + "user.service.example/user/getCaptcha/code/9/").skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).into(codeIv);
                break;
                default:
                    break;
        }
    }



    /**
     * 校验手机号格式
     */
    private boolean ifPhoneNumber() {
        String str = phoneNumberEt.getText().toString();
        return Utils.isMobile(str);
    }

    /**
     * 验证码
     */
    private void sendEMS() {
        // Stores the number in the field and sends it with flag "1".
        phone = phoneNumberEt.getText().toString();
        Map<String, Object> sendEMSMap = new HashMap<>();
        sendEMSMap.put("phone", phone);
        sendEMSMap.put("flag", "1");
        new SendEMSApi().getCallBack(mContext, sendEMSMap, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                // Only the success callback is handled. It shows whatever message the server
                // returns.
                mFunctionManager.showShort(serverData.message);
            }
        });
    }

    /**
     * 提交修改手机号
     */
    private void initCode2() {
        codeStr = phoneCode.getText().toString();
        phone = phoneNumberEt.getText().toString();
        Map<String, Object> _map = new HashMap<>();
        _map.put("phone", phone);
        _map.put("code", codeStr);
        new CommitSecurityCodeInLoginApi().getCallBack(mContext, _map, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData _serverData) {
                // Code "1" means the code was accepted. Any other code shows the server message
                // and keeps the screen open.
                if (_serverData.code.equals("1")) {
                    Intent data = new Intent(mContext, OrderWriteMessageActivity639.class);
                    data.putExtra("phone", phone);
                    // setResult only hands the Intent back to the caller with result code 1 and
                    // the phone extra. The class named in it is not started.
                    setResult(1, data);
                    finish();
                } else {
                    mFunctionManager.showShort(_serverData.message);
                }
            }
        });
    }





    /**
     * 验证 语音验证码接口
     */
    private void yanzhengCode(String codeNuber) {
        // Trimmed here, unlike the reads in sendEMS and initCode2.
        String phone = phoneNumberEt.getText().toString().trim();

        Map<String, Object> _map = new HashMap<>();
        _map.put("phone", phone);
        _map.put("code", codeNuber);
        // Flag "codelogin" goes with the phone number and the captcha digits to request the voice
        // call.
        _map.put("flag", "codelogin");
        new CallAndSecurityCodeApi().getCallBack(mContext, _map, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData _serverData) {
                // "1".equals still works when the server sends no code at all.
                if ("1".equals(_serverData.code)) {
                    yuyinCodePop.dismiss();
                    mFunctionManager.showShort("正在拨打您的电话，请注意接听");
                } else {
                    mFunctionManager.showShort("数字错误，请重新输入");
                }
            }

        });
    }


}
