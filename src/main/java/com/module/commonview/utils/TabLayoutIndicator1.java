/*
 * Resizes every tab of a TabLayout to fit its title text and sets its side margins, giving tabs
 * flagged as hot extra width. The work is posted to the TabLayout so it runs after layout, when
 * the tab views exist. It reaches the private strip holding the tab views through reflection, then
 * walks its children in step with the given list by index. If the field is missing or cannot be
 * read, the exception is logged and no tab is changed.
 */
package com.module.commonview.utils;

import android.os.Build;
import android.support.design.widget.TabLayout;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.module.community.model.bean.HomeCommunityTagData;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.lang.reflect.Field;
import java.util.List;

/**
 * @描述 按标题文字宽度重新设置各个Tab的宽度和左右间距
 */

public class TabLayoutIndicator1 {
    private String TAG = "TabLayoutIndicator1";

    public static TabLayoutIndicator1 newInstance() {
        return new TabLayoutIndicator1();
    }

    /**
     * viewPageInfoList must have an entry for every tab child, since it is indexed by the child
     * position. Note that the parameter left is applied as the right margin and right as the left
     * margin.
     */
    public void reflex(final TabLayout tabLayout, final int left, final int right, final List<HomeCommunityTagData> viewPageInfoList) {
        //线的宽度是根据 tabView的宽度来设置的
        tabLayout.post(new Runnable() {

            @Override
            public void run() {
                try {
                    //拿到tabLayout的slidingTabIndicator属性
                    Log.e(TAG, "Build.VERSION.SDK_INT == " + Build.VERSION.SDK_INT);
                    // getDeclaredField looks only at the runtime class itself, so a subclass of
                    // TabLayout fails here with NoSuchFieldException.
                    Field mTabStripField = tabLayout.getClass().getDeclaredField("slidingTabIndicator");

                    mTabStripField.setAccessible(true);

                    LinearLayout mTabStrip = (LinearLayout) mTabStripField.get(tabLayout);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        int is_hot = 0;
                        if (viewPageInfoList.get(i).getIs_hot() == 1) {
                            is_hot = 1;
                        } else {
                            is_hot = 0;
                        }
                        View tabView = mTabStrip.getChildAt(i);

                        TextView mTextView = (TextView) tabView.findViewById(R.id.comminoty_tab_title);

                        //设置tab的内边距为0
                        tabView.setPadding(0, 0, 0, 0);

                        //获取文字的宽度
                        int width = 0;
                        // Before layout the text view can report width 0. measure(0, 0) then
                        // measures it unconstrained, which gives the natural width of the title.
                        width = mTextView.getWidth();

                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //设置tab宽度和左右间距，热门标签额外加宽

                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        if (is_hot == 1) {
                            // Example: a 100px title with dip2px(20) returning 40 gives a 140px
                            // tab; left = 20px with dip2px(15) = 30 gives -10, which is clamped to
                            // a 0 right margin.
                            params.width = width + Utils.dip2px(20);
                            params.rightMargin = (left - Utils.dip2px(15)) < 0 ? 0 : left - Utils.dip2px(15);
                        } else {
                            params.width = width;
                            params.rightMargin = left;
                        }

                        params.leftMargin = right;

                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    Log.e(TAG, "NoSuchFieldException === " + e.toString());
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    Log.e(TAG, "IllegalAccessException === " + e.toString());
                    e.printStackTrace();
                }
            }
        });

    }

}
