/*
 * Pages through topic items into a ListView. initData fetches one page at a time and appends the
 * urls and the parsed items to two lists kept side by side; the scroll listener calls initData
 * again whenever the last row is visible. mLoading blocks a second request while one is pending,
 * and mHasMore stops paging once a page comes back empty, has a code other than "1", or fails to
 * parse. A tap looks up the url at the row's position in mUrls.
 */
package com.module.home.controller.activity;

import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseActivity;
import com.module.commonview.view.CommonTopBar;
import com.module.home.controller.adapter.ProjectHotztAdapter;
import com.module.home.model.api.LodHotIssueData;
import com.module.home.model.bean.ProjectHotztData;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.xinxuan.R;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页的全部专题（board/hotzt 分页），点一个专题按它的 url 打开
 */
public class ProjectMoreZTActivity extends YMBaseActivity {

    private static final String TAG = "ProjectMoreZTActivity";
    private final List<ProjectHotztData> mDatas = new ArrayList<>();
    /**
     * Kept side by side with mDatas: each array item adds one entry to both, so entry i of mUrls
     * is the url of row i.
     */
    private final List<String> mUrls = new ArrayList<>();
    private ProjectHotztAdapter mAdapter;
    /**
     * The next page to request; it starts at 1 and advances only after a successful parse.
     */
    private int mPage = 1;
    private boolean mLoading, mHasMore = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_more_zt;
    }

    @Override
    protected void initView() {
        CommonTopBar top = findViewById(R.id.project_more_zt_top);
        top.setCenterText("全部专题");
        ListView list = findViewById(R.id.project_more_zt_list);
        mAdapter = new ProjectHotztAdapter(mContext, mDatas);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String url = mUrls.get(position);
                // optString gives "" for a missing url, so tapping a row without one does nothing.
                if (url.length() > 0) {
                    WebUrlTypeUtil.getInstance(mContext).urlToApp(url, "0", "0");
                }
            }
        });
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // This fires on every scroll callback while the last row is visible; the guard in
                // initData turns repeats into no-ops, and total > 0 skips the empty list.
                if (total > 0 && first + visible >= total) {
                    initData();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Ignores calls while a request is pending or after the last page has been reached.
        if (mLoading || !mHasMore) {
            return;
        }
        mLoading = true;
        Map<String, Object> maps = new HashMap<>();
        maps.put("page", mPage + "");
        new LodHotIssueData().getCallBack(mContext, maps, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData data) {
                mLoading = false;
                // Cleared first so that an early return or a parse failure below ends paging.
                mHasMore = false;
                if (!"1".equals(data.code)) {
                    return;
                }
                try {
                    JSONArray array = new JSONArray(data.data);
                    for (int i = 0; i < array.length(); i++) {
                        mUrls.add(array.getJSONObject(i).optString("url"));
                    }
                    List<ProjectHotztData> page = JSONUtil.jsonToArrayList(data.data, ProjectHotztData.class);
                    // Example: if page 3 returns an empty array, mHasMore becomes false and later
                    // scrolls send no more requests.
                    mHasMore = page.size() > 0;
                    mPage++;
                    mDatas.addAll(page);
                    mAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    Log.e(TAG, "e == " + e);
                }
            }
        });
    }
}
