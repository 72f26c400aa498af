/*
 * Backs a tabbed ViewPager with a list of fragments and a parallel list of titles, both kept by
 * reference.
 */
package com.module.my.controller.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 标签页 + ViewPager：fragment 和标题按下标一一对应
 */
public class MyFocusPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragmentList;
    private final List<String> titleList;

    /**
     * context is not stored. titles needs at least as many entries as fragmentList, because
     * getPageTitle uses the same index.
     */
    public MyFocusPagerAdapter(Context context, FragmentManager fm, List<Fragment> fragmentList, List<String> titles) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titleList = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // The fragment list alone sets the page count; the title list is never consulted for it.
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }
}
