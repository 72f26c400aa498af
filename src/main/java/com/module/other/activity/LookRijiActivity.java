/*
 * Shows a paged list of diary posts that the user can filter by body-part category and reorder
 * through a sort popup, opening a post's detail screen when an item is tapped. onCreate must call
 * findView before initList and setListner, because those use the views and the sort popup that
 * findView creates. loadPartList fills the category panel and puts a fragment in it, and that
 * fragment reports the chosen category back through NMProject2ListSelectListener. Choosing a
 * category or a sort order, or pulling down, all reset paging and reload page 1 through
 * lodHotIssueData. Network callbacks store results in fields and post a message to mHandler, which
 * then updates the list views.
 */
package com.module.other.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.activity.DiariesAndPostsActivity;
import com.module.commonview.adapter.TaoPopAdapter;
import com.module.community.controller.adapter.BBsListAdapter;
import com.module.community.model.api.PartListApi;
import com.module.community.model.bean.BBsListData550;
import com.module.doctor.model.bean.GroupDiscData;
import com.module.doctor.model.bean.TaoPopItemIvData;
import com.module.doctor.view.ProjectDetailListFragment;
import com.module.home.view.LoadingProgress;
import com.module.other.adapter.MyAdapter8;
import com.module.other.api.LookRijiApi;
import com.module.other.module.bean.TaoPopItemData;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.util.Utils;
import com.nordarel.view.DropDownListView;
import com.nordarel.xinxuan.R;
import com.nordarel.xinxuan.interfaces.Project2ListSelectListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.kymjs.aframe.ui.ViewInject;

/**
 * @content  看日记和帖子
 *
 */
public class LookRijiActivity extends FragmentActivity {
	private final String TAG = "LookRijiActivity";

	private Context mContex;
	private LoadingProgress mDialog;
	private TextView titleTv; //标题文字 
	private LinearLayout backRly; //返回按钮
	/**
	 * Number of the last page whose rows are applied; a refresh resets it to 1 and each accepted
	 * load-more response raises it by one.
	 */
	private int mCurPage = 1; //页数
	private LookRijiApi lookRijiApi;
	private DropDownListView mlist;
	private BBsListAdapter hotAdpter;
	/**
	 * Rows of the current first page; it is set to null while a refresh is pending, so readers
	 * must null-check it.
	 */
	private List<BBsListData550> lvHotIssueData = new ArrayList<BBsListData550>();
	/**
	 * Rows of the latest load-more response, read by the handler's case 2.
	 */
	private List<BBsListData550> lvHotIssueMoreData = new ArrayList<BBsListData550>();
	private Handler mHandler;
	private LinearLayout nodataTv;//空数据页面
	@SuppressWarnings("deprecation")
	SortPopupwindows sortPop;
	private RelativeLayout sortRly;
	private RelativeLayout partRly;
	private RelativeLayout otherRly;
	private TextView sortTv;
	private ImageView sortIv;
	private TextView partTv;
	private ImageView partIv;
	private LinearLayout partSearchLy;
	private TaoPopAdapter mSort2Adapter;
	private List<TaoPopItemData> lvSortData = new ArrayList<TaoPopItemData>();
	/**
	 * Sort id sent as "sort"; "1" matches the first option the popup builds, and sort_po is that
	 * option's index.
	 */
	private String sortStr = "1";
	private int sort_po = 0;
	/**
	 * Category id sent as "cateid" and passed to the category fragment as "z_id"; it starts at "0"
	 * until a category is picked.
	 */
	private String partId = "0";
	private String partName;
	private String p_partId = "0";
	private ListView partlist;
	private ProjectDetailListFragment mFragment;
	private List<TaoPopItemIvData> lvGroupData = new ArrayList<TaoPopItemIvData>();
	private MyAdapter8 adapter;
	/**
	 * Static, so it is shared by every instance of this activity; loadPartList resets it and then
	 * sets it to the index of the group matching p_partId.
	 */
	public static int mPosition = 0;
	/**
	 * Sent unchanged as the "type" parameter of every list request.
	 */
	private String type = "1"; //列表类型
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_look_riji);
		mContex = this;
		lookRijiApi = new LookRijiApi();
		mDialog = new  LoadingProgress(this);
		// Order matters here: findView creates sortPop and mlist, and initList and setListner
		// dereference them.
		findView();
		initList();
		setListner();
	}

	void findView(){
		titleTv = (TextView) findViewById(R.id.title_name);
		backRly = (LinearLayout) findViewById(R.id.title_bar_rly);
		mlist = (DropDownListView) findViewById(R.id.my_doc_list_view);

		partRly = (RelativeLayout) findViewById(R.id.project_part_pop_rly1);
		sortRly = (RelativeLayout) findViewById(R.id.project_sort_pop_rly);
		
		partTv = (TextView) findViewById(R.id.project_part_pop_tv);
		sortTv = (TextView) findViewById(R.id.project_sort_pop_tv);
		partIv = (ImageView) findViewById(R.id.project_part_pop_iv);
		sortIv = (ImageView) findViewById(R.id.project_sort_pop_iv);

		otherRly = (RelativeLayout) findViewById(R.id.ly_content_ly1);
		partSearchLy = (LinearLayout) findViewById(R.id.part_search_ly);
		partlist = (ListView) findViewById(R.id.pop_project_listview);

		nodataTv = (LinearLayout) findViewById(R.id.my_collect_post_tv_nodata);
		// The popup's listeners call initpop and onreshData, which read views found just above, so
		// it is built after them.
		sortPop = new SortPopupwindows(mContex,partRly);

		titleTv.setText("看日记");
		loadPartList();
	}

	@SuppressLint("NewApi")
	void setListner(){


		// Recolors the two tabs however the popup closes, including outside touches and the back
		// key.
		sortPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				initpop();
			}
		});

		sortRly.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Hides the category panel first, so at most one of the two menus is open after
				// the toggle.
				partSearchLy.setVisibility(View.GONE);
				if(sortPop.isShowing())
					sortPop.dismiss();
				else 
					sortPop.showAsDropDown(partRly, 0, 0);
				// Runs after the toggle so that the tab colors reflect the popup's new state.
				initpop();
			}
		});

		otherRly.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				partSearchLy.setVisibility(View.GONE);
				initpop();
			}
		});

		partRly.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Requests the category list again on every tap, which rebuilds the adapter and
				// the fragment even when the panel is being closed.
				loadPartList();
				if(partSearchLy.getVisibility()==View.GONE){
					partSearchLy.setVisibility(View.VISIBLE);
				}else{
					partSearchLy.setVisibility(View.GONE);
				}
				initpop();
			}
		});

		backRly.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}


	/**
	 * Colors each tab according to whether its menu is open, so callers invoke it after any change
	 * to the panel's visibility or the popup's state.
	 */
	void initpop(){

		if(partSearchLy.getVisibility()==View.VISIBLE){
			partTv.setTextColor(Color.parseColor("#E95165"));
			partIv.setBackgroundResource(R.drawable.red_tao_tab);
		}else{
			partTv.setTextColor(Color.parseColor("#414141"));
			partIv.setBackgroundResource(R.drawable.gra_tao_tab);
		}

		if(sortPop.isShowing()){
			sortTv.setTextColor(Color.parseColor("#E95165"));
			sortIv.setBackgroundResource(R.drawable.red_tao_tab);
		}else{
			sortTv.setTextColor(Color.parseColor("#414141"));
			sortIv.setBackgroundResource(R.drawable.gra_tao_tab);
		}

	}

	void loadPartList(){
		// Reset before the async request, so mPosition is 0 unless a later match is found.
		mPosition = 0;
		Map<String, Object> maps = new HashMap<String, Object>();
		maps.put("flag", "3");
		PartListApi tao = new PartListApi();
		tao.getCallBack(mContex, maps, new BaseCallBackListener<List<TaoPopItemIvData>>() {
			@SuppressWarnings("unchecked")
			@Override
			public void onSuccess(List<TaoPopItemIvData> data) {
				// On a null result only a toast is shown, and the panel keeps its previous
				// contents.
				if(data!=null){
					lvGroupData = data;
					// The scan does not stop at the first match, so if group ids repeat, the last
					// matching index wins.
					for (int i = 0; i < lvGroupData.size(); i++) {
						if(p_partId.equals(lvGroupData.get(i).get_id())){
							mPosition = i;
						}
					}

					adapter = new MyAdapter8(LookRijiActivity.this, lvGroupData);
					partlist.setAdapter(adapter);

					mFragment=new ProjectDetailListFragment();
					FragmentManager fm=getSupportFragmentManager();
					FragmentTransaction ft=fm.beginTransaction(); 
					mFragment.setCascadingMenuViewOnSelectListener(new NMProject2ListSelectListener());
					// Replaces any fragment left by an earlier call, so repeated taps do not stack
					// fragments in the container.
					ft.replace(R.id.pop_fragment_container2, mFragment);
					Bundle b2=new Bundle();  
					// The fragment receives the group at mPosition as "id" and the current
					// category as "z_id".
					b2.putString("id",lvGroupData.get(mPosition).get_id());
					b2.putString("z_id", partId);
					mFragment.setArguments(b2);  
					// The response can arrive after the activity's state has been saved, where a
					// plain commit would throw.
					ft.commitAllowingStateLoss();

				}else{
					ViewInject.toast("请求错误");
				}

			}  
		});
	}


	/**
	 * Gets the category picked in the fragment, closes the panel, shows the category name on the
	 * tab, and reloads page 1 filtered by the new id.
	 */
	class NMProject2ListSelectListener implements Project2ListSelectListener  {
		
		@Override
		public void getValue(GroupDiscData groupDiscData) {
			partSearchLy.setVisibility(View.GONE);
			partName = groupDiscData.getCate_name();
			partId = groupDiscData.get_id();
			partTv.setText(partName);
			initpop();
			onreshData();
		}
	}	


	/**
	 * Performs the same steps as the pull-down refresh: it drops both lists, resets the page to 1,
	 * shows the loading dialog, requests page 1 and re-enables paging at the bottom.
	 */
	void onreshData(){
		lvHotIssueData = null;
		lvHotIssueMoreData = null;
		mCurPage = 1;
		mDialog.startLoading();
		lodHotIssueData(true);
		mlist.setHasMore(true);

	}
	void initList(){
		// The handler is created on the main thread in onCreate before the first request, so it
		// exists when a callback posts to it and runs the updates on that thread.
		mHandler = getHandler();
		mDialog.startLoading();
		lodHotIssueData(true);
		mlist.setOnDropDownListener(new DropDownListView.OnDropDownListener() {

			@Override
			public void onDropDown() {
				lvHotIssueData = null;
				lvHotIssueMoreData = null;
				mCurPage = 1;
				mDialog.startLoading();
				lodHotIssueData(true);
				mlist.setHasMore(true);
			}
		});
		// 设置更多数据接口实现监听
		mlist.setOnBottomListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Asks for mCurPage + 1 without changing the counter; the counter moves only when
				// the response is accepted.
				lodHotIssueData(false);
			}
		});


		mlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				// The list may be null while a refresh is pending, and then the tap is ignored.
				if(lvHotIssueData!=null&&lvHotIssueData.size()>0){
					String url = lvHotIssueData.get(position).getUrl();
					String q_id = lvHotIssueData.get(position).getQ_id();
					Intent localIntent = new Intent();
					localIntent.putExtra("url", url);
					localIntent.putExtra("qid", q_id);
					localIntent.setClass(mContex, DiariesAndPostsActivity.class);
					startActivity(localIntent);
				}

			}
		});

	}

	/**
	 * A single map is reused for every request, and each call overwrites the same four keys.
	 */
	private HashMap<String,Object> lookRijiMap = new HashMap<String,Object>();
	private int mLoadSeq = 0;
	void lodHotIssueData(final boolean isDonwn){
		// Only a refresh bumps the sequence, and seq captures its value at call time. A load-more
		// started before a later refresh then holds an older seq and fails the check below.
		if(isDonwn) mLoadSeq++;
		final int seq = mLoadSeq;
		lookRijiMap.put("cateid", partId);
		// Example: after a refresh, mCurPage is 1, so a load-more sends page "2". Once that is
		// accepted, mCurPage becomes 2 and the next load-more sends "3".
		lookRijiMap.put("page", ""+(isDonwn ? mCurPage : mCurPage + 1));
		lookRijiMap.put("sort", sortStr);
		lookRijiMap.put("type", type);
		lookRijiApi.getCallBack(mContex, lookRijiMap, new BaseCallBackListener<List<BBsListData550>>() {

			@Override
			public void onSuccess(List<BBsListData550> mlist) {
				// A refresh result is applied only while mCurPage is still 1. The page counter
				// advances only when a load-more response arrives, and one sent before the latest
				// refresh is dropped.
				if(isDonwn){
					if(mCurPage==1 ){
						lvHotIssueData = mlist;
						mHandler.obtainMessage(1).sendToTarget();
					}
				}else if(seq == mLoadSeq){
					mCurPage++;
					lvHotIssueMoreData= mlist;
					mHandler.obtainMessage(2).sendToTarget();
				}
			}
		});


	}

	@SuppressLint("HandlerLeak")
	private Handler getHandler() {
		return new Handler() {
			@SuppressLint({ "NewApi", "SimpleDateFormat" })
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case 1:
					// If page 1 is null or empty, the list is hidden and the empty-data view is
					// shown in its place.
					if (lvHotIssueData != null && lvHotIssueData.size() > 0) {
						nodataTv.setVisibility(View.GONE);
						mlist.setVisibility(View.VISIBLE);
						mDialog.stopLoading();
						hotAdpter = new BBsListAdapter(LookRijiActivity.this, lvHotIssueData);
						mlist.setAdapter(hotAdpter);
						// The refresh header is labelled with the update string followed by the
						// current time in month-day hour:minute:second form.
						SimpleDateFormat f = new SimpleDateFormat("MM-dd HH:mm:ss");
						mlist.onDropDownComplete(getString(R.string.update_at)+ f.format(new Date()));
						mlist.onBottomComplete();
					} else {
						mDialog.stopLoading();
						nodataTv.setVisibility(View.VISIBLE);
						mlist.setVisibility(View.GONE);
					}
					break;
				case 2:
					// Case 2 assumes hotAdpter already exists from an earlier case 1.
					if (lvHotIssueMoreData != null && lvHotIssueMoreData.size() > 0){
						hotAdpter.add(lvHotIssueMoreData);
						hotAdpter.notifyDataSetChanged();
						mlist.onBottomComplete();
					} else {
						// An empty or null page ends paging: the bottom loader stops and the
						// footer stays visible.
						mlist.setHasMore(false);
						mlist.setShowFooterWhenNoMore(true);
						mlist.onBottomComplete();
					}
					break;
				}
			}
		};
	}


	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		StatService.onResume(this);
		TCAgent.onResume(this);
	}



	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		StatService.onPause(this);
		TCAgent.onPause(this);
	}


	//popwindow
	@SuppressWarnings("deprecation")
	public class SortPopupwindows extends PopupWindow {
		@SuppressLint("NewApi")
		public SortPopupwindows(final Context mContext, View parent) {
			View view = View.inflate(mContext, R.layout.pop_tao_zx_project_list, null);
			view.startAnimation(AnimationUtils.loadAnimation(mContext,R.anim.fade_ins));
			setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
			setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
			// PopupWindow needs a background drawable before outside touches and the back key will
			// dismiss it.
			setBackgroundDrawable(new BitmapDrawable());
			setFocusable(true);
			setOutsideTouchable(true);
			setContentView(view);
			update();

			final ListView sortline = (ListView) view.findViewById(R.id.pop_list_tao_project_list);
			RelativeLayout ly1 = (RelativeLayout) view.findViewById(R.id.ly_content_ly1);
			RelativeLayout ly2 = (RelativeLayout) view.findViewById(R.id.ly_content_ly2);

			// ly1 and ly2 only close the popup, and a fast repeated tap is ignored.
			ly1.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v) {
					if (Utils.isFastDoubleClick()) {
						return;
					}
					sortPop.dismiss();
					initpop();
				}
			});
			ly2.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v) {
					if (Utils.isFastDoubleClick()) {
						return;
					}
					sortPop.dismiss();
					initpop();
				}
			});

			TaoPopItemData spd0 = new TaoPopItemData();
			spd0.set_id("1");
			spd0.setName("最新日记");
			TaoPopItemData spd1 = new TaoPopItemData();
			spd1.set_id("2");
			spd1.setName("最新回复");
			TaoPopItemData spd2 = new TaoPopItemData();
			spd2.set_id("3");
			spd2.setName("精华日记");

			// Items are appended to a list owned by the activity, so this constructor is expected
			// to run only once per activity.
			lvSortData.add(spd0);
			lvSortData.add(spd1);
			lvSortData.add(spd2);

			mSort2Adapter = new TaoPopAdapter(mContex, lvSortData,sort_po);
			sortline.setAdapter(mSort2Adapter);
			sortline.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> arg0, View arg1,int position, long arg3) {
					// Example: tapping the second row sets sortStr to "2" and sort_po to 1, and
					// the tab then shows that row's name before the reload.
					sortStr = lvSortData.get(position).get_id();
					sort_po = position;

					sortTv.setText(lvSortData.get(position).getName());
					sortPop.dismiss();
					initpop();

					onreshData();
					// A fresh adapter is built with the new sort_po, so the list receives the
					// current selection index.
					mSort2Adapter = new TaoPopAdapter(mContex, lvSortData,sort_po);
					sortline.setAdapter(mSort2Adapter);

				}
			});

		}
	}	
}
