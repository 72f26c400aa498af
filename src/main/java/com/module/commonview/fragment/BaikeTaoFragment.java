/*
 * Shows a paged list of service items for an entry, which the user narrows by city, sort order and
 * kind filters picked from three popups under a ScreenTitleView header. initView reads the
 * arguments and stored location, and makes each header tap toggle its popup. initData builds the
 * city and sort popups, requests the filter data, then loads the first page. A change of city,
 * sort or filter calls refresh, which restarts paging and raises mLoadSeq so that replies to older
 * requests are dropped. loadingData rebuilds the request from mSort, kindStr and the location each
 * time, and each reply either creates the adapter or appends to it.
 */
package com.module.commonview.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;

import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseFragment;
import com.module.commonview.activity.TaoDetailActivity;
import com.module.commonview.module.api.OtherListApi;
import com.module.commonview.view.BaseCityPopwindows;
import com.module.commonview.view.BaseSortPopupwindows;
import com.module.commonview.view.ScreenTitleView;
import com.module.commonview.view.SortScreenPopwin;
import com.module.community.controller.adapter.TaoListAdapter;
import com.module.community.model.bean.TaoListDataType;
import com.module.community.statistical.statistical.ActivityTypeData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.doctor.model.api.FilterDataApi;
import com.module.my.model.bean.ProjcetData;
import com.module.my.model.bean.ProjcetList;
import com.module.other.module.bean.TaoPopItemData;
import com.module.other.netWork.netWork.ServerData;
import com.module.taodetail.model.bean.HomeTaoData;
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
import java.util.Map;

public class BaikeTaoFragment extends YMBaseFragment {
    @BindView(R.id.baike_tao_screen)
    ScreenTitleView mScreen;
    @BindView(R.id.baike_tao_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.baike_tao_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.baike_tao_not_view)
    LinearLayout mNotView;

    private String TAG = "BaikeTaoFragment";
    private String latitude;
    private String longitude;
    /**
     * The popups stay null until created; scerPop exists only after the filter data reply arrives,
     * so a kind tap before then does nothing.
     */
    private BaseCityPopwindows cityPop;
    private BaseSortPopupwindows sortPop;
    private SortScreenPopwin scerPop;
    private TaoListAdapter mProjectSkuAdapter;
    private OtherListApi otherListApi;
    /**
     * Next page to request, from 1; raised after each accepted reply and set back to 1 by refresh.
     */
    private int mPage = 1;
    /**
     * Load generation: refresh raises it and each request captures it. If a request is sent at 0
     * and the sort then changes to make it 1, the old reply no longer matches and is dropped.
     */
    private int mLoadSeq = 0;
    private String mKey;
    private String mId;
    private String mParentId;
    /**
     * Filters picked in the kind popup; each is sent as its own parameter, and an empty list means
     * no filter.
     */
    private ArrayList<ProjcetList> kindStr = new ArrayList<>();
    /**
     * Id of the chosen sort option, sent as "sort"; "1" matches the first popup entry.
     */
    private String mSort = "1";

    public static BaikeTaoFragment newInstance(String mKey, String mId,String mParentId) {
        BaikeTaoFragment fragment = new BaikeTaoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", mKey);
        bundle.putString("id", mId);
        bundle.putString("parentId", mParentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_baike_tao;
    }

    @Override
    protected void initView(View view) {
        mKey = getArguments().getString("key");
        mId = getArguments().getString("id");
        mParentId = getArguments().getString("parentId");

        // Saved location under these keys, or "0" when absent; sent as lat and lon with every page
        // request.
        latitude = Cfg.loadStr(mContext, "dw_latitude", "0");
        longitude = Cfg.loadStr(mContext, "dw_longitude", "0");

        mScreen.initView(true);
        mScreen.setCityTitle(Utils.getCity());
        mScreen.setOnEventClickListener(new ScreenTitleView.OnEventClickListener() {
            @Override
            public void onCityClick() {
                //点击切换城市
                if (cityPop != null) {
                    if (cityPop.isShowing()) {
                        cityPop.dismiss();
                    } else {
                        cityPop.showPop();
                    }
                    // Passes the popup's state after the toggle, so the header matches whether it
                    // is now open.
                    mScreen.initCityView(cityPop.isShowing());
                }
            }

            @Override
            public void onSortClick() {
                //点击排序
                if (sortPop != null) {
                    if (sortPop.isShowing()) {
                        sortPop.dismiss();
                    } else {
                        sortPop.showPop();
                    }
                    mScreen.initSortView(sortPop.isShowing());
                }
            }

            @Override
            public void onKindClick() {
                //点击筛选
                if (scerPop != null) {
                    if (scerPop.isShowing()) {
                        scerPop.dismiss();
                    } else {
                        scerPop.showPop();
                    }
                    // Also tells the header whether any filter is currently chosen.
                    mScreen.initKindView(scerPop.isShowing(), isScerPopSelected());
                }
            }
        });

        mRefresh.setEnableFooterFollowWhenLoadFinished(true);
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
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

        // The city popup must exist before its listeners are set below.
        cityPop = new BaseCityPopwindows(mContext, mScreen);
        setSortData();

        // The filter request and the first page request go out together. The list does not wait
        // for the filters, and scerPop appears only when the filter reply arrives.
        loadKindData();
        loadingData();

        //点击切换城市
        cityPop.setOnAllClickListener(new BaseCityPopwindows.OnAllClickListener() {
            @Override
            public void onAllClick(String listDialog) {
                // Saves the picked city under dw_city, shows it in the header, closes the popup
                // and reloads from page 1.
                Cfg.saveStr(mContext, "dw_city", listDialog);
                mScreen.setCityTitle(listDialog);
                if (cityPop != null) {
                    cityPop.dismiss();
                    mScreen.initCityView(cityPop.isShowing());
                }
                refresh();
            }
        });

        cityPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Any way of closing the city popup resets the header's city state.
                mScreen.initCityView(false);
            }
        });
    }

    private void loadKindData() {
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("partId", "0");
        FilterDataApi fileterData = new FilterDataApi();
        fileterData.getCallBack(mContext, maps, new BaseCallBackListener<ArrayList<ProjcetData>>() {
            @Override
            public void onSuccess(ArrayList<ProjcetData> projcetDatas) {
                scerPop = new SortScreenPopwin(mContext, mScreen, projcetDatas);
                scerPop.setOnButtonClickListener(new SortScreenPopwin.OnButtonClickListener() {
                    @Override
                    public void onResetListener(View view) {
                        if (scerPop != null) {
                            // Reset clears the choices at once and reloads the list without
                            // them, so later pages and the header match the rows shown.
                            kindStr.clear();
                            scerPop.resetData();
                            refresh();
                        }
                    }

                    @Override
                    public void onSureListener(View view, ArrayList data) {
                        if (scerPop != null) {
                            // kindStr takes the popup's selection before the reload and before
                            // dismiss, so the request and the dismiss listener's isScerPopSelected
                            // both see the new choice.
                            kindStr = scerPop.getSelectedData();
                            refresh();
                            scerPop.dismiss();
                        }
                    }
                });

                scerPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        mScreen.initKindView(false, isScerPopSelected());
                    }
                });
            }
        });
    }

    private void loadingData() {
        // Clearing first keeps the parameters of filters that are no longer chosen out of this
        // request.
        otherListApi.getHashMap().clear();
        otherListApi.addData("key", mKey);
        otherListApi.addData("page", "" + mPage);
        otherListApi.addData("id", mId);
        otherListApi.addData("parentId", mParentId);
        otherListApi.addData("sort", mSort);
        for (ProjcetList data : kindStr) {
            Log.e(TAG,"data.getPostName() == " + data.getPostName());
            Log.e(TAG,"data.getPostVal() == " + data.getPostVal());
            // Each chosen filter becomes one parameter named by its postName.
            otherListApi.addData(data.getPostName(), data.getPostVal());
        }

        otherListApi.addData("flag", "3");
        otherListApi.addData("lon", longitude);
        otherListApi.addData("lat", latitude);
        // The generation at send time, compared when the reply arrives.
        final int seq = mLoadSeq;
        otherListApi.getCallBack(mContext, otherListApi.getHashMap(), new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                // Drops the reply if the fragment is detached or a refresh has started a newer
                // load since this request.
                if (getActivity() == null || seq != mLoadSeq) return;

                List<HomeTaoData> mData = JSONUtil.jsonToArrayList(serverData.data, HomeTaoData.class);
                if (mRefresh != null) {
                    setNotDataView(mData);
                }
                // Advances even for an empty page.
                mPage++;
                if (mRefresh != null) {
                    mRefresh.finishRefresh();
                    // An empty page marks the footer as having no more data, which ends further
                    // load-more.
                    if (mData.size() == 0) {
                        mRefresh.finishLoadMoreWithNoMoreData();
                    } else {
                        mRefresh.finishLoadMore();
                    }

                    // Null on the first load and after refresh; only then is the list built anew
                    // from this page.
                    if (mProjectSkuAdapter == null) {
                        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                        mRecycler.setLayoutManager(layoutManager);
                        mProjectSkuAdapter = new TaoListAdapter(mContext, mData);
                        mRecycler.setAdapter(mProjectSkuAdapter);
                        mProjectSkuAdapter.setOnItemClickListener(new TaoListAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(TaoListDataType mData, int item) {
                                // The click passes the wrapping row; its inner item supplies the
                                // event parameters and the id used to open TaoDetailActivity.
                                HomeTaoData homeTaoData = mData.getTao();
                                HashMap<String, String> event_params = homeTaoData.getEvent_params();
                                event_params.put("id", mId);


                                // The position is sent 1-based, so row 0 is sent as "1".
                                YmStatistics.getInstance().tongjiApp(new EventParamData("baike_taolist_click", (item + 1) + ""), event_params, new ActivityTypeData("124"));

                                String appmurl = homeTaoData.get_id();

                                Intent intent = new Intent(mContext, TaoDetailActivity.class);
                                intent.putExtra("id", appmurl);
                                intent.putExtra("source", "96");
                                intent.putExtra("objid", "0");
                                mContext.startActivity(intent);
                            }
                        });
                    } else {
                        mProjectSkuAdapter.addData(mData);
                    }
                }
            }
        });
    }

    /**
     * Builds the sort popup with five options, shown in id order 1, 4, 5, 3, 7. The id of the
     * picked option becomes mSort.
     */
    private void setSortData() {
        TaoPopItemData dataOne = new TaoPopItemData();
        dataOne.set_id("1");
        dataOne.setName("智能排序");

        TaoPopItemData dataThree = new TaoPopItemData();
        dataThree.set_id("3");
        dataThree.setName("价格从低到高");

        TaoPopItemData dataFour = new TaoPopItemData();
        dataFour.set_id("4");
        dataFour.setName("销量最高");

        TaoPopItemData dataFive = new TaoPopItemData();
        dataFive.set_id("5");
        dataFive.setName("日记最多");

        TaoPopItemData dataSix = new TaoPopItemData();
        dataSix.set_id("7");
        dataSix.setName("离我最近");

        List<TaoPopItemData> group = new ArrayList<TaoPopItemData>();
        group.add(dataOne);
        group.add(dataFour);
        group.add(dataFive);
        group.add(dataThree);
        group.add(dataSix);
        sortPop = new BaseSortPopupwindows(mContext, mScreen, group);

        sortPop.setOnSequencingClickListener(new BaseSortPopupwindows.OnSequencingClickListener() {
            @Override
            public void onSequencingClick(int position, final String _id, final String sortName) {
                //排序刷新
                if (sortPop != null) {
                    sortPop.dismiss();
                    // Set before refresh below, so the reload sends the new sort.
                    mSort = _id;
                    mScreen.initSortView(sortPop.isShowing());
                    mScreen.setSortTitle(sortName);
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
     * Shows the empty view in place of the list only when page 1 came back empty; any other result
     * shows the list.
     */
    private void setNotDataView(List<HomeTaoData> mData) {
        if (mPage == 1 && mData.size() == 0) {
            mNotView.setVisibility(View.VISIBLE);
            mRefresh.setVisibility(View.GONE);
        } else {
            mNotView.setVisibility(View.GONE);
            mRefresh.setVisibility(View.VISIBLE);
        }
    }

    /**
     * True when at least one filter is chosen.
     */
    private boolean isScerPopSelected() {
        return kindStr.size() != 0 ? true : false;
    }

    /**
     * Clears the adapter and restarts at page 1 before raising the generation, so only the reply
     * to the request sent next is applied.
     */
    private void refresh() {
        mProjectSkuAdapter = null;
        mPage = 1;
        mLoadSeq++;
        loadingData();
    }
}
