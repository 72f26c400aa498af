/*
 * Hosts four MyFocusFragment pages in a ViewPager with tabs for users, doctors, hospitals and
 * circles. Each fragment is created with the object-type code that MyFansActivity also uses: "6"
 * user, "1" doctor, "3" hospital, "0" circle. setupWithViewPager keeps the tabs and pages in step,
 * and the extra tab listener's callbacks are empty.
 */
package com.module.my.controller.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.module.my.controller.adapter.MyFocusPagerAdapter;
import com.module.my.view.fragment.MyFocusFragment;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.List;

public class MyFocusActivity extends FragmentActivity {
    private String TAG = "MyFocusActivity";

    private MyFocusActivity mContext;
    private TabLayout mTabSegment;
    private ViewPager mViewPager;

    private List<Fragment> mFragmentList;
    private List<String> mPageTitleList;
    private MyFocusPagerAdapter mPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_focus);
        mContext = this;
        mFragmentList = new ArrayList<>();
        mPageTitleList = new ArrayList<>();
        initView();
    }

    private void initView() {
        mTabSegment = findViewById(R.id.my_focus_tab_segment);
        mViewPager = findViewById(R.id.my_focus_view_pager);
        // Titles must stay in the same order as the fragments added below, since the adapter pairs
        // them by index.
        mPageTitleList.add("用户");
        mPageTitleList.add("医生");
        mPageTitleList.add("医院");
        mPageTitleList.add("圈子");

        // Moving a tab means moving both its title and its fragment, or labels and pages will no
        // longer match.
        mFragmentList.add(MyFocusFragment.newInstance("6"));
        mFragmentList.add(MyFocusFragment.newInstance("1"));
        mFragmentList.add(MyFocusFragment.newInstance("3"));
        mFragmentList.add(MyFocusFragment.newInstance("0"));

        mPagerAdapter = new MyFocusPagerAdapter(mContext, getSupportFragmentManager(), mFragmentList, mPageTitleList);
        mViewPager.setAdapter(mPagerAdapter);
        mTabSegment.setupWithViewPager(mViewPager);
        mTabSegment.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
