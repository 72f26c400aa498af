/*
 * Keeps one index, selected, that the click handlers and select() share. The constructor builds
 * one equal-width tab per name. Each click listener compares its captured index against selected,
 * and select() recolours every tab from that index.
 */
package com.module.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordarel.xinxuan.R;

/**
 * Sort tabs over a diary list: 推荐 (sort "1", chosen at first), 人气 ("2"), 热门 ("3") and
 * 最新 ("4"). Tapping another tab marks it and hands its sort to the listener.
 */
public class DiaryScreeningView extends LinearLayout {

    private static final String[] NAMES = {"推荐", "人气", "热门", "最新"};
    private final TextView[] tabs = new TextView[NAMES.length];
    /**
     * An index into tabs and NAMES, from 0 to 3; the reported sort is this index plus one.
     */
    private int selected = 0;
    private OnClickCallBackListener onClickCallBackListener;

    public DiaryScreeningView(Context context) {
        this(context, null);
    }

    public DiaryScreeningView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < NAMES.length; i++) {
            // Copied into a final local so each listener keeps its own tab's index, since an
            // anonymous class cannot capture the changing loop variable.
            final int index = i;
            TextView tab = new TextView(context);
            tab.setText(NAMES[i]);
            tab.setTextSize(14);
            tab.setGravity(Gravity.CENTER);
            int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
            tab.setPadding(0, padding, 0, padding);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the tab that is already chosen is ignored, so the listener fires
                    // only on a real change.
                    if (index == selected) {
                        return;
                    }
                    select(index);
                    if (onClickCallBackListener != null) {
                        onClickCallBackListener.onClick(String.valueOf(index + 1));
                    }
                }
            });
            tabs[i] = tab;
            // A width of 0 with weight 1 splits the row evenly among the four tabs.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // The initial select(0) colours the tabs without calling the listener.
        select(0);
    }

    private void select(int index) {
        selected = index;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.tab_tag : R.color._33));
        }
    }

    public void setOnClickCallBackListener(OnClickCallBackListener onClickCallBackListener) {
        this.onClickCallBackListener = onClickCallBackListener;
    }

    public interface OnClickCallBackListener {
        void onClick(String sort);
    }
}
