/*
 * Shows a channel page: a top header fragment above a four-tab pager of project, hospital, doctor
 * and diary lists, all filled from one project-details request built from the ProjectDetailsBean.
 * The bean comes in through the fragment arguments, setDetailsBean or a code-1 ChannelBottomEvent,
 * and each of these refetches the details. The first successful response creates the header and
 * the four tab fragments. Later responses push the new data into the fragments that already exist.
 * The app bar's collapse state moves the pager below the status bar, and EventBus registration
 * follows the fragment's create and destroy calls.
 */
package com.module.home.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.AppBarStateChangeListener;
import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseFragment;
import com.module.base.view.YMTabLayoutAdapter;
import com.module.base.view.YMTabLayoutIndicator2;
import com.module.commonview.view.TaoScreenTitleView;
import com.module.event.ChannelBottomEvent;
import com.module.home.controller.activity.ChannelFourActivity;
import com.module.home.controller.activity.ChannelPartsActivity;
import com.module.home.model.api.ProjectDetailsApi;
import com.module.home.model.bean.ProjectDetailsBean;
import com.module.home.model.bean.ProjectDetailsData;
import com.module.home.view.LoadingProgress;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChannelBottomFragment extends YMBaseFragment {

    @BindView(R.id.channel_appbar)                AppBarLayout    mAppBarLayout;
    @BindView(R.id.fragment_bottom_channel_tab)   TabLayout       mTabLayout;
    @BindView(R.id.fragment_bottom_channel_pager) ViewPager       mViewPager;

    private List<String>       mPageTitleList  = new ArrayList<>();
    private List<YMBaseFragment> mFragmentList   = new ArrayList<>();
    private ProjectDetailsApi   mProjectDetailsApi;
    private ProjectDetailsBean  detailsBean;

    private ChannelFourScrollFrament    channelFourScrollFrament;
    private ChannelPartsScrollFrament   channelPartsScrollFrament;

    public static final String TAG = "ChannelBottomFragment";

    /**
     * Runs on the main thread because both cases touch views. Code 0 collapses the app bar with
     * animation. Code 1 replaces the current bean and refetches, so the header and tabs refresh in
     * place. Other codes and a code 1 with null data are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChannelBottomEvent event) {
        switch (event.getCode()){
            case 0:
                if (mAppBarLayout != null)mAppBarLayout.setExpanded(false, true);
                break;
            case 1:
                if (event.getData() != null){
                    detailsBean = (ProjectDetailsBean) event.getData();
                    getProjectDetailsData();
                }
                break;
        }
    }

    /**
     * The bean is stored under the "bean" key, which initView reads back, so the fragment survives
     * recreation with its arguments.
     */
    public static ChannelBottomFragment newInstance(ProjectDetailsBean bean){
        ChannelBottomFragment fragment = new ChannelBottomFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean",bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bottom_channel_view;
    }

    @Override
    protected void initView(View view) {
        // The bean is read here, before initData runs the first fetch that needs it.
        if (getArguments() != null){
            detailsBean = getArguments().getParcelable("bean");
        }
        mDialog = new LoadingProgress(mContext);
        mPageTitleList.add("精选");
        mPageTitleList.add("医院");
        mPageTitleList.add("医生");
        mPageTitleList.add("日记");

        // The adapter starts with the four titles but an empty fragment list. setTabLayout swaps
        // in a full adapter once the first response arrives.
        YMTabLayoutAdapter adapter = new YMTabLayoutAdapter(getChildFragmentManager(),mPageTitleList,mFragmentList);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);

        // The indicator is adjusted after setupWithViewPager, because that call rebuilds the tabs
        // it acts on.
        YMTabLayoutIndicator2.newInstance().reflex(mTabLayout, Utils.dip2px(1), Utils.dip2px(1));
        setTabStyle();

        // A limit of four keeps every page of the four-tab pager alive once created, so switching
        // tabs does not rebuild the list fragments.
        mViewPager.setOffscreenPageLimit(4);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    if (tab != null) {
                        View customView = tab.getCustomView();
                        TextView view = customView.findViewById(R.id.tv_tab);
                        view.setTextColor(ContextCompat.getColor(mContext, R.color._33));
                        view.setTextSize(17);
                        view.setTypeface(Typeface.DEFAULT_BOLD);
                        tab.setCustomView(customView);
                    }
                    mViewPager.setCurrentItem(tab.getPosition());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null) {
                    try {
                        View customView = tab.getCustomView();
                        TextView view = customView.findViewById(R.id.tv_tab);
                        view.setTextColor(ContextCompat.getColor(mContext, R.color._33));
                        view.setTextSize(15);
                        view.setTypeface(Typeface.DEFAULT);
                        tab.setCustomView(customView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // This listener only logs the offset together with the inherited statusbarHeight.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                Log.i("302", i + "///" + statusbarHeight);
            }
        });

        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // When fully collapsed, the pager gets a top margin equal to the status bar height
                // so its content sits below the status bar. Expanded and idle states put the
                // margin back to zero.
                switch (state) {
                    case EXPANDED: {
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mViewPager.getLayoutParams();
                        layoutParams.topMargin = 0;
                        mViewPager.setLayoutParams(layoutParams);
                        break;
                    }
                    case COLLAPSED: {
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mViewPager.getLayoutParams();
                        layoutParams.topMargin = statusbarHeight;
                        mViewPager.setLayoutParams(layoutParams);
                        break;
                    }
                    case IDLE: {
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mViewPager.getLayoutParams();
                        layoutParams.topMargin = 0;
                        mViewPager.setLayoutParams(layoutParams);
                        break;
                    }
                }
            }
        });
    }

    @Override
    protected void initData(View view) {
        // The API object must exist before any fetch, because getProjectDetailsData writes its
        // parameters into it.
        mProjectDetailsApi = new ProjectDetailsApi();
        getProjectDetailsData();
    }

    /**
     * 修改TabLayout的样式
     */
    private void setTabStyle(){
        // Gives each existing tab an inflated custom title view, with the first tab in the
        // selected style. It reads mPageTitleList by tab index, so the tab count must not exceed
        // the four titles.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = mTabLayout.getTabAt(i);
            if (tabAt != null) {
                View tabView = LayoutInflater.from(mContext).inflate(R.layout.item_tablayout, null);
                TextView tvTabTitle = (TextView) tabView.findViewById(R.id.tv_tab);
                tvTabTitle.setText(mPageTitleList.get(i));
                if (i == 0) {
                    TextView view = (TextView) tabView.findViewById(R.id.tv_tab);
                    view.setTextColor(ContextCompat.getColor(mContext, R.color._33));
                    view.setTextSize(17);
                    view.setTypeface(Typeface.DEFAULT_BOLD);
                }else{
                    TextView view = (TextView) tabView.findViewById(R.id.tv_tab);
                    view.setTextColor(ContextCompat.getColor(mContext, R.color._33));
                    view.setTextSize(15);
                    view.setTypeface(Typeface.DEFAULT);
                }
                tabAt.setCustomView(tabView);
            }
        }
    }

    /**
     * Each label id is sent only when it is non-empty and not "0". For example, a twoLabelId of
     * "0" and a fourLabelId of "12" send labelID=12 and no parentLabelID. The list type and page
     * are fixed to "1", so every call asks for the first page. The result is applied only while
     * the fragment is attached to an activity, so a late response after detaching does nothing.
     */
    public void getProjectDetailsData(){
        if (!TextUtils.isEmpty(detailsBean.getTwoLabelId()) && !"0".equals(detailsBean.getTwoLabelId())){
            mProjectDetailsApi.addData("parentLabelID",detailsBean.getTwoLabelId());
        }
        if (!TextUtils.isEmpty(detailsBean.getFourLabelId()) && !"0".equals(detailsBean.getFourLabelId())) {
            mProjectDetailsApi.addData("labelID", detailsBean.getFourLabelId());
        }
        mProjectDetailsApi.addData("listType","1");
        mProjectDetailsApi.addData("homeSource",detailsBean.getHomeSource());
        mProjectDetailsApi.addData("page","1");
        mProjectDetailsApi.getCallBack(mContext, mProjectDetailsApi.getProjectDetailsHashMap(), new BaseCallBackListener<ProjectDetailsData>() {
            @Override
            public void onSuccess(ProjectDetailsData projectDetailsData) {
                if (getActivity() != null){
                    setTopData(projectDetailsData);
                    setTabLayout(projectDetailsData);
                }
            }
        });
    }

    /**
     * Chooses the header by host activity. ChannelPartsActivity gets the parts header, which also
     * needs the bean, and any other host gets the four-level header. The first response creates
     * the header and puts it into the fragment_bottom_channel_top container, and later responses
     * reuse it through setData.
     */
    private void setTopData(ProjectDetailsData projectDetailsData) {
        if (getActivity() instanceof ChannelFourActivity){
            if (channelFourScrollFrament == null) {
                channelFourScrollFrament = ChannelFourScrollFrament.newInstance(projectDetailsData);
                setActivityFragment(R.id.fragment_bottom_channel_top,channelFourScrollFrament);
            } else {
                channelFourScrollFrament.setData(projectDetailsData);
            }
        }else if (getActivity() instanceof ChannelPartsActivity){
            if (channelPartsScrollFrament == null) {
                channelPartsScrollFrament = ChannelPartsScrollFrament.newInstance(projectDetailsData,detailsBean);
                setActivityFragment(R.id.fragment_bottom_channel_top,channelPartsScrollFrament);
            } else {
                channelPartsScrollFrament.setData(projectDetailsData,detailsBean);
            }
        }else {
            if (channelFourScrollFrament == null) {
                channelFourScrollFrament = ChannelFourScrollFrament.newInstance(projectDetailsData);
                setActivityFragment(R.id.fragment_bottom_channel_top,channelFourScrollFrament);
            } else {
                channelFourScrollFrament.setData(projectDetailsData);
            }
        }
    }

    /**
     * 给TabLayout填充数据
     * @param projectDetailsData
     */
    private void setTabLayout(ProjectDetailsData projectDetailsData) {
        // An empty fragment list marks the first load. Only then are the four tab fragments built,
        // in the same order as mPageTitleList.
        if (mFragmentList.size() == 0) {
            ProjectSkuFragment skuFragment = ProjectSkuFragment.newInstance(projectDetailsData.getTaoList(), projectDetailsData.getComparedConsultative(), projectDetailsData.getRecommend_tao_list(),detailsBean);
            ProjectHospitalFragment hospitalFragment = ProjectHospitalFragment.newInstance(projectDetailsData.getHospitalList(),detailsBean);
            ProjectDoctorFragment doctorFragment = ProjectDoctorFragment.newInstance(projectDetailsData.getDoctorsList(),detailsBean);

            mFragmentList.add(skuFragment);
            mFragmentList.add(hospitalFragment);
            mFragmentList.add(doctorFragment);
            ProjectDiaryFragment diaryFragment = ProjectDiaryFragment.newInstance(projectDetailsData.getDiaryList(),detailsBean);
            mFragmentList.add(diaryFragment);


            // A new adapter replaces the empty one from initView. setupWithViewPager then
            // recreates the tabs, which is why the indicator and setTabStyle are applied again
            // below.
            YMTabLayoutAdapter adapter = new YMTabLayoutAdapter(getChildFragmentManager(),mPageTitleList,mFragmentList);
            mViewPager.setAdapter(adapter);
            mTabLayout.setupWithViewPager(mViewPager);

            // Item 0 is the SKU fragment added first. Its mSkuScreen is used only when it is
            // already non-null. Tapping it collapses the app bar, and it is given the status bar
            // height, as are the hospital and doctor pages.
            YMBaseFragment fragment = (YMBaseFragment) adapter.getItem(0);
            if (fragment instanceof ProjectSkuFragment){
                TaoScreenTitleView screenTitleView = ((ProjectSkuFragment) fragment).mSkuScreen;
                if (screenTitleView != null){
                    skuFragment.mSkuScreen.setRawHeight(statusbarHeight);
                    skuFragment.mSkuScreen.setClickListener(new TaoScreenTitleView.ClickListener() {
                        @Override
                        public void onClickListener() {
                            mAppBarLayout.setExpanded(false, true);
                        }
                    });
                }
            }
            if (hospitalFragment != null) hospitalFragment.setRawHeight(statusbarHeight);
            if (doctorFragment != null) doctorFragment.setRawHeight(statusbarHeight);

            YMTabLayoutIndicator2.newInstance().reflex(mTabLayout, Utils.dip2px(1), Utils.dip2px(1));

            setTabStyle();
        }else{
            // On later loads each existing fragment is matched by type and given its slice of the
            // new response together with the current bean, without rebuilding the adapter.
            for (YMBaseFragment mFragment : mFragmentList) {
                if (mFragment instanceof ProjectSkuFragment){
                    ((ProjectSkuFragment)mFragment).setRefreshData(projectDetailsData.getTaoList(),projectDetailsData.getComparedConsultative(),detailsBean);
                }else if (mFragment instanceof ProjectHospitalFragment){
                    ((ProjectHospitalFragment)mFragment).setRefreshData(projectDetailsData.getHospitalList(),detailsBean);
                }else if (mFragment instanceof ProjectDoctorFragment){
                    ((ProjectDoctorFragment)mFragment).setRefreshData(projectDetailsData.getDoctorsList(),detailsBean);
                }else if (mFragment instanceof ProjectDiaryFragment){
                    ((ProjectDiaryFragment)mFragment).setRefreshData(projectDetailsData.getDiaryList(),detailsBean);
                }
            }
        }
    }

    /**
     * Replaces the bean and refetches at once, so it needs initData to have created the API object
     * first.
     */
    public void setDetailsBean(ProjectDetailsBean detailsBean) {
        this.detailsBean = detailsBean;
        getProjectDetailsData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check stops a second registration if onCreate runs again for the same
        // instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
