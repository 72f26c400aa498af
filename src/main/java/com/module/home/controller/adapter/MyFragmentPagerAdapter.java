/*
 * A FragmentPagerAdapter over two lists matched by index. The page count comes from the fragment
 * list, so titleList needs at least as many entries, or getPageTitle throws for the extra pages.
 */
package com.module.home.controller.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per given fragment, titled by the title at the same index.
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * The fragments arrive already built; FragmentPagerAdapter calls getItem only when the
     * FragmentManager has no fragment for that position yet.
     */
    private List<? extends Fragment> fragmentList;
    private List<String> titleList;

    public MyFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragmentList, List<String> titleList) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titleList = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }
}
