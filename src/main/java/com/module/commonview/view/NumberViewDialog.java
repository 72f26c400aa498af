/*
 * Presents a modal number editor: an editable numeric field between minus and plus buttons, plus a
 * cancel and a confirm button. The value field follows the field text through a TextWatcher, and
 * the step buttons change both within minValue..maxValue. Confirming hands the current value to
 * the BtnClickListener, which decides whether to accept it. The dialog itself never clamps typed
 * input and never dismisses itself.
 */
package com.module.commonview.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.nordarel.xinxuan.R;

public class NumberViewDialog extends Dialog implements View.OnClickListener {

    Context context;
    private Button mViewSub;
    private Button mViewAdd;
    private Button mLeftBtn;
    private Button mRightBtn;
    private EditText mViewTitle;

    private BtnClickListener mBtnClickListener;
    private int value;
    private int minValue;
    private int maxValue;

    /**
     * Bounds and start value are copied once; nothing here updates them later.
     */
    public NumberViewDialog(Context context, int value, int minValue, int maxValue) {
        super(context, R.style.mystyle);
        this.context = context;
        this.value = value;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialog runs onCreate once, on first show, so the field starts from the constructor value
        // only then; later shows keep whatever was last typed or stepped.
        setContentView(R.layout.number_view_dialog);

        mViewSub = findViewById(R.id.number_view_sub);
        mViewTitle = findViewById(R.id.number_view_title);
        mViewAdd = findViewById(R.id.number_view_add);

        mLeftBtn = findViewById(R.id.number_view_left);
        mRightBtn = findViewById(R.id.ynumber_view_right);
        mViewTitle.setInputType(InputType.TYPE_CLASS_NUMBER);
        mViewTitle.setText(value + "");//初始数量
        mLeftBtn.setText("我在想想");
        mRightBtn.setText("确定");

        mViewSub.setOnClickListener(this);
        mViewAdd.setOnClickListener(this);
        mLeftBtn.setOnClickListener(this);
        mRightBtn.setOnClickListener(this);

        // Touches outside the window do not cancel the dialog.
        setCanceledOnTouchOutside(false);

        mViewTitle.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any text that fails to parse, such as an empty field after deleting every digit,
                // makes value 0, and confirming then sends 0.
                try {
                    value = Integer.parseInt(mViewTitle.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    value = 0;
                }

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.number_view_sub:
                subNum();
                break;
            case R.id.number_view_add:
                addNum();
                break;
            case R.id.number_view_left:
                if (mBtnClickListener != null) {
                    mBtnClickListener.leftBtnClick();
                }

                break;
            case R.id.ynumber_view_right:
                if (mBtnClickListener != null) {
                    // The value is passed unchecked: a typed 15 with max 10 arrives as 15.
                    mBtnClickListener.rightBtnClick(value);
                }
                break;
        }
    }

    /**
     * 数量减1
     */
    private void subNum() {
        // Steps start from value, which may already lie outside the bounds after typing: with max
        // 10 and a typed 15, plus does nothing and minus gives 14. Setting the text also fires the
        // TextWatcher, which parses the same number back into value.
        if (value > minValue) {
            value--;
            mViewTitle.setText(value + "");
        }
    }

    /**
     * 数量加1
     */
    private void addNum() {
        // Same bounds rule in the other direction, stopping at maxValue.
        if (value < maxValue) {
            value++;
            mViewTitle.setText(value + "");
        }
    }

    public void setBtnClickListener(BtnClickListener btnClickListener) {
        mBtnClickListener = btnClickListener;
    }

    public interface BtnClickListener {
        void leftBtnClick();

        void rightBtnClick(int newValue);
    }

}
