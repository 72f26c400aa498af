/*
 * Shows paged hospital search results for a key and type, with pull-to-refresh, load-more, a city
 * picker and a sort picker. Becoming visible, picking a city or sort, and pulling to refresh all
 * go through refresh(), which resets mPage to 1 before calling loadingData(); load-more calls
 * loadingData() with the current mPage. loadingData() rebuilds the request map, hands it as JSON
 * to an optional listener, and applies a response only if no newer request has started since. The
 * first applied response creates the adapter; after that a first page replaces the items, a later
 * page appends to them, and every parsed response advances mPage.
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

import com.google.gson.Gson;
import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseFragment;
import com.module.commonview.view.BaseCityPopwindows;
import com.module.commonview.view.BaseSortPopupwindows;
import com.module.commonview.view.ScreenTitleView;
import com.module.community.statistical.statistical.ActivityTypeData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.doctor.controller.activity.HosDetailActivity;
import com.module.doctor.model.api.LodHotIssueDataApi;
import com.module.doctor.model.bean.HosListData;
import com.module.home.controller.adapter.ProjectHosAdapter;
import com.module.other.module.bean.TaoPopItemData;
import com.module.other.netWork.netWork.FinalConstant1;
import com.module.other.netWork.netWork.ServerData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.nordarel.entity.SearchResultData5;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchResultsHosFragment extends YMBaseFragment {

    private String TAG = "SearchResultsHosFragment";

    private Gson mGson;
    @BindView(R.id.search_results_hos_screen)
    ScreenTitleView mScreen;
    @BindView(R.id.search_results_hos_refresh)
    public SmartRefreshLayout mRefresh;
    @BindView(R.id.search_results_hos_recycler)
    RecyclerView mRecycler;
    private LodHotIssueDataApi lodHotIssueDataApi;
    /**
     * Next page to request: refresh() sets it to 1, and it goes up by one after each parsed
     * success response, even one with no items.
     */
    private int mPage = 1;
    // Sequence number of the latest request. Only its response is applied.
    private int mLoadSeq;

    // 要搜索的词语
    private String mKey;
    /**
     * Sent unchanged as the "type" request parameter; read from the arguments in initView.
     */
    private String mType;

    //排序
    private String mSort = "1";
    /**
     * Built in setSortData(); a pick writes its id into mSort, which starts at "1", the id of the
     * first sort entry.
     */
    private BaseSortPopupwindows sortPop;

    /**
     * Created in initData(), so taps handled in initView's city listener do nothing until then.
     */
    private BaseCityPopwindows cityPop;
    /**
     * Optional; when set, it receives the request parameters as JSON on every load.
     */
    private OnEventClickListener onEventClickListener;
    /**
     * Created by the first applied response and reused for all later ones.
     */
    private ProjectHosAdapter projectHosAdapter;

    @BindView(R.id.search_results_not_view)
    NestedScrollView hosNotView;

    /**
     * Key and type travel in the arguments and are read back in initView, which calls
     * getArguments() without a null check.
     */
    public static SearchResultsHosFragment newInstance(String key, String type) {
        SearchResultsHosFragment searchResultsHosFragment = new SearchResultsHosFragment();
        Bundle args = new Bundle();
        args.putString("key", key);
        args.putString("type", type);
        searchResultsHosFragment.setArguments(args);
        return searchResultsHosFragment;
    }


    /**
     * changed is taken before super stores the new hint, since afterwards the two values would
     * always match. Calls before the fragment is resumed are skipped here; onResume covers that
     * first visible state.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        boolean changed = isVisibleToUser != getUserVisibleHint();
        super.setUserVisibleHint(isVisibleToUser);
        if (!isResumed() || !changed) return;
        if (getUserVisibleHint()) onVisible(); else onInvisible();
    }

    /**
     * Each show reloads page 1 through onVisible().
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) onInvisible(); else onVisible();
    }

    /**
     * Reloads on every resume while the fragment is both user-visible and not hidden.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!getUserVisibleHint() || isHidden()) return;
        onVisible();
    }

    /**
     * Re-reads the current city into the header, then reloads from page 1.
     */
    private void onVisible() {
        mScreen.setCityTitle(Utils.getCity());
        refresh();
    }

    private void onInvisible() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_results_hos_view;
    }

    @Override
    protected void initView(View view) {
        // These are the only places mKey and mType are set.
        mKey = getArguments().getString("key");
        mType = getArguments().getString("type");
        // 初始化筛选
        mScreen.initView(false);
        mScreen.setCityTitle(Utils.getCity());
        // Each tap toggles its popup, and the header then reads isShowing() so its arrow matches
        // the new state.
        mScreen.setOnEventClickListener(new ScreenTitleView.OnEventClickListener1() {
            @Override
            public void onCityClick() {
                if (cityPop != null) {
                    if (cityPop.isShowing()) {
                        cityPop.dismiss();
                    } else {
                        cityPop.showPop();
                    }
                    // 更新选中状态
                    cityPop.initViewData();
                    // 更新头部状态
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
                    // 更新头部状态
                    mScreen.initSortView(sortPop.isShowing());
                }
            }
        });
        mRefresh.setEnableFooterFollowWhenLoadFinished(true);
        // Load-more leaves mPage alone; it was already advanced by the last response, so the next
        // page is requested.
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
        // The API object and Gson are created here, before the first loadingData() call below.
        lodHotIssueDataApi = new LodHotIssueDataApi();
        mGson = new Gson();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mRecycler.setLayoutManager(layoutManager);
        // 城市
        cityPop = new BaseCityPopwindows(mContext, mScreen);

        // The sort popup is built first; this first load still uses the default mSort of "1".
        setSortData();
        loadingData();
        cityPop.setOnAllClickListener(new BaseCityPopwindows.OnAllClickListener() {
            @Override
            public void onAllClick(String city) {
                // The chosen city is saved under "dw_city" before the reload below.
                Cfg.saveStr(mContext, "dw_city", city);
                mScreen.setCityTitle(city);
                if (cityPop != null) {
                    cityPop.dismiss();
                    mScreen.initCityView(cityPop.isShowing());
                }
                // The list goes back to its top so the new first page shows from the start.
                mRecycler.scrollToPosition(0);
                refresh();
            }
        });

        // Any dismissal, including a tap outside the popup, resets the header's city state.
        cityPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mScreen.initCityView(false);
            }
        });
    }

    /**
     * Each call takes a new sequence number. Example: a page-3 load-more gets seq 3, then a
     * refresh gets seq 4; when the page-3 response arrives, 3 != 4, so it is dropped instead of
     * being appended to the new first page.
     */
    private void loadingData() {
        final int seq = ++mLoadSeq;
        // The shared map is cleared so only the four parameters below are sent.
        lodHotIssueDataApi.getHashMap().clear();
        lodHotIssueDataApi.addData("key", Utils.unicodeEncode(mKey));
        lodHotIssueDataApi.addData("type", mType);
        lodHotIssueDataApi.addData("page", "" + mPage);
        lodHotIssueDataApi.addData("sort", mSort);
        // 数据提供出去
        if (onEventClickListener != null) {
            // The listener gets exactly the parameters of this request, before it is sent.
            String  search_params = mGson.toJson(lodHotIssueDataApi.getHashMap());
            onEventClickListener.onSearchParaClick(search_params);
        }
        lodHotIssueDataApi.getCallBack(mContext, lodHotIssueDataApi.getHashMap(), new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                // The response can arrive after the fragment has left its activity, and then no
                // views are touched. A response overtaken by a newer request is dropped too.
                if (getActivity() == null || seq != mLoadSeq) {
                    return;
                }
                if ("1".equals(serverData.code)) {
                    try {
                        // A parse failure lands in the catch below and skips mPage++, so the next
                        // load-more asks for the same page again.
                        SearchResultData5 searchResultData3 = JSONUtil.TransformSingleBean(serverData.data, SearchResultData5.class);
                        List<HosListData> list = searchResultData3.getList();
                        String search_hit_board_id = searchResultData3.getSearch_hit_board_id();
                        // Both finish calls run because this response may answer either a refresh
                        // or a load-more.
                        mRefresh.finishRefresh();
                        // An empty page ends load-more, on page 1 as well as later pages.
                        if (list.size() == 0) {
                            mRefresh.finishLoadMoreWithNoMoreData();
                        } else {
                            mRefresh.finishLoadMore();
                        }
                        // Only an empty first page swaps in the empty view; an empty later page
                        // keeps the loaded list.
                        if (mPage == 1 && list.size() == 0) {
                            hosNotView.setVisibility(View.VISIBLE);
                            mRefresh.setVisibility(View.GONE);
                        }else {
                            hosNotView.setVisibility(View.GONE);
                            mRefresh.setVisibility(View.VISIBLE);
                        }
                        if (projectHosAdapter == null) {
                            projectHosAdapter = new ProjectHosAdapter(mContext, list);
                            mRecycler.setAdapter(projectHosAdapter);
                            projectHosAdapter.setOnEventClickListener(new ProjectHosAdapter.OnEventClickListener() {
                                @Override
                                public void onItemClick(View view, HosListData hosListData, int position) {
                                    String hosId = hosListData.getHos_id();
                                    HashMap<String, String> stringStringHashMap = hosListData.getEvent_params();

                                    // position is zero-based, so the first item is reported as 1.
                                    int listSize = position + 1;
                                    YmStatistics.getInstance().tongjiApp(new EventParamData("search", "hospitallist|" + listSize + "|" +
                                            FinalConstant1.NORDAREL_MARKET + "|android"), stringStringHashMap, new ActivityTypeData("44"));
                                    Intent intent = new Intent(mContext, HosDetailActivity.class);
                                    intent.putExtra("hosid", hosId);
                                    // The listener is attached only when the adapter is created,
                                    // so this id comes from that first response.
                                    if (!TextUtils.isEmpty(search_hit_board_id)){
                                        intent.putExtra("search_hit_board_id",search_hit_board_id);
                                    }
                                    mContext.startActivity(intent);
                                }
                            });
                        } else {
                            // mPage still holds the page just loaded: 1 replaces the items,
                            // anything higher appends.
                            if (mPage == 1) {
                                projectHosAdapter.refreshData(list);
                            } else {
                                projectHosAdapter.addData(list);
                            }
                        }
                        mPage++;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Any code other than "1" ends the refresh or load-more; only a refused first
                    // page shows the empty view, so loaded items stay.
                    mRefresh.finishRefresh();
                    mRefresh.finishLoadMore();
                    // A failed page 1 shows the empty view; a failed later page keeps the loaded
                    // list.
                    if (mPage == 1) {
                        hosNotView.setVisibility(View.VISIBLE);
                        mRefresh.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * The popup gets the entries in the order 1, 5, 8, 7. A pick hands back the entry's id and
     * label; choosing the fourth entry, for example, sets mSort to "7".
     */
    private void setSortData() {
        TaoPopItemData taoPopItemData1 = new TaoPopItemData();
        taoPopItemData1.set_id("1");
        taoPopItemData1.setName("智能排序");

        TaoPopItemData taoPopItemData2 = new TaoPopItemData();
        taoPopItemData2.set_id("7");
        taoPopItemData2.setName("离我最近");

        TaoPopItemData taoPopItemData3 = new TaoPopItemData();
        taoPopItemData3.set_id("5");
        taoPopItemData3.setName("案例数多");

        TaoPopItemData taoPopItemData4 = new TaoPopItemData();
        taoPopItemData4.set_id("8");
        taoPopItemData4.setName("评分高");

        List<TaoPopItemData> list = new ArrayList<>();
        list.add(taoPopItemData1);
        list.add(taoPopItemData3);
        list.add(taoPopItemData4);
        list.add(taoPopItemData2);
        sortPop = new BaseSortPopupwindows(mContext, mScreen, list);
        sortPop.setOnSequencingClickListener(new BaseSortPopupwindows.OnSequencingClickListener() {
            @Override
            public void onSequencingClick(int position, String sortData, String sort) {
                if (sortPop != null) {
                    sortPop.dismiss();
                    mSort = sortData;
                    // 更新头部状态
                    mScreen.initSortView(sortPop.isShowing());
                    // 设置头部选中值
                    mScreen.setSortTitle(sort);
                }
                // The list scrolls to the top and reloads page 1 with the new mSort.
                mRecycler.scrollToPosition(0);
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
     * Because mPage is 1, the response replaces the adapter's items instead of appending.
     */
    private void refresh() {
        mPage = 1;
        loadingData();
    }

    /**
     * Receives the JSON of each request's parameters from loadingData().
     */
    public interface OnEventClickListener {
        void onSearchParaClick(String search_params);
    }

    public void setOnEventClickListener(OnEventClickListener onEventClickListener) {
        this.onEventClickListener = onEventClickListener;
    }
}
