/*
 * Shows a paged list of doctors for one project label, with city, sort and doctor-kind filters
 * opened as popups from a filter bar above the list. The caller hands over a first page of doctors
 * and a bean holding the label ids and source through newInstance. initView reads these back and
 * wires the bar and load-more, and initData then either shows that page or fetches page 1 itself.
 * Every fetch goes through getProjectDetailsData, which builds its request from the shared mPage,
 * mSort and mKindId, then either creates the adapter or appends to it. Picking a city, sort or
 * kind, or calling setRefreshData from outside, goes through refresh, which rebuilds the list from
 * page 1.
 */
package com.module.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import com.module.doctor.controller.activity.DoctorDetailsActivity592;
import com.module.doctor.model.bean.DocListData;
import com.module.home.controller.activity.ChannelPartsActivity738;
import com.module.home.controller.adapter.ProjectDocAdapter;
import com.module.home.model.api.ProjectDetailsApi;
import com.module.home.model.bean.ProjectDetailsBean;
import com.module.home.model.bean.ProjectDetailsData;
import com.module.my.model.bean.ProjcetList;
import com.module.other.module.bean.TaoPopItemData;
import com.module.other.netWork.netWork.FinalConstant1;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.nordarel.util.Cfg;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProjectDoctorFragment extends YMBaseFragment {

    private String TAG = "ProjectDoctorFragment";
    @BindView(R.id.project_doc_screen)
    ScreenTitleView mScreen;
    @BindView(R.id.project_doc_refresh)
    SmartRefreshLayout mDocRefresh;
    @BindView(R.id.project_doc_rec)
    RecyclerView mDocRecycler;
    @BindView(R.id.fragment_project_details_not)
    NestedScrollView mNotData;
    /**
     * Null until initData builds them, so the bar's click handlers do nothing while they are null.
     */
    private BaseCityPopwindows cityPop;
    private BaseSortPopupwindows sortPop;
    private BaseSortPopupwindows kindPop;

    //参数数据的获取
    private ArrayList<DocListData> mFragmentData;
    //接口调用
    private ProjectDetailsApi mProjectDetailsApi;
    //页码
    private int mPage = 1;
    /**
     * Id of the chosen sort item, sent as the sort parameter; it starts at "1", the id of the
     * first item in setSortData.
     */
    private String mSort = "1";
    /**
     * Id of the chosen kind item, sent as the kind parameter; it starts at "0", the first item in
     * setKindData, whose name is also set as the initial bar title.
     */
    private String mKindId = "0";
    //项目详情数据
    private ProjectDetailsBean detailsBean;
    private ProjectDocAdapter mProjectDocAdapter;
    private ArrayList<ProjcetList> kindStr = new ArrayList<>();
    //弹框显示时的回调
    private OnEventClickListener onEventClickListener;
    //初始化弹框的高度(显示阴影部分)
    private int rawHeight;

    /**
     * Called with a popup right after the filter bar has shown it, and not when it is dismissed.
     */
    public interface OnEventClickListener {
        void onPopupWindowClick(PopupWindow pop);
    }

    /**
     * Stores the page and bean in the arguments under "datas" and "bean", the keys initView reads
     * back, so both must be Parcelable.
     */
    public static ProjectDoctorFragment newInstance(ArrayList<DocListData> datas, ProjectDetailsBean bean) {
        ProjectDoctorFragment projectDoctorFragment = new ProjectDoctorFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("datas", datas);
        bundle.putParcelable("bean", bean);
        projectDoctorFragment.setArguments(bundle);
        return projectDoctorFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project_details_doctor;
    }

    @Override
    protected void initView(View view) {
        // Without arguments both fields stay null, and initData then calls size() on
        // mFragmentData, so the fragment is expected to come from newInstance.
        if (getArguments() != null) {
            mFragmentData = getArguments().getParcelableArrayList("datas");
            detailsBean = getArguments().getParcelable("bean");
        }
        Log.e(TAG, "mFragmentData == " + mFragmentData);
        mScreen.initView(true);
        mScreen.setCityTitle(Utils.getCity());
        // All three handlers follow one pattern: an open popup is dismissed; a closed one is shown
        // after collapsing the host's app bar and is then reported to onEventClickListener.
        // Afterwards the bar redraws its arrow state from isShowing().
        mScreen.setOnEventClickListener(new ScreenTitleView.OnEventClickListener() {
            @Override
            public void onCityClick() {
                /** 城市弹出框 */
                if (cityPop != null) {
                    if (cityPop.isShowing()) {
                        cityPop.dismiss();
                    } else {
                        ChannelPartsActivity738 channelPartsActivity = (ChannelPartsActivity738) getActivity();
                        // getActivity() returns null once the fragment is detached, so the app-bar
                        // call is skipped then.
                        if (channelPartsActivity != null) {
                            channelPartsActivity.closeAppBar();
                        }
                        // A rawHeight of 0 means no height was passed through setRawHeight, so the
                        // popup uses its default showPop() placement.
                        if (rawHeight != 0) {
                            cityPop.showPop(rawHeight);
                        } else {
                            cityPop.showPop();
                        }
                        if (onEventClickListener != null) {
                            onEventClickListener.onPopupWindowClick(cityPop);
                        }
                    }
                    mScreen.initCityView(cityPop.isShowing());
                }
            }

            @Override
            public void onSortClick() {
                /** 排序弹出框 */
                if (sortPop != null) {
                    if (sortPop.isShowing()) {
                        sortPop.dismiss();
                    } else {
                        ChannelPartsActivity738 channelPartsActivity = (ChannelPartsActivity738) getActivity();
                        if (channelPartsActivity != null) {
                            channelPartsActivity.closeAppBar();
                        }
                        if (rawHeight != 0) {
                            sortPop.showPop(rawHeight);
                        } else {
                            sortPop.showPop();
                        }
                        if (onEventClickListener != null) {
                            onEventClickListener.onPopupWindowClick(sortPop);
                        }
                    }
                    mScreen.initSortView(sortPop.isShowing());
                }
            }

            @Override
            public void onKindClick() {
                /** 医生分类点击事件 */
                if (kindPop != null) {
                    if (kindPop.isShowing()) {
                        kindPop.dismiss();
                    } else {
                        ChannelPartsActivity738 channelPartsActivity = (ChannelPartsActivity738) getActivity();
                        if (channelPartsActivity != null) {
                            channelPartsActivity.closeAppBar();
                        }
                        if (rawHeight != 0) {
                            kindPop.showPop(rawHeight);
                        } else {
                            kindPop.showPop();
                        }
                        if (onEventClickListener != null) {
                            onEventClickListener.onPopupWindowClick(kindPop);
                        }
                    }
                    mScreen.initKindView(kindPop.isShowing(), false);
                }
            }
        });
        // Keeps the footer under the last row once no more data is reported. Each load-more pull
        // fetches whatever page mPage currently holds.
        mDocRefresh.setEnableFooterFollowWhenLoadFinished(true);
        mDocRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                getProjectDetailsData();
            }
        });
    }

    @Override
    protected void initData(View view) {
        mProjectDetailsApi = new ProjectDetailsApi();
        // A non-empty first page from the caller counts as page 1, so mPage moves to 2 and the
        // first load-more asks for page 2. With an empty one, page 1 is fetched here and mPage
        // becomes 2 on success.
        if (mFragmentData.size() == 0) {
            getProjectDetailsData();
        } else {
            mPage++;
            setRecyclerData(mFragmentData);
        }
        /** 城市弹出框 */
        cityPop = new BaseCityPopwindows(mContext, mScreen);
        setSortData();
        setKindData();
        // The city is not kept in a field here; it is stored with Cfg, and refresh then reloads
        // from page 1.
        cityPop.setOnAllClickListener(new BaseCityPopwindows.OnAllClickListener() {
            @Override
            public void onAllClick(String cityName) {
                /** 所在城市数据 */
                Cfg.saveStr(mContext, "dw_city", cityName);
                mScreen.setCityTitle(cityName);
                if (cityPop != null) {
                    cityPop.dismiss();
                    mScreen.initCityView(cityPop.isShowing());
                }
                refresh();
            }
        });

        // Dismiss listeners fire however the popup closes, including a touch outside it, so the
        // bar state resets in every case.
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
        this.rawHeight = rawHeight;
    }

    /**
     * App端项目详情页 医生列表数据
     */
    private void getProjectDetailsData() {
        Log.e(TAG, "mLabelId == " + detailsBean.getFourLabelId());
        Log.e(TAG, "mHomeSource == " + detailsBean.getHomeSource());
        // The shared parameter map is cleared first, so a labelID from an earlier bean does not
        // linger when the new bean has no four-level label.
        mProjectDetailsApi.getProjectDetailsHashMap().clear();
        mProjectDetailsApi.addData("parentLabelID", detailsBean.getTwoLabelId());
        if (!TextUtils.isEmpty(detailsBean.getFourLabelId())) {
            mProjectDetailsApi.addData("labelID", detailsBean.getFourLabelId());
        }
        mProjectDetailsApi.addData("listType", "3");
        mProjectDetailsApi.addData("homeSource", detailsBean.getHomeSource());
        // mPage only advances in onSuccess, so a request that never succeeds leaves the same page
        // to be asked for again.
        mProjectDetailsApi.addData("page", "" + mPage);
        mProjectDetailsApi.addData("sort", mSort);
        mProjectDetailsApi.addData("kind", mKindId);
        mProjectDetailsApi.getCallBack(mContext, mProjectDetailsApi.getProjectDetailsHashMap(), new BaseCallBackListener<ProjectDetailsData>() {
            @Override
            public void onSuccess(ProjectDetailsData detailsData) {
                // Drops the result if the fragment is no longer attached to an activity.
                if (getActivity() == null) {
                    return;
                }
                mPage++;
                // An empty page stops load-more until refresh clears the no-more-data flag.
                if (detailsData.getDoctorsList().size() == 0) {
                    mDocRefresh.finishLoadMoreWithNoMoreData();
                } else {
                    mDocRefresh.finishLoadMore();
                }
                // A null adapter means this is page 1 after initData or refresh. A non-empty page
                // builds a new adapter, replacing the old rows, and an empty page hides the list
                // behind the empty-state view. Otherwise the page is appended to the current
                // adapter.
                if (mProjectDocAdapter == null) {
                    if (detailsData.getDoctorsList().size() != 0) {
                        mDocRefresh.setVisibility(View.VISIBLE);
                        mNotData.setVisibility(View.GONE);
                        setRecyclerData(detailsData.getDoctorsList());
                    } else {
                        mDocRefresh.setVisibility(View.GONE);
                        mNotData.setVisibility(View.VISIBLE);
                    }
                } else {
                    mProjectDocAdapter.addData(detailsData.getDoctorsList());
                }
                Log.e(TAG, "data == " + detailsData.getDoctorsList().size());
            }
        });
    }

    /**
     * 列表展示数据
     */
    private void setRecyclerData(ArrayList<DocListData> mFragmentData) {
        // Builds a new layout manager and adapter on each call, so calling it again throws away
        // the earlier list.
        mDocRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mProjectDocAdapter = new ProjectDocAdapter(mContext, mFragmentData);
        mDocRecycler.setAdapter(mProjectDocAdapter);
        // Captured so the click handler reads from the adapter that drew the row, even after
        // refresh has nulled mProjectDocAdapter or a newer adapter has replaced it.
        final ProjectDocAdapter docAdapter = mProjectDocAdapter;
        mProjectDocAdapter.setOnEventClickListener(new ProjectDocAdapter.OnEventClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                List<DocListData> datas = docAdapter.getDatas();
                DocListData docListData = datas.get(pos);
                String docId = docListData.getUser_id();
                String docName = docListData.getUsername();
                // The statistics label has the form channel|doctorlist_<city>_<tag id>|<pos +
                // 1>|<market>|android, so the first row reports position 1, and it is sent along
                // with the doctor's own event params.
                HashMap<String, String> hashMap = docListData.getEvent_params();
                /**---------------------------------------统计代码---------------------------------*/
                YmStatistics.getInstance().tongjiApp(new EventParamData("bms", "channel|doctorlist_" + Utils.getCity() + "_" + getTagId() + "|" + (pos + 1) + "|"
                        + FinalConstant1.NORDAREL_MARKET + "|" + "android"), hashMap);
                /**------------------------------------统计代码结束---------------------------------------*/
                Intent intent = new Intent(mContext, DoctorDetailsActivity592.class);
                intent.putExtra("docId", docId);
                intent.putExtra("docName", docName);
                intent.putExtra("partId", "");
                mContext.startActivity(intent);
            }
        });
    }

    //获取当前标签的ID
    private String getTagId() {
        // Prefers the four-level label unless it is empty or "0"; for example, four-level "0" with
        // two-level "12" gives "12".
        if (TextUtils.isEmpty(detailsBean.getFourLabelId()) || "0".equals(detailsBean.getFourLabelId())) {
            return detailsBean.getTwoLabelId();
        } else {
            return detailsBean.getFourLabelId();
        }
    }

    public void setRefreshData(ArrayList<DocListData> datas, ProjectDetailsBean bean) {
        // Calls made before initData has created mProjectDetailsApi are ignored, and the bean from
        // the arguments stays in use. After that, the new bean takes over and the list reloads
        // from page 1.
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
        // Nulling the adapter makes the next successful response rebuild the list instead of
        // appending to it. Clearing the no-more-data flag lets load-more run again. The old rows
        // stay visible until that response arrives.
        mPage = 1;
        mProjectDocAdapter = null;
        mDocRefresh.setNoMoreData(false);
        getProjectDetailsData();
    }

    /**
     * 排序数据
     */
    private void setSortData() {
        TaoPopItemData popItemData = new TaoPopItemData();
        popItemData.set_id("1");
        popItemData.setName("智能排序");
        TaoPopItemData popItemData1 = new TaoPopItemData();
        popItemData1.set_id("4");
        popItemData1.setName("预约数多");
        TaoPopItemData popItemData2 = new TaoPopItemData();
        popItemData2.set_id("5");
        popItemData2.setName("案例较高");
        TaoPopItemData popItemData3 = new TaoPopItemData();
        popItemData3.set_id("8");
        popItemData3.setName("评分高");
        List<TaoPopItemData> dataList = new ArrayList<>();
        dataList.add(popItemData);
        dataList.add(popItemData1);
        dataList.add(popItemData2);
        dataList.add(popItemData3);
        // Each item's id comes back as str in onSequencingClick and becomes mSort; the item's name
        // becomes the bar title.
        sortPop = new BaseSortPopupwindows(mContext, mScreen, dataList);
        sortPop.setOnSequencingClickListener(new BaseSortPopupwindows.OnSequencingClickListener() {
            @Override
            public void onSequencingClick(int pos, String str, String title) {
                if (sortPop != null) {
                    sortPop.dismiss();
                    // mSort is set before refresh, so the new request carries the chosen sort.
                    mSort = str;
                    mScreen.initSortView(sortPop.isShowing());
                    mScreen.setSortTitle(title);
                }
                refresh();
            }
        });

        sortPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mScreen.initSortView(false);
            }
        });
    }

    /**
     * 分类数据
     */
    private void setKindData() {
        TaoPopItemData popItemData = new TaoPopItemData();
        popItemData.set_id("0");
        popItemData.setName("不限");
        TaoPopItemData popItemData1 = new TaoPopItemData();
        popItemData1.set_id("1");
        popItemData1.setName("住院医师");
        TaoPopItemData popItemData2 = new TaoPopItemData();
        popItemData2.set_id("2");
        popItemData2.setName("主治医师");
        TaoPopItemData popItemData3 = new TaoPopItemData();
        popItemData3.set_id("3");
        popItemData3.setName("副主任医师");
        TaoPopItemData popItemData4 = new TaoPopItemData();
        popItemData4.set_id("4");
        popItemData4.setName("主任医师");
        List<TaoPopItemData> dataList = new ArrayList<>();
        dataList.add(popItemData);
        dataList.add(popItemData1);
        dataList.add(popItemData2);
        dataList.add(popItemData3);
        dataList.add(popItemData4);
        // Wired like the sort popup, except the chosen id goes into mKindId and is sent as the
        // kind parameter.
        kindPop = new BaseSortPopupwindows(mContext, mScreen, dataList);
        mScreen.setKindTitle("不限");
        kindPop.setOnSequencingClickListener(new BaseSortPopupwindows.OnSequencingClickListener() {
            @Override
            public void onSequencingClick(int pos, String str, String title) {
                if (kindPop != null) {
                    kindPop.dismiss();
                    mKindId = str;
                    mScreen.initKindView(kindPop.isShowing(), false);
                    mScreen.setKindTitle(title);
                }
                refresh();
            }
        });

        kindPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mScreen.initKindView(false, false);
            }
        });
    }

    /**
     * Only one listener is kept: a later call replaces it, and null stops the reports.
     */
    public void setOnEventClickListener(OnEventClickListener onEventClickListener) {
        this.onEventClickListener = onEventClickListener;
    }
}
