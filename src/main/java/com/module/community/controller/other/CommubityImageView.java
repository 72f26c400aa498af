/*
 * Image view that keeps itself square by setting its height to its measured width.
 */
package com.module.community.controller.other;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 社区里的方形图片：高度跟宽度一样
 */
public class CommubityImageView extends ImageView {

    public CommubityImageView(Context context) {
        super(context);
    }

    public CommubityImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommubityImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The normal measure pass fixes the width first, and the height spec is then ignored, so a
        // view measured 300 px wide ends up 300 × 300.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
