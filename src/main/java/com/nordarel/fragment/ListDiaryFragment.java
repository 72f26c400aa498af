/*
 * Shows one category of diary posts as a paged, pull-to-refresh list inside a list fragment. The
 * arguments from newInstance choose the category id out of part2Id and the city, onActivityCreated
 * wires up the views, and initList starts the first load. lodHotIssueData gets a page from the
 * per-page ACache entry when offline, or from HomeDiarySXApi otherwise. It stores the page in
 * lvBBslistData or lvBBslistMoreData and posts message 1 (first page) or 2 (next page) to a
 * handler, which updates the adapter, the no-data view and the list's refresh and footer states.
 * mCurPage is shared by every path and holds the next page to request.
 */
package com.nordarel.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.module.base.api.BaseCallBackListener;
import com.module.community.model.bean.BBsListData550;
import com.module.doctor.controller.adapter.DiaryListAdapter;
import com.module.home.view.LoadingProgress;
import com.module.other.api.HomeDiarySXApi;
import com.module.other.netWork.netWork.ServerData;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.view.DropDownListView2;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.kymjs.aframe.utils.SystemTool;

import simplecache.ACache;

public class ListDiaryFragment extends ListFragment {

	/**
	 * Packs the tab index, the full array of category ids and the city id into the arguments;
	 * position must be a valid index into part2Id, since onCreateView reads part2Id[position].
	 */
	public static ListDiaryFragment newInstance(int position, String[] part2Id,String cityId) {
		ListDiaryFragment fragment = new ListDiaryFragment();
		Bundle args = new Bundle();
		args.putInt("position", position);
		args.putStringArray("part2Id", part2Id);
		args.putString("cityId", cityId);

		fragment.setArguments(args);
		return fragment;
	}

	private Activity mCotext;
	private LoadingProgress mDialog;

	private DiaryListAdapter bbsListAdapter;
	private Handler mHandler;
	private DropDownListView2 mlist;
	/**
	 * cityId and cateid start as "0" but are overwritten from the arguments in onCreateView, so
	 * cityId takes whatever newInstance was given, null included.
	 */
	private String uid, cityId = "0", cateid = "0";
	private String[] part2Id;
	private int position;
	private ACache mCache;

	/**
	 * Next page number to request, counted from 1; reset to 1 on pull-down and raised each time a
	 * page is applied.
	 */
	private int mCurPage=1;
	private LinearLayout nodataTv;

	/**
	 * lvBBslistData backs the adapter, while lvBBslistMoreData only carries the latest extra page
	 * to the handler; pull-down sets both to null.
	 */
	private List<BBsListData550> lvBBslistData = new ArrayList<BBsListData550>();
	private List<BBsListData550> lvBBslistMoreData = new ArrayList<BBsListData550>();
	private HomeDiarySXApi homeDiarySXApi;
	/**
	 * One parameter map is reused by every request; page, cateid and cityId are overwritten before
	 * each call.
	 */
	private HashMap<String,Object> HomeDiarySXMap=new HashMap<>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_list_diary, container,
				false);
		nodataTv = (LinearLayout) view.findViewById(R.id.my_collect_post_tv_nodata);
		uid = Utils.getUid();
		// Arguments are read only while the fragment is attached; with position 2 and part2Id
		// {"a","b","c"}, cateid becomes "c".
		if (isAdded()) {
			position = getArguments().getInt("position");
			part2Id = getArguments().getStringArray("part2Id");
			cityId = getArguments().getString("cityId");
			cateid = part2Id[position];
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
		// getListView needs the layout to hold a list with the list fragment's standard id, and
		// the cast needs that view to be a DropDownListView2.
		mlist = (DropDownListView2) getListView();
		mDialog = new LoadingProgress(getActivity());
		homeDiarySXApi=new HomeDiarySXApi();
		mCache = ACache.get(mCotext);

		// Runs last because initList and the load it starts use mDialog, homeDiarySXApi and mCache
		// set above.
		initList();

	}

	void initList() {

		// The handler is created on the main thread, so the view updates posted as messages 1 and
		// 2 from the network callback run on that thread.
		mHandler = getHandler();
		mDialog.startLoading();
		lodHotIssueData(true);

		mlist.setOnDropDownListener(new DropDownListView2.OnDropDownListener2() {
			@Override
			public void onDropDown() {

				// Clearing both lists makes item clicks do nothing until the reload arrives;
				// mCurPage must go back to 1 because a down load only applies its result when
				// mCurPage is 1.
				lvBBslistData = null;
				lvBBslistMoreData = null;
				mCurPage = 1;
				mDialog.startLoading();
				lodHotIssueData(true);
				// Turns load-more back on in case an earlier empty page switched it off.
				mlist.setHasMore(true);
			}

		});

		mlist.setOnBottomListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				lodHotIssueData(false);
			}
		});

		mlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// the list has a header row, so item positions are shifted by one
				int loc=position-1;
				// Of the tapped item only appmurl is used, passed to WebUrlTypeUtil.urlToApp with
				// two "0" arguments.
				if(loc>=0 && lvBBslistData != null) {
					String url = lvBBslistData.get(loc).getUrl();
					String tid = lvBBslistData.get(loc).getQ_id();
					String appmurl = lvBBslistData.get(loc).getAppmurl();
					WebUrlTypeUtil.getInstance(mCotext).urlToApp(appmurl, "0", "0");
				}

			}
		});

	}

	/**
	 * isDonwn true means a first or pull-down load, false a load-more. When offline, a cached copy
	 * of page mCurPage is used if present; when getCacheData returns nothing, the request goes to
	 * the server even while offline.
	 */
	void lodHotIssueData(final boolean isDonwn) {

		List<BBsListData550> mList = getCacheData();
		if (mList!=null && mList.size()>0) {

			// A down load changes nothing unless mCurPage is still 1, so a down load after pages
			// have advanced is dropped.
			if (isDonwn) {
				if (mCurPage == 1) {
					lvBBslistData = mList;
					mCurPage++;
					mHandler.obtainMessage(1).sendToTarget();
				}
			} else {
				// The page number advances only once a result is in hand. The next
				// load-more then asks for the following page.
				mCurPage++;
				lvBBslistMoreData = mList;
				mHandler.obtainMessage(2).sendToTarget();
			}
		}else {
			// Worked example: the first load sends page "1", and on success mCurPage becomes 2;
			// the next load-more then asks for page 2 and leaves mCurPage at 3.
			HomeDiarySXMap.put("page",mCurPage+"");
			HomeDiarySXMap.put("cateid",cateid);
			HomeDiarySXMap.put("cityId",cityId);
			homeDiarySXApi.getCallBack(mCotext, HomeDiarySXMap, new BaseCallBackListener<ServerData>() {
				@Override
				public void onSuccess(ServerData serverData) {
					// The raw data is cached for 86400 seconds (one day) before the code is
					// checked, under a key of category and page; mCurPage has not been raised yet,
					// so the key names the page just fetched.
					mCache.put("diary_json" + cateid + "_" + mCurPage, serverData.data, 60 * 60 * 24);
					// For any code other than "1", no message is sent to the handler; a first or
					// pull-down load still ends its loading.
					if ("1".equals(serverData.code)) {
						List<BBsListData550> lvDatabbsData = JSONUtil.jsonToArrayList(serverData.data, BBsListData550.class);
						if (isDonwn) {
							if (mCurPage == 1) {
								lvBBslistData = lvDatabbsData;
								mCurPage++;
								mHandler.obtainMessage(1).sendToTarget();
							}
						} else {
							mCurPage++;
							lvBBslistMoreData = lvDatabbsData;
							mHandler.obtainMessage(2).sendToTarget();
						}
					} else if (isDonwn) {
						mDialog.stopLoading();
						mlist.onDropDownComplete();
					}

				}



			});
		}


	}


	/** Cached page data, used only when there is no network. */
	private List<BBsListData550> getCacheData() {

		// This local ACache hides the field of the same name; both come from ACache.get on the
		// same activity.
		ACache mCache = ACache.get(mCotext);
		// With a connection no cache is read, so online loads always go to the server.
		if (!SystemTool.checkNet(mCotext)) {

			String jsonStr = mCache.getAsString("diary_json" + cateid + "_" + mCurPage);
			if (jsonStr == null)
				return null;
			else {
				return JSONUtil.jsonToArrayList(jsonStr, BBsListData550.class);
			}

		} else {
			return null;
		}

	}

	@SuppressLint("HandlerLeak")
	private Handler getHandler() {
		return new Handler() {
			@SuppressLint({ "NewApi", "SimpleDateFormat" })
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				// Message 1 replaces the whole list: a null or empty first page shows the no-data
				// view, otherwise a new adapter is built over lvBBslistData.
				case 1: {
					if (lvBBslistData == null || lvBBslistData.size() <= 0) {
						mDialog.stopLoading();
						mlist.onBottomComplete();
						mlist.onDropDownComplete();
						nodataTv.setVisibility(View.VISIBLE);
					} else {
						nodataTv.setVisibility(View.GONE);
						mDialog.stopLoading();
						mlist.onBottomComplete();
						// The message can arrive after the fragment has lost its activity;
						// getActivity is then null and the adapter is left as it was.
						if(getActivity() != null){
							bbsListAdapter = new DiaryListAdapter(
									getActivity(), lvBBslistData,  "");
							mlist.setAdapter(bbsListAdapter);
						}

						mlist.onDropDownComplete();
					}

					break;
				}
				// Message 2 appends a page. If there is no adapter yet, because the first page was
				// empty or came in while detached, the extra page becomes the main list.
				case 2: {
					if (lvBBslistMoreData != null&& lvBBslistMoreData.size()>0) {
						if (bbsListAdapter == null) {
							if (getActivity() != null) {
								nodataTv.setVisibility(View.GONE);
								lvBBslistData = lvBBslistMoreData;
								bbsListAdapter = new DiaryListAdapter(
										getActivity(), lvBBslistData, "");
								mlist.setAdapter(bbsListAdapter);
							}
						} else {
							bbsListAdapter.add(lvBBslistMoreData);
							bbsListAdapter.notifyDataSetChanged();
						}

						mlist.onBottomComplete();

					} else {
						// A null or empty extra page ends paging: load-more is switched off and
						// the footer stays shown.
						mlist.setHasMore(false);
						mlist.setShowFooterWhenNoMore(true);
						mlist.onBottomComplete();
					}
					break;
				}

				}
			}
		};
	}


	@Override
	public void onResume() {
		// onPageStart here and onPageEnd in onPause are paired under the same "MainScreen" name
		// for analytics page timing.
		super.onResume();

		//友盟统计
		MobclickAgent.onPageStart("MainScreen"); //统计页面
	}

	@Override
	public void onPause() {
		super.onPause();

		//友盟统计
		MobclickAgent.onPageEnd("MainScreen");
	}

}
