/*
 * Shows one community tab: an optional horizontal row of labels above a paged list, filled through
 * a CommunityFragmentApi built from the tag's controller and action. initView wires label clicks,
 * pull-to-refresh and load-more to loadingData, and initData builds the API and fetches the first
 * page. Each successful response advances mPage and reaches initViewData. For tag id 1 a response
 * carries both posts and an interest list, and focunsOrPost decides which of the two adapters the
 * shared list view uses; for any other id posts are shown. The two adapters, the page counter and
 * the header view are state shared by all of these calls.
 */
package com.module.community.controller.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.module.base.api.BaseCallBackListener;
import com.module.base.refresh.recyclerlodemore.LoadMoreRecyclerView;
import com.module.base.view.YMBaseFragment;
import com.module.community.controller.activity.PersonCenterActivity641;
import com.module.community.controller.adapter.CommunityFragmentLabelAdapter;
import com.module.community.controller.adapter.CommunityPostAdapter;
import com.module.community.controller.adapter.CommunityPostFocusAdapter;
import com.module.community.controller.api.CommunityFragmentApi;
import com.module.community.model.bean.BBsListData550;
import com.module.community.model.bean.CommunityPostData;
import com.module.community.model.bean.HomeCommunityTagData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.doctor.controller.activity.DoctorDetailsActivity592;
import com.module.doctor.controller.activity.HosDetailActivity;
import com.module.my.controller.activity.QuanziDetailActivity;
import com.module.my.model.bean.MyFansData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区模块---帖子、关注
 */
public class CommunityPostFragment extends YMBaseFragment {

    /**
     * Set by CommunityPostFragment_ViewBinding from the layout ids, so these three views are null
     * before binding and again after unbind.
     */
    @BindView(R.id.community_post_refresh)
    SmartRefreshLayout mPullRefresh;
    @BindView(R.id.community_post_label_recycler)
    RecyclerView mLabelRecycler;
    @BindView(R.id.community_post_list_recycler)
    LoadMoreRecyclerView mListView;

    private String TAG = "CommunityPostFragment";
    /**
     * Read from the arguments written by newInstance. initView, initData and loadingData
     * dereference it without a null check, so the fragment has to be created through newInstance.
     */
    private HomeCommunityTagData mData;
    private CommunityFragmentLabelAdapter mCommunityFragmentAdapter;
    /**
     * These two lists hold only the most recent parsed page, which is replaced on each response
     * rather than appended. The adapters accumulate rows through addData, and focunsOrPost reads
     * these sizes to pick the list mode.
     */
    private ArrayList<BBsListData550> postDatas = new ArrayList<>();
    private ArrayList<MyFansData> interestDatas = new ArrayList<>();
    private CommunityPostAdapter communityPostAdapter;
    private CommunityPostFocusAdapter mPostFocusAdapter;
    /**
     * Header used by the focus list; it is inflated when the focus adapter is first built and
     * removed when the post adapter takes over, and it is null whenever no header is attached.
     */
    private View headerView;
    /**
     * Next page to request. It is reset to 1 on refresh or label change and incremented after
     * every successful response, even one that fails to parse.
     */
    private int mPage = 1;
    private CommunityFragmentApi postApi;

    /**
     * Stores the tag as a Parcelable under "data", and onCreate reads it back into mData.
     */
    public static CommunityPostFragment newInstance(HomeCommunityTagData data) {
        CommunityPostFragment fragment = new CommunityPostFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) mData = getArguments().getParcelable("data");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post_community;
    }

    @Override
    protected void initView(View rootView) {
        // An empty tag list hides the label row and leaves mCommunityFragmentAdapter null;
        // loadingData checks that null to skip the partId parameter.
        if (mData.getTag().size() > 0) {
            mLabelRecycler.setVisibility(View.VISIBLE);
            mCommunityFragmentAdapter = new CommunityFragmentLabelAdapter(mContext, mData.getTag());
            mLabelRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            // The cast relies on the RecyclerView still having its default item animator. With
            // change animations off, an item update such as a selection change redraws without the
            // change animation.
            DefaultItemAnimator defaultItemAnimator = (DefaultItemAnimator) mLabelRecycler.getItemAnimator();
            defaultItemAnimator.setSupportsChangeAnimations(false);
            mLabelRecycler.setAdapter(mCommunityFragmentAdapter);
            mCommunityFragmentAdapter.setOnItemCallBackListener(new CommunityFragmentLabelAdapter.ItemCallBackListener() {
                @Override
                public void onItemClick(View View, int position) {
                    // Picking a label restarts at page 1 as a refresh, so loadingData sends the
                    // newly selected label's partId and initViewData clears the old rows.
                    mPage = 1;
                    loadingData(true);
                }
            });
        } else {
            mLabelRecycler.setVisibility(View.GONE);
        }

        //下拉刷新
        mPullRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                mPage = 1;
                mLabelRecycler.setEnabled(false);
                loadingData(true);
            }
        });
        //加载更多
        mListView.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                Log.e(TAG, "onLoadMore........");
                // Only the post list pages here. When focunsOrPost picks the focus list, no
                // request is made and the list is marked as having no more; the call itself may
                // also reset the adapters.
                if (focunsOrPost())
                    loadingData(false);
                else
                    mListView.setNoMore(true);

            }
        });
    }

    @Override
    protected void initData(View view) {
        // Built here, before the first loadingData call. loadingData adds page and id on every
        // call, and partId only when labels exist.
        postApi = new CommunityFragmentApi(mData.getController(), mData.getAction());
        // 公用布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false);
        mListView.setLayoutManager(layoutManager);
        // The first load counts as a refresh; both adapters are still null, so it creates the
        // list's adapter.
        loadingData(true);
    }

    // 列表数据
    public void loadingData(final boolean isRefresh) {
        postApi.addData("page", mPage + "");
        postApi.addData("id", mData.getId() + "");
        if (mCommunityFragmentAdapter != null && mCommunityFragmentAdapter.getmData().size() > 0) {
            // The label at the index returned by findSelected() supplies the partId, sent as a
            // string.
            postApi.addData("partId", mCommunityFragmentAdapter.getmData().get(mCommunityFragmentAdapter.findSelected()).getPartId() + "");
        }
        postApi.getCallBack(mContext, postApi.getHashMap(), new BaseCallBackListener<String>() {
            @Override
            public void onSuccess(String data) {
                mPullRefresh.finishRefresh();
                mPage++;
                try {
                    // For tag id 1 the body is parsed as CommunityPostData, and both the post list
                    // and the interest list come from it. Other ids return a plain post array, and
                    // interestDatas keeps its previous value.
                    if (mData.getId() == 1) {
                        CommunityPostData postData = JSONUtil.TransformSingleBean(data, CommunityPostData.class);
                        postDatas = postData.getData();
                        interestDatas = postData.getInterest();
                        Log.e(TAG, "data11 == " + postDatas.size());
                        Log.e(TAG, "interest11 == " + interestDatas.size());
                    } else {
                        postDatas = JSONUtil.jsonToArrayList(data, BBsListData550.class);
                        Log.e(TAG, "data222 == " + postDatas.size());
                    }
                    // This is reached only when parsing succeeded, so postDatas and interestDatas
                    // hold the new page.
                    initViewData(isRefresh);
                } catch (Exception e) {
                    Log.e(TAG, "e == " + e.toString());
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 根据数据显示列表
     *
     * @param isRefresh 判断是否刷新
     */
    private void initViewData(boolean isRefresh) {
        // Picks a list, clears it on a refresh, then appends the new page. A page shorter than 20
        // rows ends paging: 20 posts leave load-more active, while 19 mark the list as having no
        // more.
        if (mData.getId() == 1) {
            if (focunsOrPost()) {
                // clearData runs only on a refresh and only when the adapter already exists. On a
                // first load, initPostData builds the adapter from the new page instead.
                if (isRefresh && communityPostAdapter != null)
                    communityPostAdapter.clearData();
                // -----帖子-----数据
                initPostData();
                if (postDatas.size() < 20)
                    mListView.setNoMore(true);
                else
                    mListView.loadMoreComplete();
            } else {
                if (isRefresh && mPostFocusAdapter != null)
                    mPostFocusAdapter.clearData();
                //-----关注-----数据
                initFocusData();
                if (interestDatas.size() < 20)
                    mListView.setNoMore(true);
                else
                    mListView.loadMoreComplete();
            }
        } else {
            if (isRefresh && communityPostAdapter != null)
                communityPostAdapter.clearData();
            // -----帖子-----数据
            initPostData();
            if (postDatas.size() < 20)
                mListView.setNoMore(true);
            else
                mListView.loadMoreComplete();
        }

    }

    /**
     * The first call creates the post adapter over postDatas and sets it on the list, which
     * replaces the focus adapter if one was set. Later calls append through addData.
     */
    private void initPostData() {
        if (communityPostAdapter == null) {
            communityPostAdapter = new CommunityPostAdapter(mContext, postDatas);
            mListView.setAdapter(communityPostAdapter);
            // Leaving the focus list drops its header, so it does not sit above the posts.
            if (headerView != null) {
                mListView.removeHeaderView(headerView);
                headerView = null;
            }
            communityPostAdapter.setOnItemCallBackListener(new CommunityPostAdapter.ItemCallBackListener() {
                @Override
                public void onItemClick(View View, int position) {
                    // A position equal to getItemCount() is skipped before getmData() is indexed.
                    if (position != communityPostAdapter.getItemCount()) {
                        String appmurl = communityPostAdapter.getmData().get(position).getAppmurl();
                        // An empty appmurl makes the click do nothing. An askorshare of "404"
                        // shows the deleted-post toast instead of opening the link.
                        if (appmurl.length() > 0) {
                            if ("404".equals(communityPostAdapter.getmData().get(position).getAskorshare()))
                                mFunctionManager.showShort("该帖子已被删除");
                            else {
                                // Logs the click with the tag's tongjiid and the 1-based row, so
                                // tapping index 2 puts "|3|" in the event string. appmurl is then
                                // routed into the app.
                                YmStatistics.getInstance().tongjiApp(new EventParamData("bbshomeclick", "bbs|list_" + mData.getTongjiid() + "|" + (position + 1) + "|market|device"));
                                WebUrlTypeUtil.getInstance(getActivity()).urlToApp(appmurl, "0", "0");
                            }
                        }
                    }
                }
            });
        } else {
            communityPostAdapter.addData(postDatas);
        }
    }

    @SuppressLint("SetTextI18n")
    private void initFocusData() {
        // The first call creates the focus adapter, sets it on the list and attaches the header
        // once. Later calls append the new interest page.
        if (mPostFocusAdapter == null) {
            mPostFocusAdapter = new CommunityPostFocusAdapter(mContext, interestDatas);
            mListView.setAdapter(mPostFocusAdapter);
            if (headerView == null) {
                headerView = mInflater.inflate(R.layout.fragment_community_post_focus_header, null, false);
                mListView.addHeaderView(headerView);
            }
            mPostFocusAdapter.setOnItemCallBackListener(new CommunityPostFocusAdapter.ItemCallBackListener() {
                @Override
                public void onItemClick(View view, int position) {
                    List<MyFansData> data = mPostFocusAdapter.getmData();
                    // Position 0 is the header and data.size()+1 lies past the last row, so row i
                    // of data sits at position i+1. With 5 items, positions 1 to 5 map to
                    // data.get(0) to data.get(4).
                    if (position != 0 && position != (data.size() + 1)) {  // 点击关注头item去掉
                        MyFansData data_fans = data.get(position - 1);
                        Intent intent = new Intent();
                        String obj_type = data_fans.getObj_type();
                        // An obj_type outside the four cases returns without starting anything. A
                        // null obj_type would throw from the string switch.
                        switch (obj_type) {
                            case "0": // 圈子详情页
                                intent.setClass(mContext, QuanziDetailActivity.class);
                                intent.putExtra("url_name", data_fans.getUrl());
                                break;
                            case "1": // 医生详情页
                                intent.setClass(mContext, DoctorDetailsActivity592.class);
                                intent.putExtra("docId", data_fans.getObj_id());
                                intent.putExtra("docName", data_fans.getName());
                                intent.putExtra("partId", "");
                                break;
                            case "3": // 医院详情页
                                intent.setClass(mContext, HosDetailActivity.class);
                                intent.putExtra("hosid", data_fans.getObj_id());
                                break;
                            case "6": // 个人中心首页
                                intent.setClass(mContext, PersonCenterActivity641.class);
                                intent.putExtra("id", data_fans.getObj_id());
                                break;
                            default:
                                return;
                        }
                        // Result comes back under request code 10.
                        startActivityForResult(intent, 10);
                    }
                }
            });
        } else {
            mPostFocusAdapter.addData(interestDatas);
        }
    }

    /**
     * 判断请求的接口数据是哪个数据
     *
     * @return boolean
     */
    private boolean focunsOrPost() {
        // Returns true to show posts and false to show the focus list; tag ids other than 1 always
        // get posts. For id 1 with both adapters or neither, a non-empty interest page or two
        // empty pages give focus, and otherwise posts. With only one adapter, its mode is kept
        // unless the last page has none of its own kind but some of the other, for example a post
        // adapter with 0 posts and 3 interests. In that case both adapters are nulled so the other
        // list is built fresh.
        boolean isPostOrFocus;
        if (mData.getId() == 1) {
            if (mPostFocusAdapter != null) {
                if (communityPostAdapter != null) {
                    if (postDatas.size() == 0 && interestDatas.size() == 0)
                        isPostOrFocus = false;
                    else if (interestDatas.size() != 0)
                        isPostOrFocus = false;
                    else
                        isPostOrFocus = true;
                } else {
                    if (interestDatas.size() == 0 && postDatas.size() != 0) {
                        // With both adapters null, the next initPostData creates a new post
                        // adapter and removes the focus header.
                        mPostFocusAdapter = null;
                        communityPostAdapter = null;
                        isPostOrFocus = true;
                    } else
                        isPostOrFocus = false;
                }
            } else {
                if (communityPostAdapter != null) {
                    if (postDatas.size() == 0 && interestDatas.size() != 0) {
                        // The next initFocusData then creates a new focus adapter and attaches the
                        // header.
                        mPostFocusAdapter = null;
                        communityPostAdapter = null;
                        isPostOrFocus = false;
                    } else
                        isPostOrFocus = true;
                } else {
                    if (postDatas.size() == 0 && interestDatas.size() == 0)
                        isPostOrFocus = false;
                    else if (interestDatas.size() != 0)
                        isPostOrFocus = false;
                    else
                        isPostOrFocus = true;
                }
            }
        } else
            isPostOrFocus = true;
        return isPostOrFocus;
    }

}
