/*
 * Lists a project's hospitals a page at a time, filtered by city and ordered by a chosen sort.
 * newInstance passes an optional first page and a ProjectDetailsBean. initView reads them and
 * wires the city/sort header and load-more. initData either fetches page 1 or shows the given list
 * as page 1, then builds both popups. getProjectDetailsData sends the label ids, listType "2",
 * mPage and mSort. On success it advances mPage and either rebuilds the list, when
 * mProjectHosAdapter is null, or appends to it. A city or sort choice, or setRefreshData, goes
 * through refresh, which resets paging so the next result replaces the list.
 */
package com.module.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import butterknife.BindView;

import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseFragment;
import com.module.commonview.view.BaseCityPopwindows;
import com.module.commonview.view.BaseSortPopupwindows;
import com.module.commonview.view.ScreenTitleView;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.doctor.controller.activity.HosDetailActivity;
import com.module.doctor.model.bean.HosListData;
import com.module.home.controller.activity.ChannelPartsActivity738;
import com.module.home.controller.adapter.ProjectHosAdapter;
import com.module.home.model.api.ProjectDetailsApi;
import com.module.home.model.bean.ProjectDetailsBean;
import com.module.home.model.bean.ProjectDetailsData;
import com.module.other.module.bean.TaoPopItemData;
import com.module.other.netWork.netWork.FinalConstant1;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.nordarel.util.Cfg;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Hospital page of a project's details: the project's hospitals by city and sort, a page at a
 * time (listType "2"); a row opens the hospital.
 */
public class ProjectHospitalFragment extends YMBaseFragment {

    private String TAG = "ProjectHospitalFragment";
    @BindView(R.id.project_hos_screen)
    ScreenTitleView mScreen;
    @BindView(R.id.project_hos_refresh)
    SmartRefreshLayout mHosRefresh;
    @BindView(R.id.project_hos_rec)
    RecyclerView mHosRecycler;
    @BindView(R.id.fragment_project_details_not)
    NestedScrollView mNotData;
    /**
     * Null until initData builds them; togglePop and the header callbacks check for null, so taps
     * before that do nothing.
     */
    private BaseCityPopwindows cityPop;
    private BaseSortPopupwindows sortPop;

    /**
     * First page handed in through the arguments; initView makes it non-null so initData can test
     * its size.
     */
    private ArrayList<HosListData> mFragmentData;
    private ProjectDetailsApi mProjectDetailsApi;
    /**
     * Next page to request, advanced after every successful response; e.g. after page 1 is shown
     * it is 2, so load-more asks for page 2.
     */
    private int mPage = 1;
    /**
     * Default sort id, the same as the first entry of setSortData's list; replaced by the id of
     * the chosen sort item.
     */
    private String mSort = "1";
    /**
     * Supplies the label ids and home source sent with each request and used by getTagId.
     */
    private ProjectDetailsBean detailsBean;
    /**
     * Null means the next successful load builds a new adapter and replaces the list; non-null
     * means pages are appended.
     */
    private ProjectHosAdapter mProjectHosAdapter;
    private OnEventClickListener onEventClickListener;
    //初始化弹框的高度(显示阴影部分)
    private int rawHeight;

    /**
     * Called each time togglePop opens a popup, not when it closes one.
     */
    public interface OnEventClickListener {
        void onPopupWindowClick(PopupWindow pop);
    }

    public static ProjectHospitalFragment newInstance(ArrayList<HosListData> datas, ProjectDetailsBean bean) {
        ProjectHospitalFragment fragment = new ProjectHospitalFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("datas", datas);
        bundle.putParcelable("bean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project_details_hospital;
    }

    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            mFragmentData = getArguments().getParcelableArrayList("datas");
            detailsBean = getArguments().getParcelable("bean");
        }
        // Missing arguments or a missing "datas" entry leave an empty list, so initData fetches
        // page 1 itself.
        if (mFragmentData == null) {
            mFragmentData = new ArrayList<>();
        }
        mScreen.initView(false);
        mScreen.setCityTitle(Utils.getCity());
        mScreen.setOnEventClickListener(new ScreenTitleView.OnEventClickListener1() {
            @Override
            public void onCityClick() {
                // After toggling, the header's city indicator is set from whether the popup is now
                // showing.
                togglePop(cityPop);
                if (cityPop != null) {
                    mScreen.initCityView(cityPop.isShowing());
                }
            }

            @Override
            public void onSortClick() {
                togglePop(sortPop);
                if (sortPop != null) {
                    mScreen.initSortView(sortPop.isShowing());
                }
            }
        });
        mHosRefresh.setEnableFooterFollowWhenLoadFinished(true);
        // Each pull-up requests mPage, which already points past the last page loaded.
        mHosRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                getProjectDetailsData();
            }
        });
    }

    /**
     * Opens a closed popup (folding the channel page's app bar first, and telling the listener)
     * and closes an open one.
     */
    private void togglePop(PopupWindow pop) {
        // Null before initData has built the popups.
        if (pop == null) {
            return;
        }
        if (pop.isShowing()) {
            pop.dismiss();
            return;
        }
        if (getActivity() instanceof ChannelPartsActivity738) {
            ((ChannelPartsActivity738) getActivity()).closeAppBar();
        }
        if (pop instanceof BaseCityPopwindows) {
            // rawHeight is 0 until setRawHeight gives a value, and 0 selects the popup's default
            // showPop.
            if (rawHeight != 0) {
                ((BaseCityPopwindows) pop).showPop(rawHeight);
            } else {
                ((BaseCityPopwindows) pop).showPop();
            }
        } else {
            // Only cityPop and sortPop are passed in, so any popup that is not the city one is
            // treated as the sort one.
            if (rawHeight != 0) {
                ((BaseSortPopupwindows) pop).showPop(rawHeight);
            } else {
                ((BaseSortPopupwindows) pop).showPop();
            }
        }
        if (onEventClickListener != null) {
            onEventClickListener.onPopupWindowClick(pop);
        }
    }

    @Override
    protected void initData(View view) {
        mProjectDetailsApi = new ProjectDetailsApi();
        // An empty list fetches page 1 from the server; e.g. a passed list of 10 hospitals is
        // shown at once and mPage becomes 2.
        if (mFragmentData.size() == 0) {
            getProjectDetailsData();
        } else {
            // The list passed in is page 1.
            mPage++;
            setRecyclerData(mFragmentData);
        }
        cityPop = new BaseCityPopwindows(mContext, mScreen);
        setSortData();
        // Choosing a city saves it under "dw_city", updates the header title, closes the popup and
        // reloads from page 1.
        cityPop.setOnAllClickListener(new BaseCityPopwindows.OnAllClickListener() {
            @Override
            public void onAllClick(String cityName) {
                Cfg.saveStr(mContext, "dw_city", cityName);
                mScreen.setCityTitle(cityName);
                if (cityPop != null) {
                    cityPop.dismiss();
                    mScreen.initCityView(cityPop.isShowing());
                }
                refresh();
            }
        });
        // However the popup closes, the header's city indicator is reset.
        cityPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mScreen.initCityView(false);
            }
        });
    }

    /**
     * 接受回调传递最初始的弹框弹起的高度
     */
    public void setRawHeight(int rawHeight) {
        // Used by togglePop at the next opening; 0 keeps the default popup height.
        this.rawHeight = rawHeight;
    }

    /**
     * App端项目详情页 医院列表数据
     */
    private void getProjectDetailsData() {
        // Clearing first drops the previous request's keys, so a labelID from an earlier bean is
        // not sent when the current bean has none.
        mProjectDetailsApi.getProjectDetailsHashMap().clear();
        mProjectDetailsApi.addData("parentLabelID", detailsBean.getTwoLabelId());
        // labelID is sent only when the four-level id is non-empty; parentLabelID is always sent.
        if (!TextUtils.isEmpty(detailsBean.getFourLabelId())) {
            mProjectDetailsApi.addData("labelID", detailsBean.getFourLabelId());
        }
        mProjectDetailsApi.addData("listType", "2");
        mProjectDetailsApi.addData("homeSource", detailsBean.getHomeSource());
        mProjectDetailsApi.addData("page", "" + mPage);
        mProjectDetailsApi.addData("sort", mSort);
        mProjectDetailsApi.getCallBack(mContext, mProjectDetailsApi.getProjectDetailsHashMap(), new BaseCallBackListener<ProjectDetailsData>() {
            @Override
            public void onSuccess(ProjectDetailsData detailsData) {
                // If the fragment is no longer attached, the response is dropped and mPage is not
                // advanced.
                if (getActivity() == null) {
                    return;
                }
                // mPage advances even when the page comes back empty.
                mPage++;
                ArrayList<HosListData> hospitals = detailsData.getHospitalList();
                if (hospitals == null) {
                    hospitals = new ArrayList<>();
                }
                // An empty page ends load-more; any other page lets the footer load again.
                if (hospitals.size() == 0) {
                    mHosRefresh.finishLoadMoreWithNoMoreData();
                } else {
                    mHosRefresh.finishLoadMore();
                }
                // No adapter yet (first load or after refresh) replaces the list; else the page is
                // appended.
                if (mProjectHosAdapter == null) {
                    // An empty first page hides the list and shows the empty-state view instead.
                    if (hospitals.size() != 0) {
                        mHosRefresh.setVisibility(View.VISIBLE);
                        mNotData.setVisibility(View.GONE);
                        setRecyclerData(hospitals);
                    } else {
                        mHosRefresh.setVisibility(View.GONE);
                        mNotData.setVisibility(View.VISIBLE);
                    }
                } else {
                    // An empty later page appends nothing; only the footer state changes.
                    mProjectHosAdapter.addData(hospitals);
                }
            }
        });
    }

    /**
     * 列表展示数据
     */
    private void setRecyclerData(ArrayList<HosListData> datas) {
        // Each call installs a new layout manager and adapter, replacing whatever the list showed.
        mHosRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mProjectHosAdapter = new ProjectHosAdapter(mContext, datas);
        mHosRecycler.setAdapter(mProjectHosAdapter);
        mProjectHosAdapter.setOnEventClickListener(new ProjectHosAdapter.OnEventClickListener() {
            // pos is zero-based and reported as pos + 1, so the third row logs "3" in the event
            // string, next to the current city and getTagId().
            @Override
            public void onItemClick(View view, HosListData data, int pos) {
                /**---------------------------------------统计代码---------------------------------*/
                YmStatistics.getInstance().tongjiApp(new EventParamData("bms", "channel|hospitallist_" + Utils.getCity() + "_" + getTagId() + "|" + (pos + 1) + "|"
                        + FinalConstant1.NORDAREL_MARKET + "|" + "android"), data.getEvent_params());
                /**------------------------------------统计代码结束---------------------------------------*/
                Intent intent = new Intent(mContext, HosDetailActivity.class);
                // The hospital page is opened with the row's hospital id under "hosid".
                intent.putExtra("hosid", data.getHos_id());
                mContext.startActivity(intent);
            }
        });
    }

    //获取当前标签的ID
    private String getTagId() {
        // The four-level id is used unless it is empty or "0"; e.g. four-level "0" and two-level
        // "12" give "12".
        if (TextUtils.isEmpty(detailsBean.getFourLabelId()) || "0".equals(detailsBean.getFourLabelId())) {
            return detailsBean.getTwoLabelId();
        } else {
            return detailsBean.getFourLabelId();
        }
    }

    /**
     * Does nothing before initData has created mProjectDetailsApi. After that it swaps in the new
     * bean and refresh fetches page 1 from the server; the passed list is stored but not shown
     * directly.
     */
    public void setRefreshData(ArrayList<HosListData> datas, ProjectDetailsBean bean) {
        // Before initData the arguments given to newInstance are used instead.
        if (mProjectDetailsApi != null) {
            this.detailsBean = bean;
            mFragmentData = datas;
            refresh();
        }
    }

    /**
     * 刷新页面
     */
    private void refresh() {
        // Resetting the page, dropping the adapter and clearing the no-more-data state let the
        // next response replace the list and re-enable load-more after an earlier empty page.
        mPage = 1;
        mProjectHosAdapter = null;
        mHosRefresh.setNoMoreData(false);
        getProjectDetailsData();
    }

    /**
     * 排序数据
     */
    private void setSortData() {
        // Each item's first value is the id sent as "sort"; "1" matches the default in mSort.
        List<TaoPopItemData> dataList = new ArrayList<>();
        dataList.add(new TaoPopItemData("1", "智能排序"));
        dataList.add(new TaoPopItemData("5", "案例数多"));
        dataList.add(new TaoPopItemData("8", "评分高"));
        dataList.add(new TaoPopItemData("7", "离我最近"));
        sortPop = new BaseSortPopupwindows(mContext, mScreen, dataList);
        // A choice stores the item's id in mSort, updates the header title and reloads from page
        // 1.
        sortPop.setOnSequencingClickListener(new BaseSortPopupwindows.OnSequencingClickListener() {
            @Override
            public void onSequencingClick(int pos, String str, String title) {
                if (sortPop != null) {
                    sortPop.dismiss();
                    mSort = str;
                    mScreen.initSortView(sortPop.isShowing());
                    mScreen.setSortTitle(title);
                }
                refresh();
            }
        });
        // Any dismissal resets the header's sort indicator.
        sortPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mScreen.initSortView(false);
            }
        });
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnEventClickListener(OnEventClickListener onEventClickListener) {
        this.onEventClickListener = onEventClickListener;
    }
}
