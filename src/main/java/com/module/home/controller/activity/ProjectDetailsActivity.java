/*
 * Builds a tabbed pager of ProjectDetailsFragment pages for one first-level label: initView
 * creates the pager in code and adds it to a container, and initData fetches the second-level
 * tags, making one page and tab title per tag. Because the pager is created in code, its view id
 * is generated, saved in the instance state and restored in onCreate. FragmentPagerAdapter tags
 * its fragments with the pager id, so keeping the same id lets restored fragments be found again
 * after recreation.
 */
package com.module.home.controller.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseActivity;
import com.module.base.view.YMTabLayoutAdapter;
import com.module.commonview.view.CommonTopBar;
import com.module.home.fragment.ProjectDetailsFragment;
import com.module.home.model.api.ProjectDetailsTagApi;
import com.module.home.model.bean.ProjectDetailsBean;
import com.module.home.model.bean.ProjectDetailsTag;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 一级项目页："id" 是一级标签，"title" 是标题。二级标签（channel/getpartalllabel）各是一页 ProjectDetailsFragment；
 * 页里的头部折叠后才让 mViewPage 左右滑动（setScanScroll）
 */
public class ProjectDetailsActivity extends YMBaseActivity {

    public String oneLabelId;
    public List<ProjectDetailsTag> tagDatas = new ArrayList<>();
    public ScanScrollViewPager mViewPage;
    private TabLayout mTabLayout;
    private String mTitle;
    private static final String KEY_PAGER_ID = "project_details_pager_id";
    private int mPagerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // On a fresh start there is no saved state, so mPagerId stays 0 and initView generates
            // a new id.
            mPagerId = savedInstanceState.getInt(KEY_PAGER_ID, 0);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mViewPage != null) {
            // Saves the generated id so a recreated activity gives its new pager the same id.
            outState.putInt(KEY_PAGER_ID, mViewPage.getId());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_details;
    }

    @Override
    protected void initView() {
        // The id extra may be absent; initData then sends "0".
        oneLabelId = getIntent().getStringExtra("id");
        mTitle = getIntent().getStringExtra("title");
        CommonTopBar top = findViewById(R.id.project_details_top);
        top.setCenterText(mTitle);
        mTabLayout = findViewById(R.id.project_details_tab);
        // Null attrs is acceptable because the pager is built in code rather than inflated from
        // XML.
        mViewPage = new ScanScrollViewPager(mContext, null);
        // Example: the first launch has mPagerId 0 and takes a freshly generated id N; after
        // recreation N is restored and reused, so the old fragments' tags still match.
        mViewPage.setId(mPagerId != 0 ? mPagerId : android.view.View.generateViewId());
        FrameLayout container = findViewById(R.id.project_details_container);
        container.addView(mViewPage, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void initData() {
        Map<String, Object> maps = new HashMap<>();
        // An empty or missing label id is sent as "0".
        maps.put("id", TextUtils.isEmpty(oneLabelId) ? "0" : oneLabelId);
        new ProjectDetailsTagApi().getCallBack(mContext, maps, new BaseCallBackListener<ArrayList<ProjectDetailsTag>>() {
            @Override
            public void onSuccess(ArrayList<ProjectDetailsTag> tags) {
                // The public tagDatas is replaced by the server list, not merged with it.
                tagDatas = tags;
                List<String> titles = new ArrayList<>();
                List<ProjectDetailsFragment> fragments = new ArrayList<>();
                // Each page gets its index i, so page i, tab title i and tagDatas entry i all
                // refer to the same tag.
                for (int i = 0; i < tags.size(); i++) {
                    ProjectDetailsBean bean = new ProjectDetailsBean();
                    bean.setOneLabelId(oneLabelId);
                    bean.setTwoLabelId(tags.get(i).getId());
                    // fourLabelId and homeSource are "0" on every page; only twoLabelId differs
                    // between pages.
                    bean.setFourLabelId("0");
                    bean.setTitle(mTitle);
                    bean.setHomeSource("0");
                    titles.add(tags.get(i).getName());
                    fragments.add(ProjectDetailsFragment.newInstance(null, bean, i));
                }
                mViewPage.setAdapter(new YMTabLayoutAdapter(getSupportFragmentManager(), titles, fragments));
                // Called after setAdapter, so TabLayout builds its tabs from the adapter's page
                // titles at once.
                mTabLayout.setupWithViewPager(mViewPage);
            }
        });
    }

    /**
     * 左右滑动可以关掉的 ViewPager：关掉时只能点页签换页
     */
    public static class ScanScrollViewPager extends ViewPager {

        /**
         * True by default, so swiping works until setScanScroll(false) is called.
         */
        private boolean scanScroll = true;

        public ScanScrollViewPager(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public void setScanScroll(boolean scanScroll) {
            this.scanScroll = scanScroll;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            // When scanScroll is false, both touch methods return false without calling super, so
            // the pager neither takes touches from its children nor pages by drag; setCurrentItem,
            // which tab taps use, still works.
            return scanScroll && super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return scanScroll && super.onTouchEvent(ev);
        }
    }
}
