/*
 * Shows a full-screen popup asking for the digits in a captcha image loaded from a fixed address.
 * Confirm passes the typed text to the OnTureClickListener when it has more than one character and
 * otherwise shows a toast. It does not dismiss the popup, so the listener's owner decides when to
 * close it. Cancel dismisses, and tapping the image area fetches a fresh image.
 */
package com.module.my.view.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nordarel.xinxuan.R;

import org.kymjs.aframe.ui.ViewInject;

public class PopupWindows extends PopupWindow {

    private OnTureClickListener onTureClickListener;

    public PopupWindows(final Context mContext, View parent) {

        View view = View.inflate(mContext, R.layout.pop_yuyincode, null);

        view.startAnimation(AnimationUtils.loadAnimation(mContext,
                R.anim.fade_ins));

        setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        setHeight(ViewGroup.LayoutParams.FILL_PARENT);

        setBackgroundDrawable(new BitmapDrawable());
        // Focusable so the EditText inside the popup can take keyboard input.
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        update();

        Button cancel_code = (Button) view.findViewById(R.id.cancel_bt);
        Button sure_code = (Button) view.findViewById(R.id.zixun_bt);

        final EditText et_yanzheng_code = (EditText) view.findViewById(R.id.no_pass_login_code_et);
        final ImageView yuyin_code_iv = (ImageView) view.findViewById(R.id.yuyin_code_iv);
        RelativeLayout no_pass_yanzheng_code_rly = (RelativeLayout) view.findViewById(R.id.no_pass_yanzheng_code_rly);

        Glide.with(mContext).load("https://user.app.example/user/getCaptcha/code/9/").into(yuyin_code_iv);
        sure_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = et_yanzheng_code.getText().toString();
                // At least two characters are needed: "7" shows the toast, while "72" is passed
                // on. The listener must be set before the user can confirm.
                if (code.length() > 1) {
                    onTureClickListener.onTureClick(code);
                } else {
                    ViewInject.toast("请输入图中数字");
                }
            }
        });

        cancel_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // 点击刷新验证码图片
        no_pass_yanzheng_code_rly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips both the memory and the disk cache, so Glide requests a new image from the
                // same address instead of showing the one cached by the first load.
                Glide.with(mContext).load("https://user.app.example/user/getCaptcha/code/9/")
                        .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(yuyin_code_iv);
            }
        });

    }


    /**
     * 确认按钮点击回调
     */
    public void setOnTureClickListener(OnTureClickListener onTureClickListener) {
        this.onTureClickListener = onTureClickListener;
    }

    public interface OnTureClickListener {
        void onTureClick(String s);
    }


}
