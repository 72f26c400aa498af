/*
 * Screen where the user types a code and submits it, along with the uid and the "flag" intent
 * extra. The submit button stays disabled while the field is empty and is enabled as soon as text
 * appears. On a successful reply, a toast shows whichever of integral and experience is non-"0",
 * then the screen closes. Swiping the layout or pressing back also closes it. The screen reports
 * resume and pause to three analytics SDKs.
 */
package com.module.home.controller.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.baidu.mobstat.StatService;
import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.home.model.api.AddInsCodeApi;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.entity.JFJY1;
import com.nordarel.entity.JFJY1Data;
import com.nordarel.util.Utils;
import com.nordarel.view.MyToast;
import com.nordarel.wheel.widget.SildingFinishLayout;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.Map;

import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.activity.BaseActivity;

public class AddInsCodeActivity extends BaseActivity {

    /**
     * click = true marks views whose clicks are delivered to widgetClick below.
     */
    @BindView(id = R.id.set_back, click = true)
    private RelativeLayout back;
    @BindView(id = R.id.butian_et)
    private EditText codeEt;
    @BindView(id = R.id.butian_bt, click = true)
    private Button inviBt;

    private BaseCallBackApi codeApi;
    private String uid;
    private final String TAG = "AddInsCodeActivity";
    private Context mContex;
    /**
     * Mirrors whether the button is currently enabled, so the non-empty branch only switches it on
     * during the change from empty to non-empty.
     */
    private boolean isCanNext = false;
    private String flag;
    /**
     * Display time passed to every reward toast.
     */
    private static final int SHOW_TIME = 1000;
    @Override
    public void setRootView() {
        setContentView(R.layout.acty_butian_code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContex = this;
        uid = Utils.getUid();
        flag = getIntent().getStringExtra("flag");

        SildingFinishLayout mSildingFinishLayout = (SildingFinishLayout) findViewById(R.id.sildingFinishLayout);
        mSildingFinishLayout
                .setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {
                    @Override
                    public void onSildingFinish() {
                        AddInsCodeActivity.this.finish();
                    }
                });
        // Starts disabled, with a pressed look and no clicks, until the field has text.
        inviBt.setPressed(true);
        inviBt.setClickable(false);


        codeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing "a" into the empty field sets isCanNext and enables the button;
                // deleting back to "" resets the flag and disables it again.
                String mCode = codeEt.getText().toString();
                if (mCode.length() != 0) {
                    if (!isCanNext) {
                        isCanNext = true;
                        inviBt.setPressed(false);
                        inviBt.setClickable(true);
                    }
                }

                if (mCode.length() == 0) {
                    isCanNext = false;
                    inviBt.setPressed(true);
                    inviBt.setClickable(false);
                }
            }
        });


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.overridePendingTransition(0, R.anim.base_slide_right_out);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.set_back:
                // Ignores rapid repeated taps, as Utils.isFastDoubleClick decides.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                onBackPressed();
                break;
            case R.id.butian_bt:
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                sumbitCodeHttp();
                break;
        }
    }

    /**
     * 提交符码服务器
     */
    void sumbitCodeHttp() {
        codeApi = new AddInsCodeApi();
        // Reads the uid again at submit time instead of relying on the value taken in onCreate.
        uid = Utils.getUid();
        String mCode = codeEt.getText().toString();
        Map<String, Object> mHashMap = new HashMap<String, Object>();
        mHashMap.put("flag", flag);
        mHashMap.put("uid", uid);
        mHashMap.put("code", mCode);
        codeApi.getCallBack(mContex, mHashMap, new BaseCallBackListener<JFJY1>() {

            @Override
            public void onSuccess(JFJY1 mJFJY1) {
                Log.d("xyz666666",mJFJY1.toString());

                JFJY1Data mJFJY1Data = mJFJY1.getData();
                String integral = mJFJY1Data.getIntegral();
                String experience = mJFJY1Data.getExperience();
                // Both non-"0" shows the combined toast; only integral, e.g. "10" with "0", shows
                // the integral toast; only experience shows the experience toast; both "0" shows
                // nothing.
                if (!integral.equals("0") && !experience.equals("0")) {
                    MyToast.makeTexttext4Toast(mContex, integral, experience, SHOW_TIME).show();
                } else if (!integral.equals("0")){
                    MyToast.makeTexttext2Toast(mContex, integral, SHOW_TIME).show();
                } else if (!experience.equals("0")){
                    MyToast.makeTexttext3Toast(mContex, experience, SHOW_TIME).show();
                }
                // Closes the screen after every successful reply, including when no toast is
                // shown.
                finish();

            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Paired with the matching onPause calls, so each SDK sees this screen's start and end.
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
