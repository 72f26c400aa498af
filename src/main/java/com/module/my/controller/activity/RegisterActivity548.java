/*
 * Registers by phone number and SMS code. The send-code button requests a code and, on success,
 * locks itself for 120 seconds; submit sends the phone and code to the server. Both buttons share
 * onClick, which validates the phone before either action. On a "1" reply the returned user is
 * parsed, its id saved under "home_uid", user info fetched, and the id returned with RESULT_OK
 * before this screen closes. Any other reply shows the server message and keeps the form.
 */
package com.module.my.controller.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseActivity;
import com.module.commonview.view.CommonTopBar;
import com.module.my.model.api.InitCode1Api;
import com.module.my.model.api.SendEMSApi;
import com.module.my.model.bean.UserData;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册：手机号收短信验证码，验证码登录即注册（usernew/codelogin），成功后保存 home_uid，
 * 带数据回到登录页（登录页随即关闭）
 */
public class RegisterActivity548 extends YMBaseActivity {

    private EditText mPhoneEt;
    private EditText mCodeEt;
    private TextView mSendCode;
    /**
     * Set only after a successful send, so it is null while no code has been sent.
     */
    private CountDownTimer mTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register548;
    }

    @Override
    protected void initView() {
        CommonTopBar top = findViewById(R.id.register_top);
        top.setCenterText("注册");
        mPhoneEt = findViewById(R.id.register_phone_et);
        mCodeEt = findViewById(R.id.register_code_et);
        mSendCode = findViewById(R.id.register_send_code);
        Button submit = findViewById(R.id.register_submit);
        setMultiOnClickListener(mSendCode, submit);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        String phone = mPhoneEt.getText().toString().trim();
        // The phone check comes before the switch, so an invalid number blocks both sending a code
        // and submitting.
        if (!Utils.isMobile(phone)) {
            mFunctionManager.showShort("请输入正确的手机号");
            return;
        }
        switch (v.getId()) {
            case R.id.register_send_code:
                sendCode(phone);
                break;
            case R.id.register_submit:
                String code = mCodeEt.getText().toString().trim();
                // Only emptiness is checked here. The server decides whether the code is right,
                // and its message is shown when it is not.
                if (code.length() == 0) {
                    mFunctionManager.showShort("请输入验证码");
                } else {
                    register(phone, code);
                }
                break;
        }
    }

    private void sendCode(String phone) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("phone", phone);
        // flag "1" is sent with every code request from this screen.
        maps.put("flag", "1");
        new SendEMSApi().getCallBack(mContext, maps, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData data) {
                // The server message is shown for success and failure alike; only code "1" starts
                // the lock.
                mFunctionManager.showShort(data.message);
                if ("1".equals(data.code)) {
                    // Making the view unclickable stops repeat requests until the timer finishes
                    // and re-enables it.
                    mSendCode.setClickable(false);
                    // Counts down 120000 ms in 1000 ms steps. The integer division drops the
                    // fraction, so 119500 ms left shows "(119)重新获取".
                    mTimer = new CountDownTimer(120000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            mSendCode.setText("(" + millisUntilFinished / 1000 + ")重新获取");
                        }

                        @Override
                        public void onFinish() {
                            mSendCode.setClickable(true);
                            mSendCode.setText("重发验证码");
                        }
                    }.start();
                }
            }
        });
    }

    private void register(String phone, String code) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("phone", phone);
        maps.put("code", code);
        mDialog.startLoading();
        new InitCode1Api().getCallBack(mContext, maps, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData data) {
                // The loading dialog is stopped first, whatever code comes back.
                mDialog.stopLoading();
                if ("1".equals(data.code)) {
                    // The id of the parsed user is used three times: it is saved, passed to the
                    // user-info load, and returned as the "uid" extra.
                    UserData userData = JSONUtil.TransformLogin(data.data);
                    Cfg.saveStr(mContext, "home_uid", userData.get_id());
                    Utils.getUserInfoLogin(mContext, userData.get_id(), "1");
                    // The caller gets this result only if it started the screen for a result.
                    setResult(RESULT_OK, new Intent().putExtra("uid", userData.get_id()));
                    finish();
                } else {
                    mFunctionManager.showShort(data.message);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks that would otherwise update mSendCode after the screen is gone.
        // The null check covers a screen that never sent a code.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }
}
