/*
 * Horizontal bar that builds one equal-width tab per addTab call. It keeps two parallel lists, tab
 * data and tab views, whose indices must stay in step. Each tab view holds an icon at child 0 and
 * a label at child 1, and showState and setTabText rely on that order. showState loads the pressed
 * or normal icon with Glide and picks the matching text colour. setCurrentItem repaints every tab
 * and then notifies the listener; a tab tap takes the same path.
 */
package com.module.commonview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nordarel.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom bar of tabs the server describes (title, colours, icon addresses). Selecting a tab,
 * by a tap or setCurrentItem, marks it and tells the listener.
 */
public class CustomTabView extends LinearLayout {

    private final List<TabViewBean> mTabs = new ArrayList<>();
    private final List<View> mTabViews = new ArrayList<>();
    private OnTabCheckListener onTabCheckListener;

    public CustomTabView(Context context) {
        this(context, null);
    }

    public CustomTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public void addTab(TabViewBean tab) {
        // The index is fixed now, before the lists grow, so tab n's click always selects n.
        // Example: after two tabs, the third gets position 2.
        final int position = mTabs.size();
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER);

        ImageView icon = new ImageView(getContext());
        // The 24 dp icon square is converted to pixels for the layout params.
        item.addView(icon, new LayoutParams(Utils.dip2px(getContext(), 24), Utils.dip2px(getContext(), 24)));
        TextView text = new TextView(getContext());
        text.setTextSize(10);
        text.setText(tab.getText());
        item.addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentItem(position);
            }
        });
        // Width 0 with weight 1 splits the bar's width evenly among the tabs.
        addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        mTabs.add(tab);
        mTabViews.add(item);
        // New tabs start unselected, and earlier tabs keep their state; no tab is marked until
        // setCurrentItem.
        showState(position, false);
    }

    /**
     * Marks the tab at position and tells the listener.
     */
    public void setCurrentItem(int position) {
        // Out-of-range positions are ignored, and the listener is not told.
        if (position < 0 || position >= mTabs.size()) {
            return;
        }
        for (int i = 0; i < mTabs.size(); i++) {
            showState(i, i == position);
        }
        // Tapping the tab that is already current still repaints and notifies the listener.
        if (onTabCheckListener != null) {
            onTabCheckListener.onTabSelected(mTabViews.get(position), position);
        }
    }

    public void setTabText(int position, String text) {
        if (position < 0 || position >= mTabs.size()) {
            return;
        }
        // The data and the shown label are updated together so the two lists stay in step.
        mTabs.get(position).setText(text);
        ((TextView) ((LinearLayout) mTabViews.get(position)).getChildAt(1)).setText(text);
    }

    private void showState(int position, boolean selected) {
        TabViewBean tab = mTabs.get(position);
        LinearLayout item = (LinearLayout) mTabViews.get(position);
        ImageView icon = (ImageView) item.getChildAt(0);
        TextView text = (TextView) item.getChildAt(1);
        text.setTextColor(selected ? tab.getSelectColor() : tab.getNormalColor());
        Glide.with(getContext()).load(selected ? tab.getIconPressedResId() : tab.getIconNormalResId()).into(icon);
    }

    public interface OnTabCheckListener {
        void onTabSelected(View view, int position);
    }

    public void setOnTabCheckListener(OnTabCheckListener onTabCheckListener) {
        this.onTabCheckListener = onTabCheckListener;
    }
}
