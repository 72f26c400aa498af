/*
 * Provides a LinearLayout that inflates custom_tab_item_layout into itself and exposes that
 * layout's two ImageViews as public fields for callers to fill.
 */
package com.module.commonview.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nordarel.xinxuan.R;

public class BottomView extends LinearLayout {
    public ImageView mTabIcon;
    public ImageView mTabTxt;

    /**
     * Each constructor passes on to the three-argument one, so initView runs once for whichever
     * constructor is used.
     */
    public BottomView(Context context) {
        this(context, null);
    }

    public BottomView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this with attach true adds the inflated content as children of this view.
        View inflate = LayoutInflater.from(context).inflate(R.layout.custom_tab_item_layout, this, true);
        mTabIcon = (ImageView) inflate.findViewById(R.id.custom_tab_icon);
        mTabTxt = (ImageView) inflate.findViewById(R.id.custom_tab_text);
    }
}
