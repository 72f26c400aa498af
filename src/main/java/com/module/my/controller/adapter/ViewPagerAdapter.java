/*
 * Backs the order list tabs with titles and fragments that are set after construction through
 * setters. Until setViewPagerFragments runs, the adapter reports no pages.
 */
package com.module.my.controller.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 订单列表的标签页：先 setTitles、setViewPagerFragments，再交给 ViewPager
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    private String[] mTitles;
    private List<? extends Fragment> mFragments;

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setTitles(String[] titles) {
        mTitles = titles;
    }

    public void setViewPagerFragments(List<? extends Fragment> fragments) {
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list gives zero pages, so the adapter can be attached before its
        // fragments are set.
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // mTitles has to be set, and be at least as long as the fragment list, or this lookup
        // fails.
        return mTitles[position];
    }
}
