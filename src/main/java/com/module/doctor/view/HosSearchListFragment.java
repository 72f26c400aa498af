/*
 * Lists search results within one hospital for a key and a type, in a load-more list that a
 * scrollable container scrolls through getScrollableView. Type "3" shows diary posts and type "4"
 * shows tao items. onActivityCreated reads the key, type and hospital id from the arguments, sets
 * the click and load-more listeners, and requests the first page. Each response with code "1"
 * advances mPage and goes to setDiaryList or setTaoList, which create the adapter on the first
 * batch and feed it later ones. A batch of fewer than 10 rows sets isNoMore, after which no
 * further request is made.
 */
package com.module.doctor.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.cpoopc.scrollablelayoutlib.ScrollableHelper;
import com.module.base.api.BaseCallBackListener;
import com.module.base.refresh.loadmore.LoadMoreListView;
import com.module.base.refresh.loadmore.LoadMoreListener;
import com.module.commonview.activity.TaoDetailActivity;
import com.module.community.controller.adapter.BBsListAdapter;
import com.module.community.model.bean.BBsListData550;
import com.module.home.controller.adapter.TaoAdpter623;
import com.module.home.view.LoadingProgress;
import com.module.home.view.fragment.ScrollAbleFragment;
import com.module.other.netWork.netWork.ServerData;
import com.module.taodetail.model.api.LodHotDataApi;
import com.module.taodetail.model.bean.HomeTaoData;
import com.nordarel.entity.HosSearchTaoData;
import com.nordarel.entity.SearchResultData23;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.List;

public class HosSearchListFragment extends ScrollAbleFragment implements ScrollableHelper.ScrollableContainer {
    private FragmentActivity mActivity;
    private LoadingProgress mProgress;
    private LoadMoreListView mList;
    private LinearLayout nodataTv;

    private LodHotDataApi mLodHotDataApi;

    //搜索条件
    private String mType;
    private String mHosId;
    private String mKey;
    /**
     * Next page to request; it starts at 1 and grows only after a response with code "1".
     */
    private int mPage = 1;
    /**
     * Set once a batch comes back with fewer than 10 rows and never cleared, so paging stops for
     * the rest of the fragment's life.
     */
    private boolean isNoMore = false;

    private List<HomeTaoData> mLodTaoData;
    private List<BBsListData550> mLodDiaryData;
    private BBsListAdapter bBsListAdapter;
    private TaoAdpter623 mTaoAdpter623;

    @Override
    public View getScrollableView() {
        return mList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_list2, container, false);
        mList = (LoadMoreListView) view.findViewById(R.id.hos_tao_search_list);
        nodataTv = (LinearLayout) view.findViewById(R.id.my_collect_post_tv_nodata1);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mActivity = getActivity();
        mProgress = new LoadingProgress(mActivity);
        mLodHotDataApi = new LodHotDataApi();
        // Arguments are read only while the fragment is attached; the type decides both the
        // request and which adapter is used.
        if (isAdded()) {
            mKey = getArguments().getString("key");
            mType = getArguments().getString("type");
            mHosId = getArguments().getString("hosId");
        }
        initList();
        lodHotIssueData();
    }

    void initList() {

        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only types "3" and "4" respond to taps, and each uses the adapter that its own
                // setter created.
                switch (mType) {
                    case "3":
                        List<BBsListData550> home_list = bBsListAdapter.getmHotIssues();
                        // A position equal to the data size has no item behind it, so the tap is
                        // ignored.
                        if (position != home_list.size()) {
                            // The post opens only when its url is non-empty, but the link passed
                            // on is appmurl.
                            if (home_list.get(position).getUrl().length() > 0) {
                                String url = home_list.get(position).getAppmurl();

                                WebUrlTypeUtil.getInstance(mActivity).urlToApp(url, "0", "0");

                            }
                        }
                        break;
                    case "4":
                        List<HomeTaoData> list = mTaoAdpter623.getmHotIssues();
                        if (position != list.size()) {
                            String taoId = list.get(position).get_id();
                            Intent mIntent = new Intent();
                            mIntent.putExtra("id", taoId);
                            // The detail screen gets the tao id, with source fixed to "2" and
                            // objid fixed to "0".
                            mIntent.putExtra("source", "2");
                            mIntent.putExtra("objid", "0");
                            mIntent.setClass(getActivity(), TaoDetailActivity.class);
                            startActivity(mIntent);
                        }
                        break;
                }
            }
        });

        mList.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Once isNoMore is set, the footer is closed without sending a request.
                if (!isNoMore) {
                    lodHotIssueData();
                } else {
                    mList.loadMoreEnd();
                }
            }
        });
    }


    private void lodHotIssueData() {

        mProgress.startLoading();

        // A fresh map per call, so each request carries the current page.
        HashMap map = new HashMap<>();

        map.put("key", mKey);
        map.put("type", mType);
        map.put("id", mHosId);
        map.put("page", mPage + "");

        mLodHotDataApi.getCallBack(mActivity, map, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                // Progress stops on every success callback, whatever the code is.
                mProgress.stopLoading();

                try {
                    // Only code "1" moves the page on; any exception from parsing or view updates
                    // is caught and printed here.
                    if ("1".equals(serverData.code)) {
                        mPage++;
                        switch (mType) {
                            case "3":
                                setDiaryList(serverData);
                                break;
                            case "4":
                                setTaoList(serverData);
                                break;
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }

    /**
     * Parses the diary batch and appends it, then sets the footer and the empty view from the
     * adapter's whole list. Example: a first batch of 10 creates the adapter and leaves loading
     * open; a next batch of 4 is appended, sets isNoMore and ends loading. An empty first batch
     * shows the no-data view.
     */
    private void setDiaryList(ServerData serverData) throws Exception {
        if (!isNoMore) {
            SearchResultData23 searchResultData23 = JSONUtil.TransformSingleBean(serverData.data, SearchResultData23.class);
            mLodDiaryData = searchResultData23.getList();

            if (bBsListAdapter == null) {
                bBsListAdapter = new BBsListAdapter(mActivity, mLodDiaryData);
                mList.setAdapter(bBsListAdapter);
            } else {
                bBsListAdapter.add(mLodDiaryData);
                bBsListAdapter.notifyDataSetChanged();
            }
        }
        // This is judged on all rows loaded so far, so an empty later batch still leaves the list
        // showing.
        if (bBsListAdapter.getmHotIssues().size() > 0) {

            if (mLodDiaryData.size() < 10) {
                isNoMore = true;
                mList.loadMoreEnd();
            } else
                mList.loadMoreComplete();

            nodataTv.setVisibility(View.GONE);
        } else {
            nodataTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same flow as setDiaryList but for tao items, except that an existing adapter receives each
     * new batch through setDataList.
     */
    private void setTaoList(ServerData serverData) {

        if (!isNoMore) {
            HosSearchTaoData hosSearchTaoData = JSONUtil.TransformSingleBean(serverData.data, HosSearchTaoData.class);
            mLodTaoData = hosSearchTaoData.getList();

            if (mTaoAdpter623 == null) {
                mTaoAdpter623 = new TaoAdpter623(mActivity, mLodTaoData);
                mList.setAdapter(mTaoAdpter623);
            } else {
                mTaoAdpter623.setDataList(mLodTaoData);
                mTaoAdpter623.notifyDataSetChanged();
            }
        }
        if (mTaoAdpter623.getmHotIssues().size() > 0) {

            if (mLodTaoData.size() < 10) {
                isNoMore = true;
                mList.loadMoreEnd();
            } else
                mList.loadMoreComplete();

            nodataTv.setVisibility(View.GONE);
        } else {
            nodataTv.setVisibility(View.VISIBLE);
        }
    }
}
