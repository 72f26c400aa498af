/*
 * Shows one category's list of HomeTaoData items with pull-to-refresh and load-more paging.
 * Arguments from newInstance pick the category id and which of two APIs to call, and
 * onActivityCreated then starts the first load. Each load runs a background thread that sends id
 * and page to the API, parses the reply into a list and, on success, posts message 1 (first page)
 * or 2 (more) to a Handler, which builds or extends the TaoAdpter623 and updates the list's
 * refresh and footer state. The two list fields and mCurPage are shared by the listeners, the
 * request callbacks and the Handler.
 */
package com.module.other.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ListFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.module.base.api.BaseCallBackListener;
import com.module.commonview.activity.TaoDetailActivity;
import com.module.home.controller.adapter.TaoAdpter623;
import com.module.home.view.LoadingProgress;
import com.module.other.module.api.LodHotIssueDataApi;
import com.module.other.module.api.LodHotIssueDataApi2;
import com.module.other.netWork.netWork.ServerData;
import com.module.taodetail.model.bean.HomeTaoData;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.entity.SearchResultData1;
import com.nordarel.util.JSONUtil;
import com.nordarel.view.DropDownListView2;
import com.nordarel.xinxuan.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class LimitTaoFragment extends ListFragment {
    /**
     * 上下文
     */
    private Context mCotext;
    /**
     * Created in initList and used by the request callbacks to pass results to the thread that
     * created it.
     */
    private Handler mHandler;
    private LoadingProgress mDialog;
    private DropDownListView2 mlist;
    private TaoAdpter623 hotAdpter;
    /**
     * Set to part2Id[position] in onCreateView and then copied into id, which is the value
     * actually sent to the API.
     */
    private String partIds = "";
    private String[] part2Id;
    /**
     * Exactly "1" selects LodHotIssueDataApi; any other value selects LodHotIssueDataApi2.
     */
    private String type = "";
    private String id = "";
    /**
     * Page number sent with every request; reset to 1 by a refresh and raised by one before each
     * load-more request.
     */
    private int mCurPage = 1;
    /**
     * Holds the first page only; replaced by each refresh and set to null while one is in
     * progress.
     */
    private List<HomeTaoData> lvHotIssueData = new ArrayList<HomeTaoData>();
    /**
     * Holds just the most recent extra page; the accumulated items live in the adapter.
     */
    private List<HomeTaoData> lvHotIssueMoreData = new ArrayList<HomeTaoData>();
    private int position;
    private LinearLayout nodataTv;
    /**
     * Arguments are stored in a Bundle so they survive recreation of the fragment. position
     * indexes part2Id, so for example position 2 with three ids selects the third id.
     */
    public static LimitTaoFragment newInstance(int position, String[] part2Id, String type) {
        LimitTaoFragment f = new LimitTaoFragment();
        Bundle b = new Bundle();
        b.putInt("position", position);
        b.putStringArray("part2Id", part2Id);
        b.putString("type", type);
        f.setArguments(b);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.fragment_collect_tao, container, false);
        nodataTv = (LinearLayout) view.findViewById(R.id.my_collect_post_tv_nodata1);
        mDialog = new LoadingProgress(getActivity());
        // The fragment must be built through newInstance, so that the arguments carry position,
        // part2Id and type, and position must lie within part2Id.
        if (isAdded()) {
             position = getArguments().getInt("position");
             part2Id = getArguments().getStringArray("part2Id");
             type = getArguments().getString("type");
             partIds = part2Id[position];
             id = partIds;
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mCotext = getActivity();
        // The inflated layout must hold the ListFragment's list view, and that view must be a
        // DropDownListView2 for this cast to succeed.
        mlist = (DropDownListView2) getListView();
        // Runs on the main thread, so the Handler created inside initList is bound to the main
        // looper.
        initList();
    }

    void initList() {
        // The Handler must exist before any request starts, because every success callback posts
        // through mHandler.
        mHandler = getHandler();
        mDialog.startLoading();
        lodHotIssueData(true);
        mlist.setOnDropDownListener(new DropDownListView2.OnDropDownListener2() {
            @Override
            public void onDropDown() {
                // Nulling both lists makes item clicks return early until the refreshed page
                // arrives. mCurPage must be 1 for the refresh branch of lodHotIssueData to fetch
                // anything.
                lvHotIssueData = null;
                lvHotIssueMoreData = null;
                mCurPage = 1;
                mDialog.startLoading();
                lodHotIssueData(true);
                // Re-enables bottom loading in case an earlier empty page had turned it off.
                mlist.setHasMore(true);
            }
        });

        // 底部自动加载更多
        mlist.setOnBottomListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lodHotIssueData(false);
            }
        });

        // 点击事件
        mlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The list is null while a refresh is pending.
                if (lvHotIssueData == null) {
                    return;
                }
                // The threshold of 8 matches the Handler, which turns drop-down mode on for 8 or
                // more items. Below it the clicked position is used as the index directly.
                if (lvHotIssueData.size() < 8) {
                    String code = lvHotIssueData.get(position).get_id();
                    Intent mIntent = new Intent();
                    mIntent.putExtra("id", code);
                    mIntent.putExtra("source", "0");
                    mIntent.putExtra("objid", "0");
                    mIntent.setClass(getActivity(),
                            TaoDetailActivity.class);
                    startActivity(mIntent);
                } else {
                    // With 8 or more items the position is reduced by one before indexing; for
                    // example, a click at position 3 opens the item at index 2.
                    String code = lvHotIssueData.get(position - 1).get_id();
                    Intent mIntent = new Intent();
                    mIntent.putExtra("id", code);
                    mIntent.putExtra("source", "0");
                    mIntent.putExtra("objid", "0");
                    mIntent.setClass(getActivity(),
                            TaoDetailActivity.class);
                    startActivity(mIntent);

                }
            }
        });

    }

    /**
     * 获取热门数据方法
     */
    void lodHotIssueData(final boolean isDonwn) {

        // The request starts off the main thread, and results reach the UI only through messages
        // posted to mHandler.
        new Thread(new Runnable() {

            @Override
            public void run() {
                HashMap params = new HashMap<>();
                params.put("id", id);

                // Both values are sent as strings; page 1 on the first load becomes "1".
                params.put("page", "" + mCurPage);
                if (isDonwn) {// 下拉刷新
                    // In the refresh branch a request is made only when mCurPage is 1; both the
                    // first load and onDropDown set it to 1 beforehand.
                    if (mCurPage == 1) {// 第一次进入
                        if (type.equals("1")) {
                            new LodHotIssueDataApi().getCallBack(mCotext, params, new BaseCallBackListener<ServerData>() {
                                @Override
                                public void onSuccess(ServerData serverData) {
                                    // Only reply code "1" is used. Any other code, or a parse
                                    // exception, leaves the list unchanged and posts no message,
                                    // so the Handler does not run and the loading dialog stays up.
                                    if ("1".equals(serverData.code)) {
                                        try {
                                            SearchResultData1 data1 = JSONUtil.TransformSingleBean(serverData.data, SearchResultData1.class);
                                            lvHotIssueData = data1.getList();
                                            // Message 1 tells the Handler to build a new adapter
                                            // from lvHotIssueData.
                                            mHandler.obtainMessage(1).sendToTarget();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                        } else {

                            new LodHotIssueDataApi2().getCallBack(mCotext, params, new BaseCallBackListener<ServerData>() {
                                @Override
                                public void onSuccess(ServerData serverData) {
                                    if ("1".equals(serverData.code)) {
                                        try {
                                            SearchResultData1 data1 = JSONUtil.TransformSingleBean(serverData.data, SearchResultData1.class);
                                            lvHotIssueData = data1.getList();

                                            mHandler.obtainMessage(1).sendToTarget();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }


                                    }
                                }

                            });
                        }

                    }
                } else {// 更多数据
                    // Raised before the request, so the first bottom load asks for page 2 and the
                    // next one for page 3.
                    mCurPage++;
                    // Overwrites the page value put into params above with the raised number.
                    params.put("page", "" + mCurPage);
                    if (type.equals("1")) {
                        new LodHotIssueDataApi().getCallBack(mCotext, params, new BaseCallBackListener<ServerData>() {
                            @Override
                            public void onSuccess(ServerData serverData) {
                                if ("1".equals(serverData.code)) {
                                    try {
                                        SearchResultData1 data1 = JSONUtil.TransformSingleBean(serverData.data, SearchResultData1.class);
                                        // Replaces the previous extra page; the Handler appends it
                                        // to the adapter under message 2.
                                        lvHotIssueMoreData = data1.getList();
                                        mHandler.obtainMessage(2).sendToTarget();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                        });
                    } else {
                        new LodHotIssueDataApi2().getCallBack(mCotext, params, new BaseCallBackListener<ServerData>() {
                            @Override
                            public void onSuccess(ServerData serverData) {
                                if ("1".equals(serverData.code)) {
                                    try {
                                        SearchResultData1 data1 = JSONUtil.TransformSingleBean(serverData.data, SearchResultData1.class);
                                        lvHotIssueMoreData = data1.getList();
                                        mHandler.obtainMessage(2).sendToTarget();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                }
                            }

                        });
                    }

                }

            }

        }).start();

    }

    /**
     * 实例化Handler
     */
    @SuppressLint("HandlerLeak")
    private Handler getHandler() {
        // new Handler() binds to the looper of the thread calling getHandler, which is the main
        // thread via initList.
        return new Handler() {
            @Override
            @SuppressLint({"NewApi", "SimpleDateFormat"})
            public void handleMessage(Message msg) {

                super.handleMessage(msg);
                // Message 1 carries a first page or a refreshed page, and message 2 carries a
                // load-more page.
                switch (msg.what) {
                    case 1:
                        // A null or empty first page shows the no-data view instead of a list.
                        if (lvHotIssueData != null && lvHotIssueData.size() > 0) {

                            nodataTv.setVisibility(View.GONE);
                            // Fewer than 8 items turns off both pull-to-refresh and bottom
                            // loading, so with 5 items no further page is ever requested; 8 or
                            // more turns both on.
                            if (lvHotIssueData.size() < 8) {
                                mlist.setDropDownStyle(false);// 设置是否可以下拉刷新
                                mlist.setOnBottomStyle(false);// 设置是否可以自动加载到底部
                            } else {
                                mlist.setDropDownStyle(true);// 设置是否可以下拉刷新
                                mlist.setOnBottomStyle(true);// 设置是否可以自动加载到底部
                            }

                            mDialog.stopLoading();

                            // The adapter is only built while the fragment is attached, since
                            // TaoAdpter623 is given the activity.
                            if (getActivity() != null) {

                                Log.e("TaoAdpter623", "55555");
                                hotAdpter = new TaoAdpter623(getActivity(),
                                        lvHotIssueData);
                                mlist.setAdapter(hotAdpter);
                            }

                            // The refresh label reads as the update_at string followed by the
                            // current time in month-day hours:minutes:seconds form.
                            SimpleDateFormat format = new SimpleDateFormat(
                                    "MM-dd HH:mm:ss");
                            mlist.onDropDownComplete(mCotext.getString(R.string.update_at)
                                    + format.format(new Date()));
                            // Ends any pending bottom-load state along with the drop-down state.
                            mlist.onBottomComplete(); // 请求数据完成后，调用onBottomComplete方法

                        } else {
                            mDialog.stopLoading();
                            nodataTv.setVisibility(View.VISIBLE);
                        }

                        break;
                    case 2:

                        if (lvHotIssueMoreData != null && lvHotIssueMoreData.size() > 0) {
                            // The new page is appended to the adapter, and notifyDataSetChanged
                            // redraws the list with it.
                            hotAdpter.add(lvHotIssueMoreData);
                            hotAdpter.notifyDataSetChanged();
                            mlist.onBottomComplete(); // 请求数据完成后，调用onBottomComplete方法
                        } else {
                            // An empty or missing page marks the end. Bottom loading stops and the
                            // footer stays visible until a refresh calls setHasMore(true) again.
                            mlist.setHasMore(false);
                            mlist.setShowFooterWhenNoMore(true);
                            mlist.onBottomComplete(); // 请求数据完成后，调用onBottomComplete方法
                        }

                        break;
                }
            }
        };
    }

    @Override
    public void onResume() {
        // The page start recorded here pairs with the page end recorded in onPause under the same
        // name.
        super.onResume();
        // 页面开始
        MobclickAgent.onPageStart("MainScreen");
    }

    @Override
    public void onPause() {
        super.onPause();
        // 页面结束
        MobclickAgent.onPageEnd("MainScreen");
    }

}
