/*
 * Lists hospitals and institutions related to one encyclopedia entry, paging through a request
 * that also carries the stored latitude and longitude. initView reads the arguments from
 * newInstance, loads the coordinates and wires the filter bar and refresh layout. initData creates
 * the request object and the city and sort pop-ups, then starts page 1. Every response is compared
 * with mLoadSeq before it touches the list. Choosing a city or a sort, or pulling down, goes
 * through refresh, which restarts at page 1 with a new adapter.
 */
package com.module.commonview.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;

import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseFragment;
import com.module.commonview.module.api.OtherListApi;
import com.module.commonview.view.BaseCityPopwindows;
import com.module.commonview.view.BaseSortPopupwindows;
import com.module.commonview.view.ScreenTitleView;
import com.module.community.other.MyRecyclerViewDivider;
import com.module.community.statistical.statistical.ActivityTypeData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.doctor.controller.activity.HosDetailActivity;
import com.module.doctor.model.bean.HosListData;
import com.module.home.controller.adapter.ProjectHosAdapter;
import com.module.other.module.bean.TaoPopItemData;
import com.module.other.netWork.netWork.ServerData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Describe 百科详情模块 - 相关机构 & 医院
 */
public class BaikeHosFragment extends YMBaseFragment {
    /**
     * 关键字
     */
    private String mKey;
    /**
     * 基础id
     */
    private String mId;
    /**
     * 二级目录
     */
    private String mParentId;

    @BindView(R.id.baike_hos_screen)
    ScreenTitleView mScreen;
    @BindView(R.id.baike_hos_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.baike_hos_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.baike_hos_not_view)
    LinearLayout mNotView;

    private OtherListApi otherListApi;

    private String TAG = "BaikeHosFragment";
    private int mPage = 1;
    private String mSort = "1";
    /**
     * 经度，纬度
     */
    private String latitude, longitude;

    private BaseCityPopwindows cityPop;
    private BaseSortPopupwindows sortPop;
    /**
     * Adapter for the current result set. It is null until the first accepted response and again
     * after refresh, which is how loadingData decides between creating and appending.
     */
    private ProjectHosAdapter searchResultsTaoAdapter;
    /**
     * Generation number of the current request series: refresh increments it, and each callback
     * compares it with the value captured when its request was sent.
     */
    private int mLoadSeq = 0;

    /**
     * Key, id and parentId go into the arguments Bundle under these names, which initView reads
     * back.
     */
    public static BaikeHosFragment newInstance(String key, String id, String parentId) {
        BaikeHosFragment fragment = new BaikeHosFragment();
        Bundle args = new Bundle();
        args.putString("key", key);
        args.putString("id", id);
        args.putString("parentId", parentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_baike_hos;
    }

    @Override
    protected void initView(View view) {
        mKey = getArguments().getString("key");
        mId = getArguments().getString("id");
        mParentId = getArguments().getString("parentId");
        //经纬度
        latitude = Cfg.loadStr(mContext, "dw_latitude", "0");
        longitude = Cfg.loadStr(mContext, "dw_longitude", "0");

        //筛选栏
        mScreen.initView(false);
        mScreen.setCityTitle(Utils.getCity());
        // Each tap toggles the matching pop-up and then syncs the indicator with isShowing(). The
        // pop-ups are null until initData runs, so earlier taps are ignored.
        mScreen.setOnEventClickListener(new ScreenTitleView.OnEventClickListener1() {
            @Override
            public void onCityClick() {
                if (cityPop != null) {
                    if (cityPop.isShowing()) {
                        cityPop.dismiss();
                    } else {
                        cityPop.showPop();
                    }
                    mScreen.initCityView(cityPop.isShowing());
                }
            }

            @Override
            public void onSortClick() {
                if (sortPop != null) {
                    if (sortPop.isShowing()) {
                        sortPop.dismiss();
                    } else {
                        sortPop.showPop();
                    }
                    mScreen.initSortView(sortPop.isShowing());
                }
            }
        });

        // 下拉刷新
        mRefresh.setEnableFooterFollowWhenLoadFinished(true);
        // Load-more requests mPage as it stands, while pull-down goes through refresh so that the
        // page, adapter and generation reset.
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadingData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    @Override
    protected void initData(View view) {
        otherListApi = new OtherListApi();

        cityPop = new BaseCityPopwindows(mContext, mScreen);
        // setSortData assigns sortPop, so both pop-ups exist before loadingData sends the first
        // request.
        setSortData();

        //网络数据获取
        loadingData();

        //城市点击事件
        cityPop.setOnAllClickListener(new BaseCityPopwindows.OnAllClickListener() {
            @Override
            public void onAllClick(String city) {
                // The city is saved under "dw_city" and shown in the title, the pop-up is closed,
                // and then the list reloads from page 1.
                Cfg.saveStr(mContext, "dw_city", city);
                mScreen.setCityTitle(city);
                if (cityPop != null) {
                    cityPop.dismiss();
                    mScreen.initCityView(cityPop.isShowing());
                }

                refresh();
            }
        });
        // Any dismissal resets the city indicator, including ones not started from the title bar.
        cityPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mScreen.initCityView(false);
            }
        });
    }

    /**
     * 加载网络数据
     */
    private void loadingData() {
        // The reused map is emptied first, so each request carries exactly the nine parameters
        // added below.
        otherListApi.getHashMap().clear();
        //接口
        otherListApi.addData("key", mKey);
        otherListApi.addData("page", mPage + "");
        otherListApi.addData("id", mId);
        otherListApi.addData("parentId", mParentId);
        otherListApi.addData("sort", mSort);
        otherListApi.addData("kind", "0");
        otherListApi.addData("flag", "5");
        // lon takes longitude and lat takes latitude, the opposite of their order in the field
        // declaration.
        otherListApi.addData("lon", longitude);
        otherListApi.addData("lat", latitude);
        // Snapshot taken at send time. A refresh before the reply arrives makes it stale, and the
        // callback then ignores it.
        final int seq = mLoadSeq;
        otherListApi.getCallBack(mContext, otherListApi.getHashMap(), new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                // The response can arrive after the fragment has left its activity. In that case
                // nothing is updated. A response from before the last refresh() is also ignored.
                if (getActivity() != null && seq == mLoadSeq) {
                    List<HosListData> list = JSONUtil.jsonToArrayList(serverData.data, HosListData.class);
                    // Skips the empty-view check once unbind has cleared the views.
                    if (null != mRefresh) {
                        setNotDataView(list);
                    }

                    // Incremented after the empty check, so an empty first response shows the
                    // empty view, while an empty later page only stops load-more.
                    mPage++;
                    if (null != mRefresh) {
                        mRefresh.finishRefresh();
                        // Only an empty page shows no more data; any non-empty page keeps
                        // load-more available.
                        if (list.size() == 0) {
                            mRefresh.finishLoadMoreWithNoMoreData();
                        } else {
                            mRefresh.finishLoadMore();
                        }

                        if (searchResultsTaoAdapter == null) {
                            LinearLayoutManager mlinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                            // 刷新时不重复添加分割线
                            if (mRecycler.getItemDecorationCount() == 0) {
                                mRecycler.addItemDecoration(new MyRecyclerViewDivider(mContext, 0, Utils.dip2px(10), Utils.getLocalColor(mContext, R.color._f6)));
                            }
                            mRecycler.setLayoutManager(mlinearLayoutManager);

                            searchResultsTaoAdapter = new ProjectHosAdapter(mContext, list);
                            mRecycler.setAdapter(searchResultsTaoAdapter);
                            // The listener receives the row's data directly, so it holds no
                            // reference to an adapter. The event reports pos + 1, so the first row
                            // is sent as "1".
                            searchResultsTaoAdapter.setOnEventClickListener(new ProjectHosAdapter.OnEventClickListener() {
                                @Override
                                public void onItemClick(View view, HosListData data, int pos) {
                                    String hos_id = data.getHos_id();

                                    HashMap<String, String> event_params = data.getEvent_params();
                                    // The entry id is written into the map returned by
                                    // getEvent_params before the statistics call.
                                    event_params.put("id", mId);
                                    //统计
                                    YmStatistics.getInstance().tongjiApp(new EventParamData("baike_hospitallist_click", (pos + 1) + ""), event_params, new ActivityTypeData("126"));

                                    Intent mIntent = new Intent(mContext, HosDetailActivity.class);
                                    // Only the hospital id is passed to the detail screen, under
                                    // the extra name "hosid".
                                    mIntent.putExtra("hosid", hos_id);
                                    mContext.startActivity(mIntent);
                                }
                            });
                        } else {
                            searchResultsTaoAdapter.addData(list);
                        }
                    }
                }
            }
        });
    }

    /**
     * 设置筛选数据
     */
    private void setSortData() {
        // The same five sort options as the doctor list, added so that the pop-up shows them in
        // _id order 1, 4, 5, 3, 7.
        TaoPopItemData taoPopItemData1 = new TaoPopItemData();
        taoPopItemData1.set_id("1");
        taoPopItemData1.setName("智能排序");
        TaoPopItemData taoPopItemData2 = new TaoPopItemData();
        taoPopItemData2.set_id("3");
        taoPopItemData2.setName("价格从低到高");
        TaoPopItemData taoPopItemData3 = new TaoPopItemData();
        taoPopItemData3.set_id("4");
        taoPopItemData3.setName("销量最高");
        TaoPopItemData taoPopItemData4 = new TaoPopItemData();
        taoPopItemData4.set_id("5");
        taoPopItemData4.setName("日记最多");
        TaoPopItemData taoPopItemData5 = new TaoPopItemData();
        taoPopItemData5.set_id("7");
        taoPopItemData5.setName("离我最近");
        List<TaoPopItemData> list = new ArrayList<>();
        list.add(taoPopItemData1);
        list.add(taoPopItemData3);
        list.add(taoPopItemData4);
        list.add(taoPopItemData2);
        list.add(taoPopItemData5);

        sortPop = new BaseSortPopupwindows(mContext, mScreen, list);
        sortPop.setOnSequencingClickListener(new BaseSortPopupwindows.OnSequencingClickListener() {
            @Override
            public void onSequencingClick(int sort, String sort_de, String select) {
                if (sortPop != null) {
                    sortPop.dismiss();
                    // Stored before refresh so the restarted request carries the new sort.
                    mSort = sort_de;

                    mScreen.initSortView(sortPop.isShowing());
                    mScreen.setSortTitle(select);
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
     * 判断接口数据是否为空并展示空页面
     */
    private void setNotDataView(List<HosListData> mList) {
        // The empty view replaces the list only when the page just loaded is the first and holds
        // nothing.
        if (mPage == 1 && mList.size() == 0) {
            mNotView.setVisibility(View.VISIBLE);
            mRefresh.setVisibility(View.GONE);
        } else {
            mNotView.setVisibility(View.GONE);
            mRefresh.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 刷新
     */
    private void refresh() {
        // Dropping the adapter makes the next response replace the list rather than append to it.
        // Incrementing mLoadSeq makes in-flight replies from earlier requests be ignored.
        searchResultsTaoAdapter = null;
        mPage = 1;
        mLoadSeq++;
        loadingData();
    }

}
