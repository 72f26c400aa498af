/*
 * Lists products page by page from the search API, filtered by city and sort order, and lets the
 * user pick one. The "from" extra sets the mode: in vote mode it works on InitiateVoteActivity's
 * static lists directly, and otherwise it takes the chosen ids from "taoIdList" and returns the
 * pick as a result. In both modes select rejects a duplicate id or a sixth choice, and it closes
 * the page after a successful pick. Changing city or sort restarts from page 1 through reload;
 * load-more asks loadData for the next page, and mPage advances only when a page comes back
 * non-empty.
 */
package com.module.other.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseActivity;
import com.module.commonview.module.api.LoadSearchTaoDataApi;
import com.module.commonview.view.BaseCityPopwindows;
import com.module.commonview.view.BaseSortPopupwindows;
import com.module.event.VoteMsgEvent;
import com.module.other.adapter.SearchProjectAdapter;
import com.module.other.module.bean.SearchTaoDate;
import com.module.other.module.bean.TaoPopItemData;
import com.module.other.module.bean.TickData;
import com.module.other.module.bean.TickDataInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.nordarel.util.Cfg;
import com.nordarel.view.MyToast;
import com.nordarel.xinxuan.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 选项目（taopk/searchtao 分页，可按城市、排序筛选）："taoIdList" 是已选的 id。
 * 从项目对比打开时，选中的项目以结果码 10020 带回（"sku_id"、"tao_source"、"tick_data"）；
 * 从发起投票打开（"from" 为 InitiateVoteActivity）时，加进投票的已选列表（最多 5 个）并通知投票页
 */
public class SearchProjectActivity extends YMBaseActivity {

    /**
     * Sent with the picked product in place of RESULT_OK, so the caller has to test for this
     * value.
     */
    public static final int RESULT_CONTRAST = 10020;
    /**
     * The same limit of five that the vote page's lists rely on.
     */
    private static final int MAX = 5;

    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.ll_back_contract)
    LinearLayout ll_back_contract;
    @BindView(R.id.rv_project)
    RecyclerView rv_project;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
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
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_hint_title)
    TextView tvHintTitle;

    private boolean mForVote;
    /**
     * In vote mode this is the same list object as InitiateVoteActivity.selectList1, so adding to
     * one changes the other.
     */
    private List<String> mSelected;
    private final List<SearchTaoDate.TaoListBean> mTaoList = new ArrayList<>();
    private SearchProjectAdapter mAdapter;
    private BaseCityPopwindows mCityPop;
    private BaseSortPopupwindows mSortPop;
    /**
     * Filter values sent with every request; mSort starts at "1", which matches the first sort
     * label shown at start.
     */
    private String mCity, mSort = "1";
    /**
     * The next page to request; it starts at 1 and is reset by reload.
     */
    private int mPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_project;
    }

    @Override
    protected void initView() {
        mForVote = "InitiateVoteActivity".equals(getIntent().getStringExtra("from"));
        // Vote mode points at the static list; otherwise it uses the caller's ids, or an empty
        // list when none were passed.
        mSelected = mForVote ? InitiateVoteActivity.selectList1 : getIntent().getStringArrayListExtra("taoIdList");
        if (mSelected == null) {
            mSelected = new ArrayList<>();
        }
        tvTitle.setText(mForVote ? "添加投票项目" : "添加对比项目");
        // Set once and shows the count at opening; for example, 3 chosen gives "已选3个，最多可选5个".
        tvHintTitle.setText("已选" + mSelected.size() + "个，最多可选" + MAX + "个");
        mCity = Cfg.loadStr(mContext, "dw_city", "");
        // An empty saved city, or the stored value "失败", falls back to "全国".
        if (mCity.length() == 0 || "失败".equals(mCity)) {
            mCity = "全国";
        }
        project_diqu_pop_tv.setText(mCity);
        // 项目和筛选要项目树，这里只按城市和排序筛选
        project_part_pop_rly1.setVisibility(View.GONE);
        project_kind_pop_rly.setVisibility(View.GONE);

        rv_project.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new SearchProjectAdapter(mContext, mTaoList);
        rv_project.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SearchProjectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The tapped row's product goes through select, which may reject it.
                select(mAdapter.getData().get(position));
            }
        });
        // Pull-to-refresh is off; only load-more is used, and a new filter goes through reload
        // instead.
        refresh.setEnableRefresh(false);
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });

        List<TaoPopItemData> sortData = new ArrayList<>();
        // Each pair is the id sent as "sort" and its label; the first pair is the default.
        String[][] sorts = {{"1", "智能排序"}, {"2", "价格从低到高"}, {"3", "价格从高到低"}, {"4", "销量最高"}};
        for (String[] s : sorts) {
            TaoPopItemData item = new TaoPopItemData();
            item.set_id(s[0]);
            item.setName(s[1]);
            sortData.add(item);
        }
        project_sort_pop_tv.setText(sorts[0][1]);
        mSortPop = new BaseSortPopupwindows(this, project_sort_pop_rly, sortData);
        mSortPop.setOnSequencingClickListener(new BaseSortPopupwindows.OnSequencingClickListener() {
            @Override
            public void onSequencingClick(int pos, String id, String name) {
                // Marks the chosen row in the popup, stores its id, and reloads from page 1.
                mSortPop.setAdapter(pos);
                mSortPop.dismiss();
                project_sort_pop_tv.setText(name);
                mSort = id;
                reload();
            }
        });
        mCityPop = new BaseCityPopwindows(this, project_diqu_pop_rly);
        mCityPop.setOnAllClickListener(new BaseCityPopwindows.OnAllClickListener() {
            @Override
            public void onAllClick(String city) {
                mCityPop.dismiss();
                // The picked city becomes the filter and the label, then the list reloads.
                mCity = city;
                project_diqu_pop_tv.setText(city);
                reload();
            }
        });
        setMultiOnClickListener(iv_back, ll_back_contract, project_diqu_pop_rly, project_sort_pop_rly);
    }

    @Override
    protected void initData() {
        // Loads the first page once the views are set up; later pages come from load-more.
        loadData();
    }

    private void reload() {
        // Resets the page, clears and redraws the list, and lifts the no-more-data state, so
        // load-more works again after a previous end.
        mPage = 1;
        mTaoList.clear();
        mAdapter.notifyDataSetChanged();
        refresh.setNoMoreData(false);
        loadData();
    }

    private void loadData() {
        LoadSearchTaoDataApi api = new LoadSearchTaoDataApi();
        api.addData("page", mPage + "");
        api.addData("city", mCity);
        api.addData("sort", mSort);
        api.getCallBack(mContext, api.getHashMap(), new BaseCallBackListener<SearchTaoDate>() {
            @Override
            public void onSuccess(SearchTaoDate data) {
                List<SearchTaoDate.TaoListBean> list = data.getTao_list();
                // A null or empty page marks the end and leaves mPage unchanged, so nothing more
                // loads until reload.
                if (list == null || list.isEmpty()) {
                    refresh.finishLoadMoreWithNoMoreData();
                    return;
                }
                refresh.finishLoadMore();
                // For example, after pages 1 and 2 return items, the next load asks for page 3.
                mPage++;
                mAdapter.addList(list);
            }
        });
    }

    private void select(SearchTaoDate.TaoListBean tao) {
        // Trimmed so that surrounding spaces do not defeat the duplicate check.
        String id = tao.getId().trim();
        // The duplicate check comes before the limit check, so picking an added product again
        // shows "already added" even when the list is full.
        if (mSelected.contains(id)) {
            MyToast.nordarelToast(mContext, "已经添加过了").show();
            return;
        }
        if (mSelected.size() >= MAX) {
            MyToast.nordarelToast(mContext, "最多可选" + MAX + "个项目").show();
            return;
        }
        if (mForVote) {
            // In vote mode mSelected is selectList1, so this also grows mSelected. Codes 1 and 2
            // make the vote page redraw its list.
            InitiateVoteActivity.selectList1.add(id);
            InitiateVoteActivity.selectList2.add(tao);
            EventBus.getDefault().post(new VoteMsgEvent<>(1, InitiateVoteActivity.selectList1));
            EventBus.getDefault().post(new VoteMsgEvent<>(2, InitiateVoteActivity.selectList2));
        } else {
            TickData tickData = new TickData();
            tickData.setTao_id(id);
            // The current time in whole seconds, zero-padded to at least ten digits; for example,
            // 5000 ms becomes "0000000005".
            tickData.setTick_time(String.format("%010d", System.currentTimeMillis() / 1000));
            List<TickData> ticks = new ArrayList<>();
            ticks.add(tickData);
            TickDataInfo tickDataInfo = new TickDataInfo();
            tickDataInfo.setData(ticks);
            Intent data = new Intent();
            data.putExtra("sku_id", id);
            data.putExtra("tao_source", "0");
            data.putExtra("tick_data", tickDataInfo);
            // In contrast mode the pick is only returned; mSelected is not changed here.
            setResult(RESULT_CONTRAST, data);
        }
        // Any successful pick closes the page, so each visit adds at most one product.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.ll_back_contract:
                // Leaving this way sets no result, so the caller gets no RESULT_CONTRAST.
                finish();
                break;
            case R.id.project_diqu_pop_rly:
                if (mCityPop.isShowing()) {
                    mCityPop.dismiss();
                } else {
                    mCityPop.showPop();
                    mCityPop.initViewData();
                }
                // The label's highlight follows the popup's state after the toggle above.
                project_diqu_pop_tv.setTextColor(Color.parseColor(mCityPop.isShowing() ? "#FF527F" : "#333333"));
                break;
            case R.id.project_sort_pop_rly:
                if (mSortPop.isShowing()) {
                    mSortPop.dismiss();
                } else {
                    mSortPop.showPop();
                }
                project_sort_pop_tv.setTextColor(Color.parseColor(mSortPop.isShowing() ? "#FF527F" : "#333333"));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed so neither popup stays attached to a window that is being destroyed.
        mCityPop.dismiss();
        mSortPop.dismiss();
        super.onDestroy();
    }
}
