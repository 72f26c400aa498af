/*
 * Shows the user's orders as a five-tab pager, with one OrderVpFragment per title in mTitles and
 * the tab strip bound to the pager. onCreate reads the "item" extra first, then builds the
 * fragments, then wires the views. That order gives the adapter the full fragment list and lets
 * the starting tab be selected right after binding.
 */
package com.module.my.controller.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.module.commonview.view.CommonTopBar;
import com.module.my.controller.adapter.ViewPagerAdapter;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;

import org.kymjs.aframe.ui.BindView;

public class MyOrdersActivity extends FragmentActivity {
    private final String TAG = "MyOrdersActivity";
    @BindView(id = R.id.wan_beautifu_linearlayout4, click = true)
    private LinearLayout contentWeb;
    private CommonTopBar mTop;
    private MyOrdersActivity mContex;
    private TabLayout mOrderTablayout;
    private ViewPager mOrderViewPager;
    private String[] mTitles = {"全部", "待支付","待消费", "已使用","退款"};
    private ArrayList<OrderVpFragment> mVpFragments = new ArrayList<>();
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acty_my_order);
        mContex = this;
        // A missing extra gives 0, the first tab. For example, item=3 later opens the fourth tab,
        // "已使用".
        type = getIntent().getIntExtra("item", 0);
        initFragments();
        initView();
        initEvent();
    }

    private void initFragments() {
        for (int i = 0; i < mTitles.length; i++) {
            // Each fragment gets its tab index as a string, "0" to "4", so fragments and titles
            // line up by position.
            OrderVpFragment orderVpFragment = OrderVpFragment.newInstance(i + "");
            mVpFragments.add(orderVpFragment);
        }
    }

    private void initView() {
        mTop = (CommonTopBar) findViewById(R.id.my_order_top);
        mOrderTablayout = (TabLayout) findViewById(R.id.order_tablelayout);
        mOrderViewPager = (ViewPager) findViewById(R.id.order_viewpager);
        mTop.setCenterText("我的订单");
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.setTitles(mTitles);
        viewPagerAdapter.setViewPagerFragments(mVpFragments);
        mOrderViewPager.setAdapter(viewPagerAdapter);
        mOrderTablayout.setupWithViewPager(mOrderViewPager);
        // This runs after setupWithViewPager so the tab strip follows the chosen page. A value of
        // 0 needs no call because the pager already starts there.
        if (type != 0) {
            mOrderViewPager.setCurrentItem(type);
        }
        mTop.setLeftViewClickListener(new CommonTopBar.ClickCallBack() {
            @Override
            public void onClick(View view) {
               MyOrdersActivity.this.onBackPressed();
            }
        });
    }

    private void initEvent() {
        // All three callbacks are empty, so selecting a tab triggers no extra work here.
        mOrderTablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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

    /**
     * Closes this screen after the default back handling has run.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }
}
