/*
 * List fragment that shows pages of posts fetched through EveryoneChatApi for the part id passed
 * in its arguments. onCreateView reads that id and creates the loading dialog; onActivityCreated
 * creates the API object and calls initList, which starts the first load and wires bottom loading
 * and item taps. Each network result is stored in a field and handed to a Handler by message code:
 * 1 fills the list or shows the empty view, and 2 appends a further page or marks the end.
 * onResume and onPause report page start and end to two analytics services.
 */
package com.module.commonview;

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

import com.baidu.mobstat.StatService;
import com.module.base.api.BaseCallBackListener;
import com.module.community.controller.adapter.BBsListAdapter;
import com.module.community.model.bean.BBsListData550;
import com.module.home.view.LoadingProgress;
import com.module.my.model.api.EveryoneChatApi;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.view.DropDownListView;
import com.nordarel.xinxuan.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class BaikeDailyListFragment extends ListFragment {

	private final String TAG = "BaikeDailyListFragment";

	public LoadingProgress mDalog;
	private DropDownListView mlist;
	private Activity mCotext;
	/**
	 * Last page loaded; starts at 1 and grows only after a bottom load succeeds.
	 */
	private int mCurPage = 1;
	private List<BBsListData550> lvBBslistData = new ArrayList<>();
	private List<BBsListData550> lvBBslistMoreData = new ArrayList<>();
	private Handler mHandler;
	/**
	 * Holds a single space until replaced by the "id" argument in onCreateView.
	 */
	private String partid = " ";
	private EveryoneChatApi everyoneChatApi;
	private HashMap<String, Object> everyoneChatMap = new HashMap<>();
	private BBsListAdapter bbsListAdapter;
	private LinearLayout nodataTv;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.fragment_list_baike, container, false);
		nodataTv = (LinearLayout) v.findViewById(R.id.my_collect_post_tv_nodata);
		if (isAdded()) {
			Bundle arg = getArguments();
			partid = arg.getString("id");
		}
		mDalog = new LoadingProgress(getActivity());
		return v;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mCotext = getActivity();
		everyoneChatApi = new EveryoneChatApi();
		// The cast requires the layout's list view to be a DropDownListView.
		mlist = (DropDownListView) getListView();
		initList();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	void initList() {
		mHandler = getHandler();
		// The dialog is stopped in the handler's case 1, whether or not the first page has data.
		mDalog.startLoading();

		lodBBsListData550(true);

		mlist.setOnBottomListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				lodBBsListData550(false);
			}
		});
		mlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				// Navigation is gated on the item's url being non-empty, but it opens the item's
				// appmurl.
				if (lvBBslistData != null && lvBBslistData.get(position).getUrl().length() > 0) {
					lvBBslistData.get(position).getQ_id();
					String appmurl = lvBBslistData.get(position).getAppmurl();
					WebUrlTypeUtil.getInstance(mCotext).urlToApp(appmurl, "0", "0");
				}
			}

		});
	}

	void lodBBsListData550(final boolean isDonwn) { // 下载数据
		// The same map is reused for every request, so "page" holds mCurPage, or the page after it
		// for a bottom load.
		everyoneChatMap.put("type", "2");
		everyoneChatMap.put("id", partid);
		// With mCurPage 1 a bottom load requests page 2; on success mCurPage becomes 2 and the
		// next bottom load asks for page 3, while a top load keeps asking for mCurPage.
		everyoneChatMap.put("page", "" + (isDonwn ? mCurPage : mCurPage + 1));
		everyoneChatApi.getCallBack(mCotext, everyoneChatMap, new BaseCallBackListener<List<BBsListData550>>() {
			@Override
			public void onSuccess(List<BBsListData550> noteDorHuDate) {
				if (isDonwn) {
					// A top-load result is used only while mCurPage is still 1; once more pages
					// have loaded it is dropped and no message is sent.
					if (mCurPage == 1) {
						lvBBslistData = noteDorHuDate;
						mHandler.obtainMessage(1).sendToTarget();
					}
				} else {
					// Advanced before the message is handled, even when the returned page is
					// empty.
					mCurPage++;
					lvBBslistMoreData = noteDorHuDate;
					mHandler.obtainMessage(2).sendToTarget();
				}
			}
		});
	}

	/**
	 * Built without a Looper, the Handler binds to the calling thread; initList calls this from
	 * onActivityCreated, so messages are handled on the main thread.
	 */
	@SuppressLint("HandlerLeak") private Handler getHandler() {
		return new Handler() {
			@SuppressLint({"SimpleDateFormat", "NewApi"})
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
					case 1:
						// A null or empty first page hides the list and shows the no-data view
						// instead.
						if (lvBBslistData != null && lvBBslistData.size() > 0) {
							nodataTv.setVisibility(View.GONE);
							mDalog.stopLoading();
							// The adapter is created only while the fragment is attached to an
							// activity.
							if (getActivity() != null) {
								bbsListAdapter = new BBsListAdapter(getActivity(), lvBBslistData);
								setListAdapter(bbsListAdapter);
							}
							SimpleDateFormat sDateFormat = new SimpleDateFormat("MM-dd HH:mm:ss");
							String headerTitle = "";
							// getString needs an attached fragment; when detached the header shows
							// only the time.
							if (isAdded()) {
								headerTitle = getString(R.string.update_at);
							}
							// The header text is the update label followed by the current month,
							// day and time.
							mlist.onDropDownComplete(headerTitle + sDateFormat.format(new Date()));
							mlist.onBottomComplete();
						} else {
							mDalog.stopLoading();
							nodataTv.setVisibility(View.VISIBLE);
							mlist.setVisibility(View.GONE);
						}
						break;
					case 2:
						if (lvBBslistMoreData != null && lvBBslistMoreData.size() > 0) {
							// Appends the page to the adapter created for the first page.
							bbsListAdapter.add(lvBBslistMoreData);
							bbsListAdapter.notifyDataSetChanged();
							mlist.onBottomComplete();
						} else {
							// An empty page ends paging: no more bottom loads are offered and the
							// footer stays visible.
							mlist.setHasMore(false);
							mlist.setShowFooterWhenNoMore(true);
							mlist.onBottomComplete();
						}
						break;
					default:
						break;
				}
			}
		};
	}

	@Override
	public void onResume() {
		super.onResume();
		// Uses the same page name as onPageEnd in onPause, so start and end calls pair up.
		MobclickAgent.onPageStart("MainScreen"); // 保证 onPageEnd 在onPause
		StatService.onResume(getActivity());
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MainScreen");
		StatService.onPause(getActivity());
	}
}
