/*
 * Shows the user's collected tao items in a ListView and adds a footer with a two-column staggered
 * grid of recommended items. onActivityCreated creates both API objects, then initList requests
 * the first collection page and the recommendations, which can arrive in either order. On each
 * successful page the code bumps mCurPage, then creates or extends TaoAdpter623 on the UI thread.
 * A page with fewer than 20 rows counts as the last one. A long press asks for confirmation,
 * removes the row from the adapter and sends a cancel request with "type" "4".
 */
package com.module.my.view.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.activity.TaoDetailActivity;
import com.module.commonview.module.api.CancelCollectApi;
import com.module.community.other.StaggeredItemDecoretion;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.home.controller.adapter.TaoAdpter623;
import com.module.my.model.api.MyCollectTaoApi;
import com.module.other.netWork.netWork.ServerData;
import com.module.other.other.EmptyUtils;
import com.module.shopping.controller.adapter.ShoppingCarRecommendAdapter;
import com.module.shopping.model.api.ShopcarRcommendApi;
import com.module.taodetail.model.bean.HomeTaoData;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;
import com.zfdang.multiple_images_selector.YMStaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

public class ColletTaoFragment extends Fragment {

	private final String TAG = "ColletTaoFragment";
	private Activity mContext;
	private ListView mlist;
	private MyCollectTaoApi myCollectTaoApi;
	/**
	 * Next page to request; it starts at 1 and rises on every successful response.
	 */
	private int mCurPage = 1;
	private TaoAdpter623 hotAdpter;
	private List<HomeTaoData> lvHotIssueData = new ArrayList<HomeTaoData>();
	private HashMap<String, Object> myCollectTaoMap = new HashMap<String, Object>();
	private LinearLayout nodataTv;

	/**
	 * Set once a page returns fewer than 20 rows.
	 */
	private boolean isNoMore = false;//是否无更多数据
	/**
	 * Stays true until some page returns rows, so the empty view appears only when no page so far
	 * had data.
	 */
	private boolean isNoData = true;//是否没数据

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_collect_tao, container,
				false);
		nodataTv = (LinearLayout) view.findViewById(R.id.my_collect_post_tv_nodata1);
		mlist = (ListView) view.findViewById(R.id.collect_san_list1);

		return view;

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Kept from onCreate for the API calls, runOnUiThread and the footer inflation.
		mContext = getActivity();
	}

	@Override
	public void onActivityCreated(Bundle saveInstanceState) {
		super.onActivityCreated(saveInstanceState);

		myCollectTaoApi = new MyCollectTaoApi();
		// Must exist before initList, which calls loadRceommendData.
		mShopcarRcommendApi = new ShopcarRcommendApi();
		initList();
	}

	@Override
	public void onResume() {
		super.onResume();

		MobclickAgent.onPageStart("MainScreen"); // 统计页面
		// 脉冲统计
		StatService.onResume(getActivity());
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	void initList() {
		lodHotIssueData();//获取第一页收藏数据
		loadRceommendData();
		mlist.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

				// Positions at or past the adapter's data size belong to the recommendation
				// footer, so they get no delete dialog.
				if (position < hotAdpter.getData().size()) {
					DeleteDialog(position);
				}
				return true;
			}
		});

		mlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Repeated taps in quick succession are ignored so the detail opens only once.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
				List<HomeTaoData> data = hotAdpter.getmHotIssues();
				// The footer row sits right after the items: with 5 items it is position 5, and
				// tapping it opens nothing.
				if (position != data.size()) {
					String taoId = data.get(position).get_id();
					Intent intent = new Intent();
					intent.putExtra("id", taoId);
					intent.putExtra("source", "16");
					intent.putExtra("objid", "0");
					intent.setClass(mContext, TaoDetailActivity.class);
					startActivity(intent);
				}
			}
		});
	}

	/**
	 * 获取收藏的淘整形
	 */
	void lodHotIssueData() {
		myCollectTaoMap.put("id", Utils.getUid());
		myCollectTaoMap.put("page", mCurPage + "");

		myCollectTaoApi.getCallBack(mContext, myCollectTaoMap, new BaseCallBackListener<ArrayList<HomeTaoData>>() {
			@Override
			public void onSuccess(final ArrayList<HomeTaoData> topicSubjects) {
				mCurPage++;
				if(!EmptyUtils.isEmpty(topicSubjects)){
					isNoData = false;
				}
				// The field now holds only this page; the adapter keeps the accumulated rows.
				lvHotIssueData = topicSubjects;
				// Adapter and view changes are posted to the activity's UI thread.
				mContext.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if(hotAdpter == null){
							hotAdpter = new TaoAdpter623(getActivity(), lvHotIssueData);
							mlist.setAdapter(hotAdpter);
						}else{
							hotAdpter.add(lvHotIssueData);
							hotAdpter.notifyDataSetChanged();
						}
						Log.e(TAG,"lvHotIssueData.size() === " + lvHotIssueData.size());
						if(lvHotIssueData.size()<20){
							isNoMore = true;
							// The no-data view appears only when this page is empty and no earlier
							// page had rows.
							if(EmptyUtils.isEmpty(lvHotIssueData)&&isNoData){
								nodataTv.setVisibility(View.VISIBLE);
								mlist.setVisibility(View.GONE);
							}
						}
					}
				});
			}
		});
	}


	private ArrayList<HomeTaoData> mData;
	private ShopcarRcommendApi mShopcarRcommendApi;

	/**
	 * 加载推荐商品，作为列表底部视图
	 */
	private void loadRceommendData() {
		HashMap<String,Object> map=new HashMap<>();
		map.put("list_source","2");
		mShopcarRcommendApi.getCallBack(mContext, map, new BaseCallBackListener<ServerData>() {
			@Override
			public void onSuccess(ServerData data) {
				// The list is parsed only when the response code is "1"; otherwise no footer is
				// added.
				if ("1".equals(data.code)) {
					mData = JSONUtil.jsonToArrayList(data.data, HomeTaoData.class);
					// This inflated view becomes the list footer, despite its name.
					View headView = LayoutInflater.from(mContext).inflate(R.layout.shopping_car_havadata_recommend, null);
					RecyclerView rcv = (RecyclerView) headView.findViewById(R.id.shopping_car_recommend_list);

					if (CollectionUtils.isNotEmpty(mData)) {
						YMStaggeredGridLayoutManager gridLayoutManager = new YMStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
						rcv.setItemAnimator(null);
						rcv.setLayoutManager(gridLayoutManager);
						rcv.setHasFixedSize(true);
						rcv.setNestedScrollingEnabled(false);
						rcv.setFocusableInTouchMode(false);

						StaggeredItemDecoretion itemDecoretion = new StaggeredItemDecoretion();
						// The flag lives in a field, so the decoration is added only the first
						// time this callback builds a grid.
						if(!isAddDecoretion){
							rcv.addItemDecoration(itemDecoretion);
							isAddDecoretion = true;
						}

						ShoppingCarRecommendAdapter adapter = new ShoppingCarRecommendAdapter(R.layout.item_tao_staggered_view, mData);
						rcv.setAdapter(adapter);
						adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
							@Override
							public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
								/**推荐商品统计**/
								HashMap<String, String> event_params = mData.get(position).getEvent_params();
								YmStatistics.getInstance().tongjiApp(event_params);

								Intent intent = new Intent(mContext, TaoDetailActivity.class);
								intent.putExtra("id", mData.get(position).getId());
								intent.putExtra("source", "0");
								intent.putExtra("objid", "0");
								startActivity(intent);
							}
						});
						// The footer is added only when there are recommendations.
						mlist.addFooterView(headView);
					}
				}
			}
		});
	}

	private boolean isAddDecoretion = false;


	private void DeleteDialog(final int pos) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage("确定取消对该淘整形的收藏？");

		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

				// Guards an empty adapter; in that case the dialog just shows the no-data view.
				if (hotAdpter.getData().size() > 0) {
					String taoId = hotAdpter.getData().get(pos).get_id();
					deleteCollect(taoId);

					// The row is removed from the adapter's own list without waiting for the
					// server; deleteCollect's callback is empty.
					hotAdpter.getData().remove(pos);
				} else {
					nodataTv.setVisibility(View.VISIBLE);
				}
				if (hotAdpter.getData().size() == 0) {
					nodataTv.setVisibility(View.VISIBLE);
					mlist.setVisibility(View.GONE);
				}

				hotAdpter.notifyDataSetChanged();

			}
		});

		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		});

		builder.create().show();
		builder.create().setCanceledOnTouchOutside(false);
	}

	void deleteCollect(String objId) {
		CancelCollectApi cancelCollectApi = new CancelCollectApi();
		Map<String, Object> map = new HashMap<>();
		map.put("uid", Utils.getUid());
		map.put("objid", objId);
		// The hospital fragment sends "3" for the same cancel request.
		map.put("type", "4");

		cancelCollectApi.getCallBack(mContext, map, new BaseCallBackListener() {
			@Override
			public void onSuccess(Object o) {
			}
		});
	}


	public void onPause() {
		super.onPause();
		// Pairs with onPageStart in onResume for page-time statistics.
		MobclickAgent.onPageEnd("MainScreen"); // 保证 onPageEnd 在onPause
		// 脉搏统计
		StatService.onPause(getActivity());// 之前调用，否则不会回调
	}

}
