/*
 * Feeds a ViewPager with fragments and titles taken from parallel lists, all indexed by page
 * position, so the lists must stay the same length. getTabItemView builds a custom tab view for
 * one position. It shows a numbered badge when the matching badge count is positive, and shifts
 * the title left by a different amount depending on whether the badge is shown.
 */
package com.module.home.controller.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.module.home.view.BadgeView;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.List;

public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {
    private Context mContext;
    private List<Fragment> mFragmentList;
    private List<String> mPageTitleList;
    private List<Integer> mBadgeCountList;

    public SimpleFragmentPagerAdapter(Context context, FragmentManager fm, List<Fragment> fragmentList, List<String> pageTitleList, List<Integer> badgeCountList) {
        super(fm);
        this.mContext = context;
        this.mFragmentList = fragmentList;
        this.mPageTitleList = pageTitleList;
        this.mBadgeCountList = badgeCountList;
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    /**
     * The empty body skips FragmentPagerAdapter's detach step, so pages moved out of range stay
     * attached to the FragmentManager.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mPageTitleList.get(position);
    }

    public View getTabItemView(int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.tab_layout_item, null);
        TextView tv = (TextView)view.findViewById(R.id.textview);
        tv.setText(mPageTitleList.get(position));

        LinearLayout.LayoutParams LayoutParams = (LinearLayout.LayoutParams)tv.getLayoutParams();

        View badge = view.findViewById(R.id.badgeview_target);

        // The badge count must be non-null at this position. A count of 0 or less hides the badge
        // but keeps its space with INVISIBLE.
        if (mBadgeCountList.get(position) > 0) {
            badge.setVisibility(View.VISIBLE);

            // The title is pulled 30 dp left when the badge is shown and 10 dp when it is not.
            LayoutParams.setMargins(-Utils.dip2px(mContext, 30), 0, 0, 0);

            //角标挂在目标控件上
            BadgeView badgeView = new BadgeView(mContext);
            badgeView.setTargetView(badge);

            badgeView.setBadgeMargin(0, 6, 6, 0);
            badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 7);

            badgeView.setText(formatBadgeNumber(mBadgeCountList.get(position)));
        } else {
            badge.setVisibility(View.INVISIBLE);

            LayoutParams.setMargins(-Utils.dip2px(mContext, 10), 0, 0, 0);
        }

        return view;
    }

    /**
     * Returns null for 0 or less, the plain number for 1–99, and "99+" from 100 up. For example, 7
     * gives "7" and 150 gives "99+".
     */
    public static String formatBadgeNumber(int num) {
        if (num <= 0) {
            return null;
        } else if (num < 100) {
            return Integer.toString(num);
        } else {
            return "99+";
        }
    }
}
