/*
 * Shrinks each tab of a TabLayout to the width of its text and sets the given left and right
 * margins, so the underline indicator, which is drawn to the tab's width, matches the text. The
 * work is posted to the TabLayout's queue so it runs after the tabs are attached. findText
 * searches a tab view depth-first for its first TextView.
 */
package com.module.base.view;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 把 TabLayout 的指示器改成和 tab 文字一样宽，tab 之间留出左右边距
 */
public class YMTabLayoutIndicator {

    public static YMTabLayoutIndicator newInstance() {
        return new YMTabLayoutIndicator();
    }

    public void reflex(final TabLayout tabLayout, final int leftMargin, final int rightMargin) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                // Child 0 is treated as the strip that holds the tab views, as the cast and loop
                // assume.
                ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
                for (int i = 0; i < strip.getChildCount(); i++) {
                    View tabView = strip.getChildAt(i);
                    // Padding is cleared so the measured text width becomes the full tab width.
                    tabView.setPadding(0, 0, 0, 0);
                    TextView text = findText(tabView);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                    if (text != null) {
                        // measure(0, 0) uses UNSPECIFIED specs, which gives the text's natural
                        // width whatever size the tab currently has.
                        text.measure(0, 0);
                        params.width = text.getMeasuredWidth();
                        // A weight of 0 stops the LinearLayout from stretching the tab back to an
                        // equal share of the strip.
                        params.weight = 0;
                    }
                    // Margins are applied even when no TextView was found. Such a tab keeps its
                    // old width and only gains spacing.
                    params.leftMargin = leftMargin;
                    params.rightMargin = rightMargin;
                    tabView.setLayoutParams(params);
                    tabView.invalidate();
                }
            }
        });
    }

    /**
     * Returns the view itself if it is a TextView. Otherwise it returns the first match in child
     * order, or null when the subtree has none.
     */
    static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView text = findText(group.getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
