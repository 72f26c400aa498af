/*
 * Shows a quantity stepper made of a minus button, a count text and a plus button, all inflated
 * from one layout into this LinearLayout. The buttons move value by one inside minValue..maxValue
 * and report each press to the OnButtonClickListenter, with a flag saying whether the step was
 * applied. Tapping the count opens a NumberViewDialog where a number can be typed, and its
 * confirmed result is checked against the same bounds here before it is applied. setValue, subNum
 * and addNum keep the value field and the count text in step, and getValue reads the text back.
 */
package com.module.commonview.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

public class NumberAddSubView extends LinearLayout implements View.OnClickListener {
    private String TAG = NumberAddSubView.class.getSimpleName();
    private Button btn_add, btn_sub;

    private TextView tv_num;
    private int value = 1;
    private int minValue = 1;
    private int maxValue = 10;
    private NumberViewDialog numberViewDialog;
    private Context mContext;
    private boolean isAddSubText = true;//加减时是否设置输入值

    public NumberAddSubView(Context context) {
        this(context, null);
    }

    public NumberAddSubView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The child views must exist before attributes are applied, so initView runs first and
     * initattribute then writes texts, colours and sizes onto the inflated children.
     */
    public NumberAddSubView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
        initattribute(attrs);
    }

    private void initView() {
        inflate(mContext, R.layout.number_add_sub_view, this);//使用本类作为通用的view
        btn_sub = findViewById(R.id.jian_num_bt);
        tv_num = findViewById(R.id.shuliang_num_tv);
        btn_add = findViewById(R.id.jia_num_bt);

        btn_sub.setOnClickListener(this);
        tv_num.setOnClickListener(this);
        btn_add.setOnClickListener(this);
        // The dialog is built with the fields as they stand at this point, before initattribute
        // changes min, max or value.
        numberViewDialog = new NumberViewDialog(mContext, value, minValue, maxValue);
        numberViewDialog.setBtnClickListener(new NumberViewDialog.BtnClickListener() {
            @Override
            public void leftBtnClick() {
                numberViewDialog.dismiss();
            }

            @Override
            public void rightBtnClick(int newValue) {
                // The dialog does not clamp typed input, so the range is checked here: with
                // maxValue 10, confirming 15 calls onButtonAddClick(15, false) and leaves value as
                // it was, while a value in range is applied and reported through onTextViewClick.
                if (newValue > maxValue) {
                    if (onButtonClickListenter != null) {
                        onButtonClickListenter.onButtonAddClick(newValue, false);
                    }
                } else if (newValue < minValue) {
                    if (onButtonClickListenter != null) {
                        onButtonClickListenter.onButtonSubClick(newValue, false);
                    }
                } else {
                    setValue(newValue);
                    if (onButtonClickListenter != null) {
                        onButtonClickListenter.onTextViewClick(value);
                    }
                }
                // The dialog is dismissed whichever branch ran.
                numberViewDialog.dismiss();
            }
        });
    }

    private void initattribute(AttributeSet attrs) {
        if (null != attrs) {
            // Attributes are read by index into the styleable array, so these positions must match
            // its declared order.
            TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.NumberAddSubView);
            // Integer attributes absent from the layout come back as 0, so a layout that passes
            // attrs but omits them ends with min, max and shown value of 0 rather than the field
            // defaults.
            int maxValInt = typedArray.getInt(1, 0);
            int minValInt = typedArray.getInt(0, 0);
            String subBtnText = typedArray.getString(2);
            int nowNumTextInt = typedArray.getInt(3, 0);
            String addBtnTextInt = typedArray.getString(4);

            int subBtnBg = typedArray.getResourceId(5, R.color.white);
            int addBtnBg = typedArray.getResourceId(6, R.color.white);
            int nowNumBg = typedArray.getResourceId(7, R.color._f6);

            int subBtnColor = typedArray.getResourceId(8, R.color._99);
            int nowNumColor = typedArray.getResourceId(9, R.color._33);
            int addBtnColor = typedArray.getResourceId(10, R.color._99);

            int subBtnSize = typedArray.getInt(11, 13);
            int nowNumSize = typedArray.getInt(12, 12);
            int addBtnSize = typedArray.getInt(13, 13);

            isAddSubText = typedArray.getBoolean(14, true);

            setMaxValue(maxValInt);
            setMinValue(minValInt);
            btn_sub.setText(TextUtils.isEmpty(subBtnText) ? "-" : subBtnText);
            setValue(nowNumTextInt);
            btn_add.setText(TextUtils.isEmpty(addBtnTextInt) ? "+" : addBtnTextInt);

            btn_sub.setBackgroundResource(subBtnBg);
            btn_add.setBackgroundResource(addBtnBg);
            tv_num.setBackgroundResource(nowNumBg);

            btn_sub.setTextColor(Utils.getLocalColor(mContext, subBtnColor));
            tv_num.setTextColor(Utils.getLocalColor(mContext, nowNumColor));
            btn_add.setTextColor(Utils.getLocalColor(mContext, addBtnColor));

            btn_sub.setTextSize(TypedValue.COMPLEX_UNIT_SP, subBtnSize);//字体大小单位应该使用sp
            tv_num.setTextSize(TypedValue.COMPLEX_UNIT_SP, nowNumSize);//字体大小单位应该使用sp
            btn_add.setTextSize(TypedValue.COMPLEX_UNIT_SP, addBtnSize);//字体大小单位应该使用sp

            // Recycling must come after the last read from typedArray.
            typedArray.recycle();
        }
    }

    @Override
    public void onClick(View view) {
        // Without a listener the minus and plus buttons do nothing at all, since the step calls
        // sit inside the null checks; the count text still opens the dialog.
        switch (view.getId()) {
            case R.id.jian_num_bt:
                if (onButtonClickListenter != null) {
                    // At the lower bound no step is taken and the listener gets the unchanged
                    // value with isSuc false, e.g. value 1 and min 1 report (1, false).
                    if (value != minValue) {
                        subNum();
                        onButtonClickListenter.onButtonSubClick(value, true);
                    } else {
                        onButtonClickListenter.onButtonSubClick(value, false);
                    }
                }
                break;
            case R.id.jia_num_bt:
                if (onButtonClickListenter != null) {
                    // The same holds at the upper bound: value 10 with max 10 reports (10, false).
                    if (value != maxValue) {
                        addNum();
                        onButtonClickListenter.onButtonAddClick(value, true);
                    } else {
                        onButtonClickListenter.onButtonAddClick(value, false);
                    }
                }
                break;
            case R.id.shuliang_num_tv:
                numberViewDialog.show();
                break;
        }
    }

    /**
     * The displayed text is treated as the source: when isAddSubText is false a step changes value
     * but not the text, and this read puts value back to the shown number. Text that is not an
     * integer would make parseInt throw NumberFormatException.
     */
    public int getValue() {
        String numStr = tv_num.getText().toString();
        if (!TextUtils.isEmpty(numStr)) {
            value = Integer.parseInt(numStr);
        }
        return value;
    }

    /**
     * No bounds check: any int is stored and shown, including ones outside minValue..maxValue.
     */
    public void setValue(int newValue) {
        value = newValue;
        tv_num.setText(newValue + "");
    }

    public int getMinValue() {
        return minValue;
    }

    /**
     * Bounds are only stored; value is not re-clamped, and the dialog keeps the bounds it was
     * built with.
     */
    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    @SuppressLint("SetTextI18n")
    private void subNum() {
        // The guard keeps value from going below minValue, so after the decrement it is at least
        // minValue.
        if (value > minValue) {
            value--;
            if (isAddSubText) {
                if (value < minValue) {
                    tv_num.setText(minValue + "");
                } else {
                    tv_num.setText(value + "");
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void addNum() {
        // Mirror of subNum: the guard stops the increment at maxValue.
        if (value < maxValue) {
            value++;
            if (isAddSubText) {
                if (value > maxValue) {
                    tv_num.setText(maxValue + "");
                } else {
                    tv_num.setText(value + "");
                }
            }
        }
    }

    /**
     * Single listener slot; setting another replaces it, and null stops the stepper buttons from
     * stepping.
     */
    private OnButtonClickListenter onButtonClickListenter;

    public void setOnButtonClickListenter(OnButtonClickListenter onButtonClickListenter) {
        this.onButtonClickListenter = onButtonClickListenter;
    }

    /**
     * isSuc tells whether the change was applied; on false, button presses pass the current value,
     * while dialog input passes the rejected typed number.
     */
    public interface OnButtonClickListenter {
        void onButtonAddClick(int value, boolean isSuc);

        void onButtonSubClick(int value, boolean isSuc);

        void onTextViewClick(int newValue);
    }
}
