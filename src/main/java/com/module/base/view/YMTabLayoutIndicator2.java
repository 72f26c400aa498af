/*
 * Adds the given left and right margins to every tab of a TabLayout without touching width or
 * padding, so each tab, and the indicator drawn to its width, shrinks by those margins. The change
 * is posted so it runs once the tabs exist.
 */
package com.module.base.view;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 只给 TabLayout 的每个 tab 加上左右边距，指示器跟着 tab 变窄
 */
public class YMTabLayoutIndicator2 {

    public static YMTabLayoutIndicator2 newInstance() {
        return new YMTabLayoutIndicator2();
    }

    public void reflex(final TabLayout tabLayout, final int leftMargin, final int rightMargin) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
                for (int i = 0; i < strip.getChildCount(); i++) {
                    View tabView = strip.getChildAt(i);
                    // Tab views sit in a LinearLayout strip, so their params are
                    // LinearLayout.LayoutParams. setLayoutParams requests a new layout using the
                    // margins.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                    params.leftMargin = leftMargin;
                    params.rightMargin = rightMargin;
                    tabView.setLayoutParams(params);
                    tabView.invalidate();
                }
            }
        });
    }
}
