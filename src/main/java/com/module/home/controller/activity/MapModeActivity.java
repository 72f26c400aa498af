/*
 * Shows one kind of search result on a map screen, chosen by pageFlag: doctors for "1", hospitals
 * for "5", items for anything else. loadData asks LodHotIssueDataApi for the page in mPage using
 * mKey, mSort and mCity. It appends the rows to the matching list, updates the bottom list's
 * adapter and rebuilds the card pager over the same lists. The sort popup, the city popup and the
 * clear button change a filter and call reload, which resets the page and all lists before
 * fetching again, while the footer's load-more calls loadData for the next page. Only one of the
 * three lists fills for a given flag.
 */
package com.module.home.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.TextureMapView;
import com.module.base.api.BaseCallBackListener;
import com.module.base.refresh.smart.YMLoadMore;
import com.module.base.view.YMBaseActivity;
import com.module.commonview.activity.TaoDetailActivity;
import com.module.commonview.view.BaseCityPopwindows;
import com.module.commonview.view.BaseSortPopupwindows;
import com.module.community.controller.adapter.TaoListAdapter;
import com.module.community.model.bean.TaoListDataType;
import com.module.doctor.controller.activity.DoctorDetailsActivity592;
import com.module.doctor.controller.activity.HosDetailActivity;
import com.module.doctor.model.api.LodHotIssueDataApi;
import com.module.doctor.model.bean.DocListData;
import com.module.doctor.model.bean.HosListData;
import com.module.home.controller.adapter.MapModeViewPagerAdapter;
import com.module.home.controller.adapter.ProjectDocMapModeAdapter;
import com.module.home.controller.adapter.ProjectHosMapModeAdapter;
import com.module.home.model.bean.SearchResultTaoData2;
import com.module.home.model.bean.SearchTao;
import com.module.home.view.BottomSheetLayout;
import com.module.other.module.bean.TaoPopItemData;
import com.module.other.netWork.netWork.ServerData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.nordarel.entity.SearchResultData4;
import com.nordarel.entity.SearchResultData5;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 搜索结果的地图模式：pageFlag "1" 医生、"5" 医院、其它（"4"）商品，按关键词 key 和排序 sort 搜索（LodHotIssueDataApi）。
 * 地图上方的卡片（MapModeViewPagerAdapter）和底部可拉起的列表显示同一批结果，可按城市和排序筛选，上拉加载下一页
 */
public class MapModeActivity extends YMBaseActivity {

    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.ll_sort)
    LinearLayout ll_sort;
    @BindView(R.id.project_part_pop_rly1)
    RelativeLayout project_part_pop_rly1;
    @BindView(R.id.project_part_pop_tv)
    TextView project_part_pop_tv;
    @BindView(R.id.project_part_pop_iv)
    ImageView project_part_pop_iv;
    @BindView(R.id.project_diqu_pop_rly)
    RelativeLayout project_diqu_pop_rly;
    @BindView(R.id.project_diqu_pop_tv)
    TextView project_diqu_pop_tv;
    @BindView(R.id.project_diqu_pop_iv)
    ImageView project_diqu_pop_iv;
    @BindView(R.id.project_sort_pop_rly)
    RelativeLayout project_sort_pop_rly;
    @BindView(R.id.project_sort_pop_tv)
    TextView project_sort_pop_tv;
    @BindView(R.id.project_sort_pop_iv)
    ImageView project_sort_pop_iv;
    @BindView(R.id.project_kind_pop_rly)
    RelativeLayout project_kind_pop_rly;
    @BindView(R.id.project_kind_pop_tv)
    TextView project_kind_pop_tv;
    @BindView(R.id.project_kind_pop_iv)
    ImageView project_kind_pop_iv;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.search_title_click)
    LinearLayout search_title_click;
    @BindView(R.id.search_title_edit)
    EditText search_title_edit;
    @BindView(R.id.search_title_colse)
    ImageView search_title_colse;
    @BindView(R.id.mapView)
    TextureMapView mMapView;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rv_vertical)
    RecyclerView rvVertical;
    @BindView(R.id.bottom_sheet_layout)
    BottomSheetLayout bottom_sheet_layout;
    @BindView(R.id.refresh_more)
    YMLoadMore refreshMore;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.search_keywords_recycler)
    RecyclerView searchKeywordsRecycler;

    /**
     * Search inputs from the intent; mSort and mKey change with the popups and the clear button,
     * and an empty mHitBoardId may be filled by the first hospital response.
     */
    private String mFlag, mSort, mKey, mHitBoardId;
    /**
     * Sent as homepagecity; falls back to "全国" when no located city was saved.
     */
    private String mCity;
    /**
     * Next page to request: starts at 1, goes up only after a page with rows, and goes back to 1
     * in reload.
     */
    private int mPage = 1;
    /**
     * Rows of all pages so far; the doctor and hospital adapters are built on these list objects,
     * so rows are added and cleared here and the adapters are only notified.
     */
    private final List<SearchTao> mSkuList = new ArrayList<>();
    private final List<DocListData> mDocList = new ArrayList<>();
    private final List<HosListData> mHosList = new ArrayList<>();
    /**
     * Only the adapter matching mFlag is built; mTaoAdapter stays null until the first item page
     * arrives, and stays null when that page is empty.
     */
    private ProjectDocMapModeAdapter mDocAdapter;
    private ProjectHosMapModeAdapter mHosAdapter;
    private TaoListAdapter mTaoAdapter;
    /**
     * Both popups anchor at the ll_sort bar and are dismissed in onDestroy.
     */
    private BaseCityPopwindows mCityPop;
    private BaseSortPopupwindows mSortPop;

    /**
     * @param pageFlag   "1" 医生，"5" 医院，"4" 商品
     * @param hitBoardId 医院卡片带的榜单 id，可为 null
     */
    public static void invoke(Context context, String pageFlag, String sort, String key, String hitBoardId) {
        // The extra keys must match the ones read back in initView.
        Intent intent = new Intent(context, MapModeActivity.class);
        intent.putExtra("pageFlag", pageFlag);
        intent.putExtra("sort", sort);
        intent.putExtra("key", key);
        intent.putExtra("hit_board_id", hitBoardId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_mode;
    }

    @Override
    protected void initView() {
        // pageFlag decides the adapters, the request type and the card type for the rest of the
        // screen.
        mFlag = getIntent().getStringExtra("pageFlag");
        mSort = getIntent().getStringExtra("sort");
        mKey = getIntent().getStringExtra("key");
        mHitBoardId = getIntent().getStringExtra("hit_board_id");
        // "1" is the first sort entry below, so an empty sort shows "智能排序".
        if (TextUtils.isEmpty(mSort)) {
            mSort = "1";
        }
        // A saved "失败" is treated like no city: both "" and "失败" become "全国".
        mCity = Cfg.loadStr(mContext, "dw_city", "");
        if (mCity.length() == 0 || "失败".equals(mCity)) {
            mCity = "全国";
        }
        search_title_edit.setText(mKey);
        // The key can't be edited here; tapping the title closes the screen instead.
        search_title_edit.setFocusable(false);
        project_diqu_pop_tv.setText(mCity);
        // 项目和类别筛选要项目树，地图模式只按城市和排序筛选
        project_part_pop_rly1.setVisibility(View.GONE);
        project_kind_pop_rly.setVisibility(View.GONE);
        searchKeywordsRecycler.setVisibility(View.GONE);

        // Item results get no adapter here; setTaoAdapter sets one once the first page arrives.
        rvVertical.setLayoutManager(new LinearLayoutManager(mContext));
        if ("1".equals(mFlag)) {
            mDocAdapter = new ProjectDocMapModeAdapter(this, mDocList);
            mDocAdapter.setOnEventClickListener(new ProjectDocMapModeAdapter.OnEventClickListener() {
                @Override
                public void onItemClick(View view, int pos) {
                    // pos indexes mDocList, the list the adapter was built on.
                    Intent intent = new Intent(mContext, DoctorDetailsActivity592.class);
                    intent.putExtra("docId", mDocList.get(pos).getUser_id());
                    intent.putExtra("docName", mDocList.get(pos).getUsername());
                    intent.putExtra("partId", "");
                    startActivity(intent);
                }
            });
            rvVertical.setAdapter(mDocAdapter);
        } else if ("5".equals(mFlag)) {
            mHosAdapter = new ProjectHosMapModeAdapter(mContext, mHosList);
            mHosAdapter.setOnEventClickListener(new ProjectHosMapModeAdapter.OnEventClickListener() {
                @Override
                public void onItemClick(View view, HosListData data, int pos) {
                    Intent intent = new Intent(mContext, HosDetailActivity.class);
                    intent.putExtra("hosid", data.getHos_id());
                    startActivity(intent);
                }
            });
            rvVertical.setAdapter(mHosAdapter);
        }
        // Only load-more is used: new pages come from the footer, and filter changes go through
        // reload.
        refresh.setEnableRefresh(false);
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });

        // Each entry pairs the sort id sent to the server with its label; the label matching mSort
        // is shown, so sort "5" shows "案例数多" and an unknown id leaves the layout's text.
        List<TaoPopItemData> sortData = new ArrayList<>();
        String[][] sorts = {{"1", "智能排序"}, {"4", "预约数多"}, {"5", "案例数多"}, {"8", "评分高"}};
        for (String[] s : sorts) {
            TaoPopItemData item = new TaoPopItemData();
            item.set_id(s[0]);
            item.setName(s[1]);
            sortData.add(item);
            if (s[0].equals(mSort)) {
                project_sort_pop_tv.setText(s[1]);
            }
        }
        mSortPop = new BaseSortPopupwindows(this, ll_sort, sortData);
        mSortPop.setOnSequencingClickListener(new BaseSortPopupwindows.OnSequencingClickListener() {
            @Override
            public void onSequencingClick(int pos, String id, String name) {
                mSortPop.setAdapter(pos);
                mSortPop.dismiss();
                project_sort_pop_tv.setText(name);
                // The new id must be set before reload, because loadData reads it for page 1.
                mSort = id;
                reload();
            }
        });
        mCityPop = new BaseCityPopwindows(this, ll_sort);
        mCityPop.setOnAllClickListener(new BaseCityPopwindows.OnAllClickListener() {
            @Override
            public void onAllClick(String city) {
                mCityPop.dismiss();
                // Set before reload for the same reason, so page 1 is asked for with the new city.
                mCity = city;
                project_diqu_pop_tv.setText(city);
                reload();
            }
        });
        setMultiOnClickListener(iv_close, search_title_colse, project_diqu_pop_rly, project_sort_pop_rly, search_title_click);
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
            // Tapping the title bar leaves the map screen, the same as the close button.
            case R.id.search_title_click:
                finish();
                break;
            case R.id.search_title_colse:
                // Clearing the key searches again with an empty key from page 1.
                search_title_edit.setText("");
                mKey = "";
                reload();
                break;
            case R.id.project_diqu_pop_rly:
                if (mCityPop.isShowing()) {
                    mCityPop.dismiss();
                } else {
                    // initViewData runs after showPop on every opening.
                    mCityPop.showPop();
                    mCityPop.initViewData();
                }
                // Recolors both filter labels after the toggle so the open popup's label is
                // highlighted.
                showPopState();
                break;
            case R.id.project_sort_pop_rly:
                if (mSortPop.isShowing()) {
                    mSortPop.dismiss();
                } else {
                    mSortPop.showPop();
                }
                showPopState();
                break;
        }
    }

    private void showPopState() {
        // A label is pink while its popup is showing and dark grey otherwise.
        project_diqu_pop_tv.setTextColor(Color.parseColor(mCityPop.isShowing() ? "#FF527F" : "#333333"));
        project_sort_pop_tv.setTextColor(Color.parseColor(mSortPop.isShowing() ? "#FF527F" : "#333333"));
    }

    private void reload() {
        // Resets paging and empties every list before page 1; clearing the no-more-data flag lets
        // the footer load again after an earlier empty page. For items, page 1 also makes a new
        // adapter in setTaoAdapter.
        mPage = 1;
        mSkuList.clear();
        mDocList.clear();
        mHosList.clear();
        refresh.setNoMoreData(false);
        loadData();
    }

    private void loadData() {
        LodHotIssueDataApi api = new LodHotIssueDataApi();
        // A null key is sent as an empty string; the key is unicode-encoded before sending.
        api.addData("key", Utils.unicodeEncode(mKey == null ? "" : mKey));
        // type follows pageFlag, so the server returns the same kind of rows as the chosen list.
        api.addData("type", mFlag);
        api.addData("page", mPage + "");
        api.addData("sort", mSort);
        api.addData("homepagecity", mCity);
        api.getCallBack(mContext, api.getHashMap(), new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                // The footer stops loading first, so it doesn't keep spinning when the code is not
                // "1"; in that case the page, the lists and the cards stay as they were.
                refresh.finishLoadMore();
                if (!"1".equals(serverData.code)) {
                    return;
                }
                int size;
                if ("1".equals(mFlag)) {
                    List<DocListData> list = JSONUtil.TransformSingleBean(serverData.data, SearchResultData4.class).getList();
                    // size counts this page only; a missing list counts as 0.
                    size = list == null ? 0 : list.size();
                    if (size > 0) {
                        mDocList.addAll(list);
                    }
                    mDocAdapter.notifyDataSetChanged();
                } else if ("5".equals(mFlag)) {
                    SearchResultData5 data5 = JSONUtil.TransformSingleBean(serverData.data, SearchResultData5.class);
                    List<HosListData> list = data5.getList();
                    size = list == null ? 0 : list.size();
                    if (size > 0) {
                        mHosList.addAll(list);
                    }
                    // A board id passed in the intent wins over the one in the response.
                    if (TextUtils.isEmpty(mHitBoardId)) {
                        mHitBoardId = data5.getSearch_hit_board_id();
                    }
                    mHosAdapter.notifyDataSetChanged();
                } else {
                    SearchResultTaoData2 taoData = JSONUtil.TransformSingleBean(serverData.data, SearchResultTaoData2.class);
                    List<SearchTao> list = taoData.getList();
                    size = list == null ? 0 : list.size();
                    if (size > 0) {
                        mSkuList.addAll(list);
                    }
                    // 商品列表的适配器要第一页的数据来建，以后的页接在后面
                    if (mPage == 1) {
                        setTaoAdapter(size > 0 ? taoData : null);
                    } else {
                        mTaoAdapter.addDataSearch(list, null);
                    }
                }
                // An empty page marks the end and keeps mPage; e.g. pages 1 and 2 with 10 rows
                // each and an empty page 3 leave mPage at 3 and the footer showing no more data.
                if (size == 0) {
                    refresh.setNoMoreData(true);
                } else {
                    mPage++;
                }
                // The count and the cards are redrawn after every successful page, empty ones
                // included.
                showCards();
            }
        });
    }

    /**
     * 底部的商品列表，点一行去商品详情；没有商品时不挂适配器
     */
    private void setTaoAdapter(SearchResultTaoData2 taoData) {
        // A null adapter also empties the bottom list when the first page had no items.
        mTaoAdapter = taoData == null ? null : new TaoListAdapter(this, taoData, true);
        if (mTaoAdapter != null) {
            mTaoAdapter.setOnItemClickListener(new TaoListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(TaoListDataType itemData, int position) {
                    Intent intent = new Intent(mContext, TaoDetailActivity.class);
                    // The item id comes from the nested tao of the clicked row; source and objid
                    // are sent as "0".
                    intent.putExtra("id", itemData.getSearchTao().getTao().get_id());
                    intent.putExtra("source", "0");
                    intent.putExtra("objid", "0");
                    startActivity(intent);
                }
            });
        }
        rvVertical.setAdapter(mTaoAdapter);
    }

    private void showCards() {
        // type 1 is doctors, 2 hospitals and 0 items, matching the flag checks in loadData; the
        // count is the total across all pages, e.g. 12 hospitals show "共12家医院".
        int type = "1".equals(mFlag) ? 1 : "5".equals(mFlag) ? 2 : 0;
        int count = type == 1 ? mDocList.size() : type == 2 ? mHosList.size() : mSkuList.size();
        tvCount.setText("共" + count + (type == 1 ? "位医生" : type == 2 ? "家医院" : "个项目"));
        // A new pager adapter is made each time, so the cards show the lists as they stand now.
        vp.setAdapter(new MapModeViewPagerAdapter(getSupportFragmentManager(), type, mSkuList, mDocList, mHosList, mHitBoardId));
    }

    @Override
    protected void onDestroy() {
        // The popups are closed before the activity goes, so their windows aren't left showing.
        mCityPop.dismiss();
        mSortPop.dismiss();
        super.onDestroy();
    }
}
