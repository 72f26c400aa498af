/*
 * Fills the shared yueme_dialog layout with a title, a tip and two button labels in onCreate. The
 * left button only dismisses the dialog. The right button forwards the click to the listener from
 * setBtnClickListener and does not dismiss on its own, so the listener owns closing. The listener
 * is read at click time, so it can be set before or after show.
 */
package com.module.community.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.nordarel.xinxuan.R;

/**
 * 问用户是否把活动加进日历提醒："暂不"关闭，"添加提醒"交给监听（由监听申请权限、写日历、关闭）
 */
public class CalendarReminderDialog extends Dialog {

    private BtnClickListener mBtnClickListener;

    public CalendarReminderDialog(Context context) {
        super(context, R.style.mystyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yueme_dialog);
        ((TextView) findViewById(R.id.nordarel_title)).setText("添加提醒");
        ((TextView) findViewById(R.id.nordarel_tip)).setText("活动开始前会在日历里提醒你，是否添加？");
        Button left = findViewById(R.id.nordarel_left);
        Button right = findViewById(R.id.nordarel_right);
        left.setText("暂不");
        right.setText("添加提醒");
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, tapping the right button does nothing and the dialog stays
                // open.
                if (mBtnClickListener != null) {
                    mBtnClickListener.rightBtnClick(v);
                }
            }
        });
        // Only touches outside the dialog are blocked here, and setCancelable is not changed.
        setCanceledOnTouchOutside(false);
    }

    public interface BtnClickListener {
        void rightBtnClick(View view);
    }

    public void setBtnClickListener(BtnClickListener btnClickListener) {
        mBtnClickListener = btnClickListener;
    }
}
