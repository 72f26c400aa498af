// Stand-in for FlycoTabLayout's (com.flyco.tablayout) CommonTabLayout: a row of text tabs with an indicator, switching fragments.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout extends LinearLayout {

    private final ArrayList<CustomTabEntity> tabs = new ArrayList<>();
    private final GradientDrawable indicator = new GradientDrawable();
    private final float density;
    private ArrayList<Fragment> fragments;
    private FragmentActivity activity;
    private OnTabSelectListener listener;
    private int currentTab;
    private float indicatorWidthDp = -1, indicatorHeightDp = 2;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        density = context.getResources().getDisplayMetrics().density;
        indicator.setColor(Color.parseColor("#FF527F"));
    }

    /** One tab per entity; each fragment is added to the container and only the current one shown. */
    public void setTabData(ArrayList<CustomTabEntity> tabEntities, FragmentActivity fa, int containerViewId,
                           ArrayList<Fragment> fragmentList) {
        // The library throws an IllegalStateException when the tab list is null or empty; this
        // stub takes an empty list and simply shows no tabs.
        activity = fa;
        fragments = fragmentList;
        FragmentTransaction ft = fa.getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragmentList) {
            ft.add(containerViewId, fragment).hide(fragment);
        }
        ft.commit();
        tabs.clear();
        tabs.addAll(tabEntities);
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            final int position = i;
            TextView title = new TextView(getContext());
            title.setText(tabs.get(i).getTabTitle());
            title.setGravity(Gravity.CENTER);
            title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position != currentTab) {
                        setCurrentTab(position);
                        if (listener != null) {
                            listener.onTabSelect(position);
                        }
                    } else if (listener != null) {
                        listener.onTabReselect(position);
                    }
                }
            });
            addView(title, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setCurrentTab(Math.min(currentTab, Math.max(0, tabs.size() - 1)));
    }

    public void setCurrentTab(int position) {
        currentTab = position;
        for (int i = 0; i < tabs.size(); i++) {
            int icon = i == position ? tabs.get(i).getTabSelectedIcon() : tabs.get(i).getTabUnselectedIcon();
            getTitleView(i).setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        }
        if (fragments != null && !activity.isFinishing()) {
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < fragments.size(); i++) {
                if (i == position) {
                    ft.show(fragments.get(i));
                } else {
                    ft.hide(fragments.get(i));
                }
            }
            ft.commit();
        }
        // The library, with its default settings, animates the indicator toward the new tab and
        // sets the titles' selected and unselected text colours; this stub only redraws the
        // indicator at the new tab and never changes any text colour.
        invalidate();
    }

    public TextView getTitleView(int position) {
        return (TextView) getChildAt(position);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setIndicatorCornerRadius(float dp) {
        indicator.setCornerRadius(dp * density);
        invalidate();
    }

    /** dp; below 0 the indicator is as wide as its tab. */
    public void setIndicatorWidth(float dp) {
        indicatorWidthDp = dp;
        invalidate();
    }

    public void setIndicatorHeight(float dp) {
        indicatorHeightDp = dp;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        int width = indicatorWidthDp < 0 ? tab.getWidth() : (int) (indicatorWidthDp * density);
        int left = tab.getLeft() + (tab.getWidth() - width) / 2;
        indicator.setBounds(left, getHeight() - (int) (indicatorHeightDp * density), left + width, getHeight());
        indicator.draw(canvas);
    }
}
