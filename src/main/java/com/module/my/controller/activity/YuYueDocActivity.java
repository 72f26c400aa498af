/*
 * Books an appointment with a doctor by phone number and SMS code. initView keeps the doctor and
 * part ids from the intent and sends both button clicks to onClick. onClick checks the name and
 * phone, then either requests a code and starts a 120-second resend countdown, or submits the
 * form. A successful submit returns "code" to the caller and closes the screen. The countdown is
 * cancelled in onDestroy.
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
import com.module.doctor.model.api.WantBeautifulSecurityCodeApi;
import com.module.doctor.model.api.WantBeautySendSecurityCodeApi;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 预约医生："docid"、"docname"、"partId"。填姓名、手机号和短信验证码提交（与“我要变美”同一接口，flag 2），
 * 成功后带 "code" 回到医生页，医生页弹出已提交
 */
public class YuYueDocActivity extends YMBaseActivity {

    /**
     * Read from the intent in initView and sent with every request through formParams.
     */
    private String docid;
    private String partId;
    private EditText mNameEt;
    private EditText mPhoneEt;
    private EditText mCodeEt;
    private TextView mSendCode;
    /**
     * Kept so onDestroy can cancel a countdown that is still running.
     */
    private CountDownTimer mTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yuyue_doc;
    }

    @Override
    protected void initView() {
        docid = getIntent().getStringExtra("docid");
        partId = getIntent().getStringExtra("partId");
        CommonTopBar top = findViewById(R.id.yuyue_doc_top);
        // A missing "docname" is concatenated as "null".
        top.setCenterText("预约" + getIntent().getStringExtra("docname"));
        mNameEt = findViewById(R.id.yuyue_doc_name_et);
        mPhoneEt = findViewById(R.id.yuyue_doc_phone_et);
        mCodeEt = findViewById(R.id.yuyue_doc_code_et);
        mSendCode = findViewById(R.id.yuyue_doc_send_code);
        Button submit = findViewById(R.id.yuyue_doc_submit);
        setMultiOnClickListener(mSendCode, submit);
    }

    @Override
    protected void initData() {
    }

    /**
     * Builds the fields shared by the send-code and submit requests; submit adds its own keys to
     * the returned map.
     */
    private Map<String, Object> formParams(String phone) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("docid", docid);
        maps.put("partid", partId);
        maps.put("name", mNameEt.getText().toString().trim());
        maps.put("phone", phone);
        return maps;
    }

    @Override
    public void onClick(View v) {
        // The name and phone are checked before the switch, so requesting a code also requires a
        // name.
        String phone = mPhoneEt.getText().toString().trim();
        if (mNameEt.getText().toString().trim().length() == 0) {
            mFunctionManager.showShort("请填写您的姓名");
            return;
        }
        // The trimmed phone must pass Utils.isMobile; the same trimmed value is the one sent.
        if (!Utils.isMobile(phone)) {
            mFunctionManager.showShort("请输入正确的手机号");
            return;
        }
        switch (v.getId()) {
            case R.id.yuyue_doc_send_code:
                new WantBeautySendSecurityCodeApi().getCallBack(mContext, formParams(phone), new BaseCallBackListener<ServerData>() {
                    @Override
                    public void onSuccess(ServerData data) {
                        mFunctionManager.showShort(data.message);
                        // The countdown starts only when the server accepts the request; on
                        // failure the button stays usable and the message is shown.
                        if ("1".equals(data.code)) {
                            startCountDown();
                        }
                    }
                });
                break;
            case R.id.yuyue_doc_submit:
                String code = mCodeEt.getText().toString().trim();
                // An empty code is refused before any request is sent.
                if (code.length() == 0) {
                    mFunctionManager.showShort("请输入验证码");
                    return;
                }
                Map<String, Object> maps = formParams(phone);
                maps.put("code", code);
                // "flag" "2" is sent with the submit request.
                maps.put("flag", "2");
                new WantBeautifulSecurityCodeApi().getCallBack(mContext, maps, new BaseCallBackListener<ServerData>() {
                    @Override
                    public void onSuccess(ServerData data) {
                        if ("1".equals(data.code)) {
                            // The "code" extra is always "1" here, because only the success branch
                            // returns it.
                            setResult(RESULT_OK, new Intent().putExtra("code", data.code));
                            finish();
                        } else {
                            mFunctionManager.showShort(data.message);
                        }
                    }
                });
                break;
        }
    }

    private void startCountDown() {
        // Making the view unclickable blocks a new request until onFinish; this also keeps a
        // second timer from being started while one is running.
        mSendCode.setClickable(false);
        // 120000 ms total with a tick every 1000 ms; e.g. a tick at 119500 ms remaining shows 119,
        // since integer division drops the fraction.
        mTimer = new CountDownTimer(120000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mSendCode.setText("(" + millisUntilFinished / 1000 + ")重新获取");
            }

            @Override
            public void onFinish() {
                // The view becomes clickable again only when the full countdown ends.
                mSendCode.setClickable(true);
                mSendCode.setText("重发验证码");
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so it does not keep updating the view after the screen is destroyed.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }
}
