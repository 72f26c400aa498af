/*
 * Shows three collection lists in a ViewPager, one fragment per tab, below a row of three tab
 * headers. initView sets the context, binds the views and the adapter, pushes the top bar below
 * the status bar, and then attaches listeners. Swiping and tapping both go through initTab, which
 * shows the chosen tab's underline and text colour and reports the position to AspectJPath.
 */
package com.module.my.controller.activity;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.module.base.view.YMBaseActivity;
import com.module.commonview.view.CommonTopBar;
import com.module.my.view.fragment.CollectBBsFragment;
import com.module.my.view.fragment.CollectBaikeFragment;
import com.module.my.view.fragment.ColletTaoFragment;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.xinxuan.R;
import com.module.community.statistical.AspectJPath;
import org.aspectj.runtime.reflect.Factory;

public class MyCollectActivity550 extends YMBaseActivity {
    private final String  TAG = "MyCollectActivity550";
    private Context mContext;
    private CommonTopBar mTop;
    private RelativeLayout taoRly;
    private TextView taoTv;
    private View taoLine;
    private RelativeLayout bbsRly;
    private TextView bbsTv;
    private View bbsLine;
    private RelativeLayout baikeRly;
    private TextView baikeTv;
    private View baikeLine;
    private ViewPager mViewPager;
    private TabFragmentPagerAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.acty_collect_550;
    }

    /**
     * Overload with no arguments that calls the Activity lookup; it must run before setListener,
     * which uses the views and the ViewPager assigned here.
     */
    void findViewById() {
        taoRly =  findViewById(R.id.search_tao_rly);
        taoTv =  findViewById(R.id.search_tao_tv);
        taoLine = findViewById(R.id.search_tao_line);

        bbsRly =  findViewById(R.id.search_bbs_rly);
        bbsTv =  findViewById(R.id.search_bbs_tv);
        bbsLine =  findViewById(R.id.search_bbs_line);

        baikeRly =  findViewById(R.id.search_baike_rly);
        baikeTv =  findViewById(R.id.search_baike_tv);
        baikeLine =  findViewById(R.id.search_baike_line);

        mViewPager = findViewById(R.id.mViewPager);
        mTop= findViewById(R.id.collect_top);

        // 绑定Adapter
        mAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        int statusBarHeight = QMUIStatusBarHelper.getStatusbarHeight(mContext);
        ViewGroup.MarginLayoutParams cetParams = (ViewGroup.MarginLayoutParams) mTop.getLayoutParams();
        // Example: a status bar 72 px tall gives the top bar a 72 px top margin, so the bar sits
        // below the status bar.
        cetParams.topMargin = statusBarHeight;
    }

    /**
     * Positions other than 0, 1 and 2 change nothing on screen.
     */
    private void initTab(int curPostion) {
        // Reports the position through AspectJPath.collectTab first; an
        // UnsupportedEncodingException there is printed, and the tab update still runs.
        try { AspectJPath.aspectOf().collectTab(Factory.makeJP(null, this, this, curPostion)); } catch (java.io.UnsupportedEncodingException e) { e.printStackTrace(); } // the aspect's @Before; no weaver runs
        // The chosen tab shows its line and gets colour _33, while the other two hide their lines
        // and get _88.
        if (curPostion==0) {
            taoLine.setVisibility(View.VISIBLE);
            bbsLine.setVisibility(View.GONE);
            baikeLine.setVisibility(View.GONE);
            taoTv.setTextColor(getResources().getColor(R.color._33));
            bbsTv.setTextColor(getResources().getColor(R.color._88));
            baikeTv.setTextColor(getResources().getColor(R.color._88));
        } else if (curPostion==1){
            taoLine.setVisibility(View.GONE);
            bbsLine.setVisibility(View.VISIBLE);
            baikeLine.setVisibility(View.GONE);
            taoTv.setTextColor(getResources().getColor(R.color._88));
            bbsTv.setTextColor(getResources().getColor(R.color._33));
            baikeTv.setTextColor(getResources().getColor(R.color._88));
        }else if (curPostion==2){
            taoLine.setVisibility(View.GONE);
            bbsLine.setVisibility(View.GONE);
            baikeLine.setVisibility(View.VISIBLE);
            taoTv.setTextColor(getResources().getColor(R.color._88));
            bbsTv.setTextColor(getResources().getColor(R.color._88));
            baikeTv.setTextColor(getResources().getColor(R.color._33));
        }
    }

    void setListener() {
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                // Keeps the header in step with swipes; each branch passes the position unchanged,
                // and any other position is ignored.
                if (arg0 == 0) {
                    initTab(0);
                } else if (arg0 == 1) {
                    initTab(1);
                } else if (arg0 == 2) {
                    initTab(2);
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        taoRly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                initTab(0);
                // setCurrentItem also fires onPageSelected when the page actually changes, so
                // initTab can run twice for one tap with the same end state.
                mViewPager.setCurrentItem(0);
            }
        });

        bbsRly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                initTab(1);
                mViewPager.setCurrentItem(1);
            }
        });

        baikeRly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                initTab(2);
                mViewPager.setCurrentItem(2);
            }
        });
    }

    /**
     * Pages are built on demand by position and can be destroyed and recreated as the user moves
     * away, so getItem returns a new fragment each time.
     */
    public class TabFragmentPagerAdapter extends FragmentStatePagerAdapter {

        public TabFragmentPagerAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public int getCount() {

            // Must match the three cases in getItem and the three tab headers.
            return 3;

        }

        @Override
        public Fragment getItem(int position) {

            switch (position) {

                case 0:

                    Fragment fragment1 = new ColletTaoFragment();

                    return fragment1;

                case 1:

                    Fragment fragment2 = new CollectBBsFragment();

                    return fragment2;

                case 2:

                    Fragment fragment3 = new CollectBaikeFragment();

                    return fragment3;


            }
            // Reached only for a position above 2, which getCount never allows.
            return null;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each of the three analytics SDKs gets a matching resume call here and pause call in
        // onPause.
        MobclickAgent.onResume(this);
        StatService.onResume(this);
        TCAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
        TCAgent.onPause(this);
    }

    @Override
    protected void initView() {
        // mContext is set before findViewById, which needs it to read the status bar height.
        mContext = MyCollectActivity550.this;
        findViewById();
        setListener();
    }

    @Override
    protected void initData() {

    }
}
