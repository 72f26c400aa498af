/*
 * Shows one drawable above the text at a set size, 24dp square by default, with the radio circle
 * removed. The setters only store values and initView applies them, so it must be called again
 * after changing the drawable or size.
 */
package com.module.commonview.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.nordarel.util.Utils;

/**
 * A bottom-bar button: its icon above the text, drawn at a size of its own (24dp unless set).
 */
public class SizeImageRadioButton extends RadioButton {

    private Drawable mDrawable;
    private int mDrawableWidth;
    private int mDrawableHeight;

    public SizeImageRadioButton(Context context) {
        this(context, null);
    }

    public SizeImageRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.radioButtonStyle);
    }

    public SizeImageRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setButtonDrawable(null);
        // Index 1 is the top compound drawable, e.g. one given as drawableTop in XML; it may be
        // null.
        mDrawable = getCompoundDrawables()[1];
        mDrawableWidth = Utils.dip2px(context, 24);
        mDrawableHeight = Utils.dip2px(context, 24);
        initView();
    }

    public void setDrawable(Drawable drawable) {
        this.mDrawable = drawable;
    }

    public void setDrawableWidth(int drawableWidth) {
        this.mDrawableWidth = drawableWidth;
    }

    public void setDrawableHeight(int drawableHeight) {
        this.mDrawableHeight = drawableHeight;
    }

    /**
     * Puts the icon above the text at the set size.
     */
    public void initView() {
        if (mDrawable != null) {
            // Bounds must be set before setCompoundDrawables, which draws the drawable with the
            // bounds it already has.
            mDrawable.setBounds(0, 0, mDrawableWidth, mDrawableHeight);
        }
        // Runs even with a null drawable, and clears any left, right and bottom drawables either
        // way.
        setCompoundDrawables(null, mDrawable, null, null);
    }
}
