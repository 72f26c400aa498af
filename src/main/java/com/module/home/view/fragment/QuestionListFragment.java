/*
 * Shows question-and-answer search results for a keyword in a list that loads one page at a time.
 * onActivityCreated stores the context and reads the arguments, then calls initList. initList
 * starts the loading indicator, asks for page 1 and wires the listeners. lodBBsListData550 sends
 * each request from a new thread. Its callback keeps the parsed list in a field and posts message
 * 1 (first page) or 2 (next page) to the Handler from getHandler, which updates views on the main
 * thread. Tapping a row opens DiariesAndPostsActivity, and the shared mCurPage counter moves
 * forward with each next-page load.
 */
package com.module.home.view.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.baidu.mobstat.StatService;
import com.cpoopc.scrollablelayoutlib.ScrollableHelper;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.activity.DiariesAndPostsActivity;
import com.module.community.controller.adapter.BBsListAdapter;
import com.module.community.model.bean.BBsListData550;
import com.module.doctor.model.api.LodHotIssueDataApi;
import com.module.home.view.LoadingProgress;
import com.module.other.netWork.netWork.ServerData;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.entity.SearchResultData23;
import com.nordarel.util.JSONUtil;
import com.nordarel.view.DropDownListView;
import com.nordarel.xinxuan.R;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索问答列表
 */
public class QuestionListFragment extends ScrollAbleFragment implements ScrollableHelper.ScrollableContainer {

    private final String TAG = "QuestionListFragment";

    private String key;// 搜索的关键词
    private String city;

    /**
     * Assigned only in onActivityCreated, which runs after onCreateView, so the LoadingProgress
     * there is built from getActivity() instead.
     */
    private Context mCotext;
    private LinearLayout nodataTv;// 没有数据
    private LoadingProgress mDialog;
    private DropDownListView mlist;

    /**
     * Page number for the request. It starts at 1 and is incremented before each next-page
     * request, so the first bottom load asks for page 2.
     */
    private int mCurPage = 1;
    private Handler mHandler;

    private BBsListAdapter bbsListAdapter;
    private LinearLayout docText;
    /**
     * Starts as an empty list and is replaced by the first-page callback. Message 1 shows it only
     * when it is non-empty.
     */
    private List<BBsListData550> lvBBslistData = new ArrayList<>();// 帖子列表数据
    /**
     * Holds only the latest next page, which message 2 appends to the adapter.
     */
    private List<BBsListData550> lvBBslistMoreData = new ArrayList<>();// 帖子更多列表数据
    private String id = " ";

    /**
     * Takes no hospital id, so requests carry only the key, type and page parameters.
     */
    public static QuestionListFragment newInstance(String key, String city) {
        QuestionListFragment fragment = new QuestionListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        bundle.putString("city", city);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_list, container, false);
        mlist = (DropDownListView) view.findViewById(R.id.list_searh);
        nodataTv = (LinearLayout) view.findViewById(R.id.my_collect_post_tv_nodata1);
        mDialog = new LoadingProgress(getActivity());

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Set before initList so the request receives a context.
        mCotext = getActivity();
        if (isAdded()) {
            key = getArguments().getString("key");
            city = getArguments().getString("city");
        }
        initList();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * 初始化问答列表
     */
    void initList() {
        // Created on the main thread before the first request, so the callbacks can post to it and
        // view updates run on that thread.
        mHandler = getHandler();
        mDialog.startLoading();
        // 加载第一页数据
        lodBBsListData550(true);

        // Reaching the bottom of the list asks for the next page.
        mlist.setOnBottomListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                lodBBsListData550(false);
            }
        });

        mlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long rowid) {

                // Opens DiariesAndPostsActivity with the row's url and q_id as extras, but only
                // when the url is non-empty.
                String url = lvBBslistData.get(position).getUrl();
                if (url.length() > 0) {
                    String qid = lvBBslistData.get(position).getQ_id();
                    Intent intent = new Intent();
                    intent.putExtra("url", url);
                    intent.putExtra("qid", qid);
                    intent.setClass(getActivity(), DiariesAndPostsActivity.class);
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * 获取BBS帖子列表
     */
    void lodBBsListData550(final boolean isDonwn) {
        // A new thread is started per call, and results reach the views only through mHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> maps = new HashMap<>();
                // The one-argument URLEncoder.encode uses the platform default charset and throws
                // on a null key.
                maps.put("key", URLEncoder.encode(key));//搜索关键词
                maps.put("type", "2");//类型：2问答
                maps.put("page", mCurPage + "");

                // The first load sends a request only while mCurPage is 1. For any other value
                // nothing is sent.
                if (isDonwn) {
                    if (mCurPage == 1) {
                        LodHotIssueDataApi newsfeedDateApi = new LodHotIssueDataApi();
                        Log.e("url222","3333");
                        newsfeedDateApi.getCallBack(mCotext, maps, new BaseCallBackListener<ServerData>() {
                            @SuppressWarnings("unchecked")
                            @Override
                            public void onSuccess(ServerData serverData) {
                                // On code "1" with a body that parses, message 1 carries the new
                                // list. On any other code, message 1 is posted with the previous
                                // list value, which on the first load is the empty initial list. A
                                // parse exception is only logged and posts no message.
                                if ("1".equals(serverData.code)) {
                                    try {
                                        SearchResultData23 searchResultData = JSONUtil.TransformSingleBean(serverData.data, SearchResultData23.class);
                                        lvBBslistData = searchResultData.getList();
                                        mHandler.obtainMessage(1).sendToTarget();

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    mHandler.obtainMessage(1).sendToTarget();
                                }
                            }
                        });
                    }
                } else {

                    // Incremented before the request, so page 1 becomes page 2 on the first bottom
                    // load. It stays advanced even when the page comes back empty.
                    mCurPage++;
                    maps.put("page", mCurPage + "");
                    LodHotIssueDataApi newsfeedDateApi = new LodHotIssueDataApi();
                    Log.e("url222","44444");
                    newsfeedDateApi.getCallBack(mCotext, maps, new BaseCallBackListener<ServerData>() {
                        @SuppressWarnings("unchecked")
                        @Override
                        public void onSuccess(ServerData serverData) {
                            // Message 2 follows only a code of "1" that parses. Other outcomes
                            // post nothing.
                            if ("1".equals(serverData.code)) {
                                try {
                                    SearchResultData23 searchResultData = JSONUtil.TransformSingleBean(serverData.data, SearchResultData23.class);
                                    lvBBslistMoreData = searchResultData.getList();

                                    mHandler.obtainMessage(2).sendToTarget();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                }
            }
        }).start();
    }

    @SuppressLint("HandlerLeak")
    private Handler getHandler() {
        return new Handler() {
            @SuppressLint({"NewApi", "SimpleDateFormat"})
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                switch (msg.what) {

                    case 1://刷新
                        // 请求网络成功
                        if (lvBBslistData != null && lvBBslistData.size() > 0) {
                            //有内容
                            nodataTv.setVisibility(View.GONE);
                            // 隐藏加载提示
                            mDialog.stopLoading();

                            // Skipped once the fragment is detached, since the adapter needs an
                            // Activity.
                            if (getActivity() != null) {
                                bbsListAdapter = new BBsListAdapter(getActivity(), lvBBslistData);
                                mlist.setAdapter(bbsListAdapter);
                            }

                            mlist.onBottomComplete();
                        } else {
                            // 隐藏加载提示
                            mDialog.stopLoading();
                            // 没有数据，列表隐藏
                            nodataTv.setVisibility(View.VISIBLE);
                            mlist.setVisibility(View.GONE);
                        }
                        break;

                    case 2://加载更多

                        // 加载帖子更多请求网络成功
                        if (lvBBslistMoreData == null || lvBBslistMoreData.size() <= 0) {
                            // 没有请求到更多数据
                            mlist.setHasMore(false);
                            // An empty or null page stops further loading and keeps the footer
                            // shown.
                            mlist.setShowFooterWhenNoMore(true);
                            mlist.onBottomComplete();
                        } else {
                            // Relies on message 1 having already created bbsListAdapter.
                            bbsListAdapter.add(lvBBslistMoreData);
                            bbsListAdapter.notifyDataSetChanged();
                            mlist.onBottomComplete();
                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * 返回可滚动的Listview
     */
    @Override
    public View getScrollableView() {
        // The scrollable container reads this list to coordinate its own scrolling with the outer
        // layout.
        return mlist;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking starts here for both analytics libraries and is closed in onPause, keeping
        // the calls paired.
        MobclickAgent.onPageStart("MainScreen"); //统计页面，"MainScreen"为页面名称
        StatService.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainScreen");
        StatService.onPause(getActivity());
    }
}
