/*
 * Lists doctors page by page for the saved city and an optional project filter. initView wires the
 * ListView to an adapter that shares mDatas, so rows the adapter appends are the same objects the
 * click handler reads by position. loadData builds the request and, on a non-empty page, appends
 * it and advances mPage; the scroll listener calls loadData again whenever the last row is
 * visible. mLoading blocks overlapping requests, and the first null or empty page sets mHasMore
 * false, which stops further loading.
 */
package com.module.doctor.controller.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseActivity;
import com.module.doctor.controller.adapter.DoctorListAdpter;
import com.module.doctor.controller.api.DoctorListApi;
import com.module.doctor.model.bean.DocListData;
import com.module.home.model.bean.ProjectDetailsListData;
import com.nordarel.util.Cfg;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 医生和医院列表页的“医生”页签：按城市和 "screen"（项目筛选，可无）分页列出医生，点开医生主页
 */
public class TabDocListFragActivity extends YMBaseActivity {

    /**
     * Shared with the adapter, which appends into it; a row position indexes this list directly.
     */
    private final List<DocListData> mDatas = new ArrayList<>();
    private DoctorListAdpter mAdapter;
    private ListView mList;
    private View mNoData;
    /**
     * Page number of the next request, starting at 1.
     */
    private int mPage = 1;
    private boolean mLoading, mHasMore = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tab_doc_hos_list;
    }

    @Override
    protected void initView() {
        mList = findViewById(R.id.tab_doc_hos_list);
        mNoData = findViewById(R.id.tab_doc_hos_nodata);
        mAdapter = new DoctorListAdpter(this, mDatas);
        mList.setAdapter(mAdapter);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DocListData doc = mDatas.get(position);
                Intent intent = new Intent(mContext, DoctorDetailsActivity592.class);
                intent.putExtra("docId", doc.getUser_id());
                intent.putExtra("docName", doc.getUsername());
                intent.putExtra("partId", "");
                startActivity(intent);
            }
        });
        mList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // True when the last loaded row is on screen, e.g. first 5 + visible 6 >= total
                // 11; total > 0 leaves the very first load to initData.
                if (total > 0 && first + visible >= total) {
                    loadData();
                }
            }
        });
    }

    @Override
    protected void initData() {
        loadData();
    }

    private void loadData() {
        // onScroll fires repeatedly; this guard keeps one request in flight and stops once a page
        // has come back empty.
        if (mLoading || !mHasMore) {
            return;
        }
        mLoading = true;
        // Without the "screen" extra the category id falls back to "0".
        ProjectDetailsListData screen = getIntent().getParcelableExtra("screen");
        String city = Cfg.loadStr(mContext, "dw_city", "");
        Map<String, Object> maps = new HashMap<>();
        maps.put("cateid", screen == null ? "0" : screen.getId());
        maps.put("page", mPage + "");
        // An empty saved city, or the stored value "失败", sends "全国" instead.
        maps.put("city", city.length() == 0 || "失败".equals(city) ? "全国" : city);
        maps.put("sort", "1");
        maps.put("kind", "0");
        new DoctorListApi().getCallBack(mContext, maps, new BaseCallBackListener<ArrayList<DocListData>>() {
            @Override
            public void onSuccess(ArrayList<DocListData> data) {
                mLoading = false;
                // A null or empty page ends paging; mPage advances only on data, so page 3 is
                // requested only after page 2 returned rows.
                mHasMore = data != null && data.size() > 0;
                if (mHasMore) {
                    mPage++;
                    mAdapter.add(data);
                    mAdapter.notifyDataSetChanged();
                }
                // The empty view appears only when no rows were loaded at all, not when a later
                // page is empty.
                mNoData.setVisibility(mAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }
}
