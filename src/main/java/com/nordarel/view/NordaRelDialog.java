/*
 * Shows a two-button confirm dialog whose message, button labels and optional title are fixed
 * through the constructors or setters and copied into the views when the dialog is first created.
 * Clicks on either button go to one BtnClickListener as leftBtnClick or rightBtnClick. The dialog
 * never closes itself on a click, so the listener must call dismiss. Touches outside the dialog
 * are ignored.
 */
package com.nordarel.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.module.other.other.EmptyUtils;
import com.nordarel.xinxuan.R;

/**
 * 自定义dialog
 */

public class NordaRelDialog extends Dialog implements View.OnClickListener {

    Context context;
    private TextView mTip;
    private TextView mTitle;
    private Button mLeftBtn;
    private Button mRightBtn;
    private String mMessage;
    private String mTitleMsg;
    private String mLeftMsg;
    private String mRightMsg;
    private BtnClickListener mBtnClickListener;


    public NordaRelDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Uses the custom style and leaves the title unset, so the title view ends up hidden.
     */
    public NordaRelDialog(Context context, String message, String leftMsg, String rightMsg) {
        super(context, R.style.mystyle);
        this.context = context;
        mMessage = message;
        mLeftMsg = leftMsg;
        mRightMsg = rightMsg;
    }

    public NordaRelDialog(Context context, String message, String title, String leftMsg, String rightMsg) {
        super(context, R.style.mystyle);
        this.context = context;
        mMessage = message;
        mLeftMsg = leftMsg;
        mRightMsg = rightMsg;
        mTitleMsg = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Texts are applied only once, here, when the dialog is first shown. Later changes to the
        // fields do not reach the views.
        this.setContentView(R.layout.yueme_dialog);

        mTip = (TextView) findViewById(R.id.nordarel_tip);
        mTitle = (TextView) findViewById(R.id.nordarel_title);
        mLeftBtn = (Button) findViewById(R.id.nordarel_left);
        mRightBtn = (Button) findViewById(R.id.nordarel_right);

        mTip.setText(mMessage);
        // The title is shown only when EmptyUtils.isEmpty reports it non-empty; otherwise the view
        // is GONE so it takes no space.
        if (!EmptyUtils.isEmpty(mTitleMsg)) {
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setText(mTitleMsg);
        } else {
            mTitle.setVisibility(View.GONE);
        }

        mLeftBtn.setText(mLeftMsg);
        mRightBtn.setText(mRightMsg);

        mLeftBtn.setOnClickListener(this);
        mRightBtn.setOnClickListener(this);
        // Only a touch outside is blocked here; the back key still follows the Dialog's own
        // cancelable setting.
        this.setCanceledOnTouchOutside(false);

    }

    @Override
    public void onClick(View v) {
        // Ids other than the two buttons fall through. A click with no listener set does nothing
        // and leaves the dialog open.
        switch (v.getId()) {
            case R.id.nordarel_left:
                if (mBtnClickListener != null) {
                    mBtnClickListener.leftBtnClick();
                }
                break;
            case R.id.nordarel_right:
                if (mBtnClickListener != null) {
                    mBtnClickListener.rightBtnClick();
                }

                break;
        }
    }

    /**
     * 点击监听事件
     */
    public interface BtnClickListener {
        //左按钮点击
        void leftBtnClick();
        //右按钮点击
        void rightBtnClick();
    }

    public void setBtnClickListener(BtnClickListener mBtnClickListener) {
        this.mBtnClickListener = mBtnClickListener;
    }

    /**
     * Like the other two setters, this only shows if called before the first show(), since
     * onCreate reads the fields just once; no setter exists for the title.
     */
    public void setmMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public void setmLeftMsg(String mLeftMsg) {
        this.mLeftMsg = mLeftMsg;
    }

    public void setmRightMsg(String mRightMsg) {
        this.mRightMsg = mRightMsg;
    }
}
