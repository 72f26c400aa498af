/*
 * Confirm dialog made fresh for each use through getInstance. initView must be called with the
 * message before show, because the layout and the button wiring are set only there. Both buttons
 * go through this class's onClick, which tells them apart by view id and forwards to the listener
 * without closing, so the listener must dismiss.
 */
package com.module.community.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.nordarel.xinxuan.R;

/**
 * 网页 confirm() 用的确认框：一段提示，左"取消"右"确定"，点按钮只通知监听，由监听决定关闭
 */
public class YueMeiBaseDialog extends Dialog implements View.OnClickListener {

    private BtnClickListener mBtnClickListener;

    private YueMeiBaseDialog(Activity activity) {
        super(activity, R.style.mystyle);
    }

    /**
     * 每次确认都新建一个，和所在的 Activity 绑定
     */
    public static YueMeiBaseDialog getInstance(Activity activity) {
        return new YueMeiBaseDialog(activity);
    }

    /**
     * 设置提示内容，show 之前调用
     */
    public void initView(String message) {
        setContentView(R.layout.yueme_dialog);
        findViewById(R.id.nordarel_title).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.nordarel_tip)).setText(message);
        Button left = findViewById(R.id.nordarel_left);
        Button right = findViewById(R.id.nordarel_right);
        left.setText("取消");
        right.setText("确定");
        left.setOnClickListener(this);
        right.setOnClickListener(this);
        // 必须选一个按钮，网页在等结果
        setCancelable(false);
    }

    @Override
    public void onClick(View v) {
        // Without a listener the buttons do nothing. Since the dialog is not cancelable, it can
        // then be closed only from code.
        if (mBtnClickListener == null) {
            return;
        }
        if (v.getId() == R.id.nordarel_left) {
            mBtnClickListener.leftBtnClick();
        } else {
            mBtnClickListener.rightBtnClick();
        }
    }

    public interface BtnClickListener {
        void leftBtnClick();

        void rightBtnClick();
    }

    public void setBtnClickListener(BtnClickListener btnClickListener) {
        mBtnClickListener = btnClickListener;
    }
}
