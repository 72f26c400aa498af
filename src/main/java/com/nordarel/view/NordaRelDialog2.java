/*
 * Shows a dialog with a message and a single button, both set through the three-argument
 * constructor and applied to the views in onCreate. A click on the button goes to
 * BtnClickListener2.BtnClick. The dialog does not dismiss itself, so the listener must do it.
 */
package com.nordarel.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.nordarel.xinxuan.R;

/**
 * 自定义dialog2(单按钮)
 */

public class NordaRelDialog2 extends Dialog implements View.OnClickListener {

    Context context;
    private TextView mTip;
    private Button mButton;
    private String mMessage;
    private String mButtonMsg;
    private BtnClickListener2 mBtnClickListener2;


    public NordaRelDialog2(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * rightMsg becomes the text of the only button.
     */
    public NordaRelDialog2(Context context, String message, String rightMsg) {
        super(context, R.style.mystyle);
        this.context = context;
        mMessage = message;
        mButtonMsg = rightMsg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.nordarel_dialog2);

        mTip = (TextView) findViewById(R.id.nordarel_tip);
        mButton = (Button) findViewById(R.id.nordarel_button);


        mTip.setText(mMessage);

        mButton.setText(mButtonMsg);

        // The click only calls the listener. With no listener set, tapping the button leaves the
        // dialog open.
        mButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nordarel_button:
                if (mBtnClickListener2 != null) {
                    mBtnClickListener2.BtnClick();
                }
                break;

        }
    }

    /**
     * 点击监听事件
     */
    public interface BtnClickListener2 {
        //按钮点击
        void BtnClick();

    }

    public void setBtnClickListener(BtnClickListener2 mBtnClickListener2) {
        this.mBtnClickListener2 = mBtnClickListener2;
    }
}
