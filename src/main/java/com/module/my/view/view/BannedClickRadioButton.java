/*
 * Provides a RadioButton that ignores all touches, so its checked state changes only from code.
 */
package com.module.my.view.view;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 描述：禁止用户手动去点选RadioButton
 * 只能通过RadioGroup中的其他RadioButton点选来选中
 * 注意，通过匿名内部类，手动设以下setOnCheckedChangeListener
 * 通过findViewById(R.id.id).performClick();来选中
 **/
public class BannedClickRadioButton extends AppCompatRadioButton {
    public BannedClickRadioButton(Context context) {
        this(context, null);
    }

    public BannedClickRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannedClickRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returning false reports the down event as unhandled, so the rest of that gesture is not
     * delivered here and the button never toggles itself.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 取消本身的触摸消息传递，这样点击时，一个Button的穿透事件是不会传那一下的事件的。
        return false;
    }
}
