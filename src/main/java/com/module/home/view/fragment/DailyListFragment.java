/*
 * Shows diary-type search results for a keyword in a list that loads one page at a time,
 * optionally narrowed to one hospital id. newInstance puts the arguments in a bundle, and
 * onActivityCreated reads them and then calls initList. initList shows a loading indicator, asks
 * for page 1, and wires the bottom and item listeners. lodBBsListData550 sends each request from a
 * new thread. Its callback stores the parsed list in a field and posts message 1 (first page) or 2
 * (next page) to the Handler from getHandler, which updates the adapter and views on the main
 * thread. mCurPage is shared by these steps and only grows.
 */
package com.module.home.view.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.module.community.model.bean.BBsListData550;
import com.module.community.model.bean.UserClickData;
import com.module.community.statistical.statistical.ActivityTypeData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.doctor.controller.adapter.DiaryListAdapter;
import com.module.doctor.model.api.LodHotIssueDataApi;
import com.module.home.view.LoadingProgress;
import com.module.other.netWork.netWork.FinalConstant1;
import com.module.other.netWork.netWork.ServerData;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.entity.SearchResultData23;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.view.DropDownListView;
import com.nordarel.xinxuan.R;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索日记列表
 */
public class DailyListFragment extends ScrollAbleFragment implements ScrollableHelper.ScrollableContainer {

	private final String TAG = "DailyListFragment";

	private String key;// 搜索的关键词
	private String city;
	private String hosId;// 医院id，非空时作为id参数传给接口

	/**
	 * Set in onCreate, which runs before onCreateView, so it is already non-null when the
	 * LoadingProgress is built and when the request and click handlers use it.
	 */
	private Activity mCotext;
    private LinearLayout nodataTv;// 没有数据
	private LoadingProgress progress;

	/**
	 * Sent as the page parameter. It starts at 1 and is incremented before every next-page
	 * request, so the first bottom load asks for page 2.
	 */
	private int mCurPage = 1;
	private Handler mHandler;
	private DropDownListView mlist;
	private DiaryListAdapter bbsListAdapter;
	private LinearLayout docText;

	/**
	 * The first-page callback replaces this list rather than adding to it. A null value tells
	 * message 1 that the first response failed or could not be parsed. Item clicks index into it
	 * by list position.
	 */
	private List<BBsListData550> lvBBslistData = new ArrayList<>();// 帖子列表数据
	/**
	 * Holds only the latest next page; message 2 appends it to the adapter.
	 */
	private List<BBsListData550> lvBBslistMoreData = new ArrayList<>();// 帖子更多列表数据

	private String id = "";

	/**
	 * Passes an empty hosId, so requests carry no id parameter.
	 */
	public static DailyListFragment newInstance(String key, String city) {
		return newInstance(key,city,"");
	}

	/**
	 * All three values travel in the argument bundle, so they are restored when the fragment is
	 * recreated. An empty hosId means no hospital filter.
	 */
	public static DailyListFragment newInstance(String key, String city, String hosId) {
		DailyListFragment fragment = new DailyListFragment();
		Bundle bundle = new Bundle();
		bundle.putString("key", key);
		bundle.putString("city", city);
		bundle.putString("hosId", hosId);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_search_list, container, false);
		mlist = (DropDownListView) view.findViewById(R.id.list_searh);
		nodataTv = (LinearLayout) view.findViewById(R.id.my_collect_post_tv_nodata1);
		progress = new LoadingProgress(mCotext);

		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        mCotext = getActivity();

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Arguments are read only while the fragment is attached. initList runs either way, and
		// the request later needs key to be non-null so it can be URL-encoded.
		if (isAdded()) {
			key = getArguments().getString("key");
			city = getArguments().getString("city");
			hosId = getArguments().getString("hosId");
			// A bundle without hosId yields null. Turning that into an empty string lets the
			// request compare with "" to decide whether to send id.
			if (hosId==null) {
				hosId = "";
			}
		}
		initList();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	/**
	 * 初始化日记列表
	 */
	void initList() {
		// Created here, on the main thread and before the first request, so the callbacks have a
		// target and the view updates run on that thread.
		mHandler = getHandler();
		progress.startLoading();
		// 加载第一页数据
		lodBBsListData550(true);

		// Reaching the bottom of the list loads the next page.
		mlist.setOnBottomListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				lodBBsListData550(false);
			}
		});

		mlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long rowid) {

				// The click counts only for rows with a non-empty getUrl value, but navigation
				// opens the getAppmurl value. The statistics label uses a 1-based position: the
				// first row (position 0) gives "diarylist|1|<market>|android".
				if (lvBBslistData.get(position).getUrl().length() > 0) {
					EventParamData light = new EventParamData("search","diarylist|"+(position+1)+"|"+FinalConstant1.NORDAREL_MARKET+"|android");
					YmStatistics.getInstance().tongjiApp(light, lvBBslistData.get(position).getEvent_params(),new ActivityTypeData("40"));
					String q_id = lvBBslistData.get(position).getQ_id();
					String url = lvBBslistData.get(position).getAppmurl();
					WebUrlTypeUtil.getInstance(mCotext).urlToApp(url,"0","0");
				}

			}
		});
	}

	/**
	 * 获取BBS帖子列表
	 */
	void lodBBsListData550(final boolean isDonwn) {

		// Each call starts a fresh thread. Results reach the views only through mHandler messages.
		new Thread(new Runnable() {
			@Override
			public void run() {

				Map<String, Object> maps = new HashMap<>();
				// The one-argument URLEncoder.encode uses the platform default charset and throws
				// on a null key.
				maps.put("key", URLEncoder.encode(key));//搜索关键词
				maps.put("type", "3");//类型：3日记
				maps.put("high", "1");
				if (!"".equals(hosId)) {
					maps.put("id", hosId);
				}
				maps.put("page", mCurPage + "");
				// On the first load a request goes out only while mCurPage is still 1. Any other
				// page value sends nothing.
				if (isDonwn) {
					if (mCurPage == 1) {
						LodHotIssueDataApi newsfeedDateApi = new LodHotIssueDataApi();
						Log.e("url222","11111");
						newsfeedDateApi.getCallBack(mCotext, maps, new BaseCallBackListener<ServerData>() {
							@SuppressWarnings("unchecked")
							@Override
							public void onSuccess(ServerData serverData) {
								// Each success callback here posts message 1. It carries the
								// parsed list on code "1", and null on a parse error or on any
								// other code, so the loading indicator is stopped either way.
								if ("1".equals(serverData.code)) {
									try {
										SearchResultData23 searchResultData = JSONUtil.TransformSingleBean(serverData.data, SearchResultData23.class);
										lvBBslistData = searchResultData.getList();
										mHandler.obtainMessage(1).sendToTarget();
									} catch (Exception e) {
										e.printStackTrace();
										lvBBslistData = null;
										mHandler.obtainMessage(1).sendToTarget();
									}
								} else {
									lvBBslistData = null;
									mHandler.obtainMessage(1).sendToTarget();
								}
							}
						});

					}

				} else {

					// Incremented before the request, so the first bottom load goes from page 1 to
					// page 2. The count stays advanced even if the response is empty.
					mCurPage++;
					maps.put("page", mCurPage + "");


					LodHotIssueDataApi newsfeedDateApi = new LodHotIssueDataApi();
					Log.e("url222","22222");
					newsfeedDateApi.getCallBack(mCotext, maps, new BaseCallBackListener<ServerData>() {
						@SuppressWarnings("unchecked")
						@Override
						public void onSuccess(ServerData serverData) {
							// Message 2 is posted only for a code of "1" that parses. Any other
							// outcome posts nothing.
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
			@SuppressLint({"NewApi", "SimpleDateFormat"}) @Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);

                switch (msg.what) {
                    case 1:
                        // 请求网络成功
                        if (lvBBslistData != null) {
							nodataTv.setVisibility(View.GONE);
                            // 隐藏加载提示
                            progress.stopLoading();

                            // Skipped once the fragment is detached, because the adapter needs an
                            // Activity.
                            if (getActivity() != null) {
                                bbsListAdapter = new DiaryListAdapter(getActivity(), lvBBslistData,"");
                                mlist.setAdapter(bbsListAdapter);

								// Tapping the user area of a row opens that user's center url. It
								// also records a click event with the 1-based position, for
								// example "1" for position 0.
								bbsListAdapter.setOnItemPersonClickListener(new DiaryListAdapter.OnItemPersonClickListener() {
									@Override
									public void onItemPersonClick(String id, int position) {
										//个人界面跳转
										String user_center_url = lvBBslistData.get(position).getUser_center_url();
										//埋点
										UserClickData userClickData = lvBBslistData.get(position).getUserClickData();
										YmStatistics.getInstance().tongjiApp(new EventParamData("search_sharelist_user_click",(position+1)+""),
												userClickData.getEvent_params(),
												new ActivityTypeData("40"));
										WebUrlTypeUtil.getInstance(mCotext).urlToApp(user_center_url);
									}
								});
                            }

                            mlist.onBottomComplete();
                        } else {
                            // 隐藏加载提示
                            progress.stopLoading();
							// 没有数据，列表隐藏
							nodataTv.setVisibility(View.VISIBLE);
                            mlist.setVisibility(View.GONE);
                        }

                        break;
                    case 2:
                        // 加载帖子更多请求网络成功
                        if (lvBBslistMoreData == null || lvBBslistMoreData.size() <= 0) {
                            // 没有请求到更多数据
                            mlist.setHasMore(false);
                            // An empty or null page turns off further loading and keeps the footer
                            // shown.
                            mlist.setShowFooterWhenNoMore(true);
                            mlist.onBottomComplete();
                        } else {
                            // bbsListAdapter must already exist from message 1 before a next page
                            // can be appended.
                            bbsListAdapter.add(lvBBslistMoreData);
                            bbsListAdapter.notifyDataSetChanged();
                            mlist.onBottomComplete();
                        }

                        break;
                }
			}
		};
	}

	/**
	 * 返回可滚动的Listview
	 */
	@Override public View getScrollableView() {
		// The scrollable container reads this list to coordinate its own scrolling with the outer
		// layout.
		return mlist;
	}


	@Override public void onResume() {
		super.onResume();
		// Both analytics libraries start page tracking here and end it in onPause, so the calls
		// stay paired.
		MobclickAgent.onPageStart("MainScreen"); //统计页面，"MainScreen"为页面名称
		StatService.onResume(getActivity());
	}

	@Override public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MainScreen");
		StatService.onPause(getActivity());
	}
}
