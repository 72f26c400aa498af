/*
 * Shows one user's entries as a paged list, chosen by an id and a type taken from the fragment
 * arguments. newInstance stores both values. initView reads them, sets the empty text and hooks
 * scroll-to-bottom to loadingData, and initData picks the API by type and requests the first page.
 * Each response either shows the empty hint, or moves mPage forward and hands the rows to
 * initViewData, which builds the adapter on the first call and appends on later ones. loadingData
 * relies on mListApi, which only initData sets.
 */
package com.module.community.controller.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.base.refresh.recyclerlodemore.LoadMoreRecyclerView;
import com.module.base.view.YMBaseFragment;
import com.module.community.controller.adapter.CommunityPostAdapter;
import com.module.community.controller.api.MyPersonCenterApi;
import com.module.community.model.bean.BBsListData550;
import com.module.doctor.controller.api.DocDeRijiListApi;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.List;

/**
 * 个人中心的一个标签页：type 0 是他的日记，type 1 是他的帖子，每页 20 条，滑到底加载下一页
 */
public class PersonCenterFragment extends YMBaseFragment {

    private LoadMoreRecyclerView mList;
    private TextView mEmpty;
    private String mId;
    private int mType;
    private BaseCallBackApi mListApi;
    private CommunityPostAdapter mAdapter;
    /**
     * Next page to request. It starts at 1 and moves forward only after a page arrives, so an
     * empty first page leaves it at 1.
     */
    private int mPage = 1;

    public static PersonCenterFragment newInstance(String id, int type) {
        PersonCenterFragment fragment = new PersonCenterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_person_center;
    }

    @Override
    protected void initView(View view) {
        mId = getArguments().getString("id");
        mType = getArguments().getInt("type");
        mList = view.findViewById(R.id.person_center_list);
        mEmpty = view.findViewById(R.id.person_center_empty);
        // Any type other than 0 gets the post wording, which matches the API choice in initData.
        mEmpty.setText(mType == 0 ? "暂无日记" : "暂无帖子");
        mList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mList.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadingData();
            }
        });
    }

    @Override
    protected void initData(View view) {
        mListApi = mType == 0 ? new DocDeRijiListApi() : new MyPersonCenterApi();
        loadingData();
    }

    private void loadingData() {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("id", mId);
        maps.put("page", mPage + "");
        mListApi.getCallBack(mContext, maps, new BaseCallBackListener<List<BBsListData550>>() {
            @Override
            public void onSuccess(List<BBsListData550> datas) {
                // Returns without touching any view when mList is null.
                if (mList == null) {
                    return;
                }
                // 第一页为空时显示空提示
                if (mPage == 1 && datas.isEmpty()) {
                    mEmpty.setVisibility(View.VISIBLE);
                    mList.setVisibility(View.GONE);
                    return;
                }
                // Example: page 1 brings 20 rows, so mPage becomes 2 and loadMoreComplete lets the
                // next scroll ask for page 2. If that page brings 7 rows, they are appended and
                // setNoMore(true) stops further loads.
                mPage++;
                initViewData(datas);
                // A last page of exactly 20 rows still allows one more request. The empty reply
                // then comes through this path and ends loading with setNoMore.
                if (datas.size() < 20) {
                    mList.setNoMore(true);
                } else {
                    mList.loadMoreComplete();
                }
            }
        });
    }

    private void initViewData(List<BBsListData550> datas) {
        if (mAdapter == null) {
            mAdapter = new CommunityPostAdapter(mContext, datas);
            mList.setAdapter(mAdapter);
            mAdapter.setOnItemCallBackListener(new CommunityPostAdapter.ItemCallBackListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Ignores a position past the adapter's item count.
                    if (position >= mAdapter.getItemCount()) {
                        return;
                    }
                    BBsListData550 data = mAdapter.getmData().get(position);
                    // 404 是已删除的帖子
                    if ("404".equals(data.getAskorshare())) {
                        mFunctionManager.showShort("该帖子已被删除");
                    } else if (data.getAppmurl() != null && data.getAppmurl().length() > 0) {
                        WebUrlTypeUtil.getInstance(mContext).urlToApp(data.getAppmurl(), "0", "0");
                    }
                }
            });
        } else {
            mAdapter.addData(datas);
        }
    }
}
