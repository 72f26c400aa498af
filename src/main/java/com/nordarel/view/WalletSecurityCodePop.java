/*
 * Builds a full-screen popup for entering a wallet security code sent by SMS, gated by an image
 * captcha. The user types the captcha digits and taps "get code". The digits go to TiXianCodeApi,
 * and on a "1" response a 120-second countdown locks the button. When the countdown ends it
 * unlocks the button, reloads the captcha and clears the digits. Tapping the captcha reloads it.
 * The confirm button hands the typed SMS code to OnTrueClickListener without closing the popup,
 * and cancel dismisses it.
 */
package com.nordarel.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.util.Util;
import com.module.base.api.BaseCallBackListener;
import com.module.my.model.api.TiXianCodeApi;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.HashMap;

import org.kymjs.aframe.ui.ViewInject;

/**
 * 描述:钱包输入安全码
 */
public class WalletSecurityCodePop extends PopupWindow {
    private String TAG = "WalletSecurityCodePop";
    /**
     * Kept for the network callback and the countdown, which run after the constructor returns.
     */
    private final Context mContext;
    private OnTrueClickListener onTrueClickListener;

    public WalletSecurityCodePop(final Context context) {
        mContext = context;

        View rootview = View.inflate(context, R.layout.wallet_security_code, null);
        rootview.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_ins));

        setWidth(WindowManager.LayoutParams.MATCH_PARENT);// 设置显示大小
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable()); // 响应返回键必须的语句。
        // Focus lets the EditTexts receive typing and the soft keyboard.
        setFocusable(true);// 获取焦点

        /**设置点击窗口外边窗口消失 */
        setOutsideTouchable(true);
        setContentView(rootview);
        update();//刷新状态
        TextView phone = (TextView) rootview.findViewById(R.id.wallet_pop_tip);
        Button cacel = (Button) rootview.findViewById(R.id.cancel_bt);
        Button zixun = (Button) rootview.findViewById(R.id.zixun_bt);
        final EditText num = (EditText) rootview.findViewById(R.id.no_pass_login_code_et);
        final EditText inputCode = (EditText) rootview.findViewById(R.id.wallet_pop_edt);
        final ImageView iv = (ImageView) rootview.findViewById(R.id.yuyin_code_iv);
        final TextView yanzheng_code_tv = (TextView) rootview.findViewById(R.id.yanzheng_code_tv);
        final RelativeLayout yanzheng_code_rly = (RelativeLayout) rootview.findViewById(R.id.no_pass_yanzheng_code_rly);
        final RelativeLayout getCodeClick = (RelativeLayout) rootview.findViewById(R.id.wallet_pop_getcode);
        // Shows the logged-in phone number the SMS will go to.
        phone.setText(Utils.getLoginPhone() + "的短信验证码");

        // Memory and disk caching are both off, so every load fetches a fresh captcha image
        // instead of reusing the old one.
        Glide.with(context).load("https://user.app-host.example/user/getCaptcha/code/9/")
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(iv);
        getCodeClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores rapid repeat taps so one tap sends one request.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                final String inputContent = num.getText().toString().trim();
                // The trimmed captcha digits are required; when empty, only a toast appears and no
                // request is made.
                if (!TextUtils.isEmpty(inputContent)) {
                    HashMap<String, Object> mHashMap = new HashMap<>();
                    mHashMap.put("code", inputContent);
                    Log.e(TAG, "inputContent == " + inputContent);
                    TiXianCodeApi mTiXianCodeApi = new TiXianCodeApi();
                    mTiXianCodeApi.getCallBack(mContext, mHashMap, new BaseCallBackListener<ServerData>() {
                                @Override
                                public void onSuccess(ServerData serverData) {
                                    String code = serverData.code;
                                    // Only code "1" counts as success. Any other value, or a
                                    // missing code, shows the server message and leaves the button
                                    // usable and the captcha unchanged.
                                    if ("1".equals(code)) {
                                        ViewInject.toast(serverData.message);
                                        // Disabling the click stops new requests during the
                                        // countdown; onFinish re-enables it.
                                        getCodeClick.setClickable(false);
                                        inputCode.requestFocus();

                                        // Runs 120000 ms in total with a tick every 1000 ms.
                                        new CountDownTimer(1000 * 120, 1000) {
                                            @Override
                                            public void onTick(long l) {
                                                getCodeClick.setBackgroundResource(R.drawable.biankuang_hui);
                                                yanzheng_code_tv.setTextColor(mContext.getResources().getColor(R.color.button_zi));
                                                // Integer division truncates, so a tick with 119500
                                                // ms left shows "(119)".
                                                yanzheng_code_tv.setText("(" + l / 1000 + ")重新获取");
                                            }

                                            @Override
                                            public void onFinish() {
                                                //倒计时结束要做的事，setClickable
                                                getCodeClick.setBackgroundResource(R.drawable.shape_bian_ff5c77);
                                                yanzheng_code_tv.setTextColor(mContext.getResources().getColor(R.color.button_bian_hong1));
                                                getCodeClick.setClickable(true);
                                                yanzheng_code_tv.setText("重发验证码");
                                                // The reload uses the application context and runs
                                                // only on the main thread; otherwise the old captcha
                                                // stays.
                                                if (Util.isOnMainThread()) {
                                                    Glide.with(mContext.getApplicationContext())
                                                            .load("https://user.app-host.example/user/getCaptcha/code/9/")
                                                            .skipMemoryCache(true)
                                                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                            .into(iv);
                                                }
                                                // Clearing the digits makes the user type the new
                                                // captcha before requesting again.
                                                num.setText("");
                                            }
                                        }.start();
                                    } else {
                                        MyToast.makeTextToast2(mContext, serverData.message, 1000).show();
                                    }
                                }
                            }
                    );
                } else {
                    MyToast.makeTextToast2(mContext, "请输入图片中的数字", 1000).show();
                }
            }
        });
        yanzheng_code_rly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the captcha area loads a new image, with caching off as above.
                Glide.with(context).load("https://user.app-host.example/user/getCaptcha/code/9/")
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(iv);
            }
        });
        zixun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is only trimmed, not checked, so an empty string can reach the
                // listener; closing the popup is left to it.
                String code = inputCode.getText().toString().trim();
                if (onTrueClickListener != null) {
                    onTrueClickListener.onTrueClick(code);
                }
            }
        });
        cacel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel is the only button that closes the popup; outside touches also dismiss
                // it.
                dismiss();

            }
        });
    }

    public interface OnTrueClickListener {
        public void onTrueClick(String code);
    }

    /**
     * One listener at a time; a new call replaces the old one.
     */
    public void setOnTureClickListener(OnTrueClickListener onTrueClickListener) {
        this.onTrueClickListener = onTrueClickListener;
    }
}
