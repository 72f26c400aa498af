/*
 * Shows a pull-to-refresh, paged list of diary posts fetched by LookRijiApi, with a category
 * picker and a city picker above it. Picking a sub-category in the fragment's
 * NMProject2ListSelectListener, or picking a city, resets paging through onreshData, which reloads
 * page 1. Scrolling to the bottom requests the next page. Network callbacks only store results and
 * post message 1 (first page) or 2 (next page) to a Handler built in onCreate, and that Handler
 * rebuilds or extends the list adapter. initpop keeps the two tab headers' colours in step with
 * whether the category panel is visible and whether the city popup is showing, so it runs after
 * each toggle.
 */
package com.module.home.controller.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.cn.demo.pinyin.AssortView;
import com.cn.demo.pinyin.AssortView.OnTouchAssortListener;
import com.cn.demo.pinyin.PinyinAdapter;
import com.module.base.api.BaseCallBackListener;
import com.module.community.controller.adapter.BBsListAdapter;
import com.module.community.model.api.PartListApi;
import com.module.community.model.bean.BBsListData550;
import com.module.doctor.controller.adapter.HotCityAdapter;
import com.module.doctor.model.api.HotCityApi;
import com.module.doctor.model.bean.CityDocDataitem;
import com.module.doctor.model.bean.GroupDiscData;
import com.module.doctor.model.bean.TaoPopItemIvData;
import com.module.doctor.view.ProjectDetailListFragment;
import com.module.home.controller.adapter.MyAdapter7;
import com.module.home.view.LoadingProgress;
import com.module.other.api.LookRijiApi;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.util.Cfg;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.view.DropDownListView;
import com.nordarel.view.DropDownListView.OnDropDownListener;
import com.nordarel.view.MyGridView;
import com.nordarel.xinxuan.R;
import com.nordarel.xinxuan.interfaces.Project2ListSelectListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.kymjs.aframe.ui.ViewInject;

public class ZhengXingRijiActivity extends FragmentActivity{

	private final String TAG = "ZhengXingRijiActivity";
	private ZhengXingRijiActivity mContex;
	private ImageView cityIv;
	private TextView titleTv;
	private LinearLayout nodataTv;
	private LoadingProgress mDialog;
	private DropDownListView mlist;
	private RelativeLayout cityRly, othserRly, otherRly;
	private TextView cityTv;
	private String autoCity;
	private TextView cityLocTv, partTv;
	private CityPopwindows cityPop;
	private String cityName,cityName1;
	private ExpandableListView eListView;
	private BBsListAdapter hotAdpter;

	private PinyinAdapter pinAdapter;
	private AssortView assortView;
	private List<String> names;

	private LinearLayout backRly;
	private MyGridView hotGridlist;
	private HotCityAdapter hotcityAdapter;
	private List<CityDocDataitem> hotcityList;
	private View headView;
	private Handler mHandler;

	private ListView partlist;
	private LinearLayout partSearchLy;
	private RelativeLayout partRly;
	private ImageView partIv;
	/**
	 * Index of the selected group in the category list. It is static, so every instance of this
	 * activity shares it and it can be read from outside. loadPartList resets it to 0 before each
	 * fetch.
	 */
	public static int mPosition;
	private MyAdapter7 adapter;
	private String partName;
	private ProjectDetailListFragment mFragment;
	private LookRijiApi lookRijiApi;
	/**
	 * Page number of the last page merged into the list. A load-more asks for mCurPage + 1 and
	 * advances this only once that page arrives.
	 */
	private int mCurPage = 1;
	/**
	 * Counter raised on every refresh. A load-more remembers its value, so a response that lands
	 * after a newer refresh is dropped.
	 */
	private int mLoadSeq = 0;
	private List<BBsListData550> lvHotIssueData = new ArrayList<BBsListData550>();
	private List<BBsListData550> lvHotIssueMoreData = new ArrayList<BBsListData550>();
	private List<TaoPopItemIvData> lvGroupData = new ArrayList<TaoPopItemIvData>();
	/**
	 * Values sent with every list load. partId is the cateid and changes when a sub-category is
	 * picked. p_partId is the id of the group chosen in the left list and decides which group is
	 * selected after the groups reload.
	 */
	private String sortStr = "2";
	private String partId = "0";
	private String p_partId = "0";
	private String type="1";
	/**
	 * One map reused for every list request; each load overwrites all four keys before sending.
	 */
	private HashMap<String, Object> lookRijiMap = new HashMap<String, Object>();


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_zhengxing_riji);
		mContex = this;
		cityName="全国";
		lookRijiApi = new LookRijiApi();
		mDialog = new LoadingProgress(mContex);
		// findView must run first: it binds cityTv and builds the city popup, and both are used
		// below and in setListner.
		findView();
		// Restores the last chosen city. An empty value or the failure marker "失败" falls back to
		// 全国. A saved 全国 equals the default, so the label is left as it is.
		cityName1 = Cfg.loadStr(getApplicationContext(), "dw_city", "");
		if (cityName1.length() > 0) {
			if (cityName1.equals("失败")) {
				cityName="全国";
				cityTv.setText(cityName);
			} else {
				if (!(cityName1.equals(cityName))){
					cityName=cityName1;
					cityTv.setText(cityName);
				}
			}
		} else {
			cityName="全国";
			cityTv.setText("全国");
		}
		// initList creates the Handler and starts the first page load, whose callback posts to
		// that Handler.
		initList();
		setListner();
	}

	void findView() {
		titleTv = (TextView) findViewById(R.id.title_name);
		backRly = (LinearLayout) findViewById(R.id.title_bar_rly);
		mlist = (DropDownListView) findViewById(R.id.my_doc_list_view);
		partRly = (RelativeLayout) findViewById(R.id.project_part_pop_rly1);
		cityRly = (RelativeLayout) findViewById(R.id.project_sort_pop_rly);
		partTv = (TextView) findViewById(R.id.project_part_pop_tv);
		cityTv = (TextView) findViewById(R.id.project_sort_pop_tv);
		partIv = (ImageView) findViewById(R.id.project_part_pop_iv);
		cityIv = (ImageView) findViewById(R.id.project_sort_pop_iv);
		otherRly = (RelativeLayout) findViewById(R.id.ly_content_ly1);
		partSearchLy = (LinearLayout) findViewById(R.id.part_search_ly);
		partlist = (ListView) findViewById(R.id.pop_project_listview);

		nodataTv = (LinearLayout) findViewById(R.id.my_collect_post_tv_nodata);
		// Constructing the popup assigns eListView, assortView and cityLocTv and builds the whole
		// city list; those fields stay null before this line.
		cityPop = new CityPopwindows(mContex, partRly);
		titleTv.setText("整形日记");
		// Fetches the category groups right away, so the panel is filled before it is first
		// opened.
		loadPartList();

	}

	void setListner() {
		//下拉框消失事件
		cityPop.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				initpop();
			}
		});
		//城市选择按钮事件
		cityRly.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				partSearchLy.setVisibility(View.GONE);
				// Toggle: a second tap on the city tab closes the popup. When it opens, it drops
				// down under partRly.
				if (cityPop.isShowing()) {
					cityPop.dismiss();
				} else {
					cityPop.showAsDropDown(partRly, 0, 0);
				}

				initpop();
			}
		});

		//分类下拉框消失事件
		otherRly.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				partSearchLy.setVisibility(View.GONE);
				initpop();
			}
		});
		
		//分类选择事件
		partRly.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each opening or closing of the panel refetches the groups, rebuilding the left
				// list and the fragment with the current selection.
				loadPartList();
				
				if(partSearchLy.getVisibility()==View.GONE)
				{
					partSearchLy.setVisibility(View.VISIBLE);
				}else
				{
					partSearchLy.setVisibility(View.GONE);
				}
				
				initpop();
			}
		});
		//back
		backRly.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}
	//下拉title显示默认状态
	void initpop()
	{
		if(partSearchLy.getVisibility()==View.VISIBLE)
		{
			partTv.setTextColor(Color.parseColor("#E95165"));
			partIv.setBackgroundResource(R.drawable.red_tao_tab);
		}else
		{
			partTv.setTextColor(Color.parseColor("#414141"));
			partIv.setBackgroundResource(R.drawable.gra_tao_tab);
		}

		if (cityPop.isShowing()) {
			cityTv.setTextColor(Color.parseColor("#E95165"));
			cityIv.setBackgroundResource(R.drawable.red_tao_tab);
		} else {
			cityTv.setTextColor(Color.parseColor("#414141"));
			cityIv.setBackgroundResource(R.drawable.gra_tao_tab);
		}
	}
	//分类数据
	void loadPartList()
	{
		// Starts from the first group. The loop below moves the index to the group whose id
		// matches p_partId, and if several match, the last one wins.
		mPosition=0;
		Map<String,Object> partMap=new HashMap<>();
		partMap.put("flag","3");
		new PartListApi().getCallBack(mContex,partMap, new BaseCallBackListener<List<TaoPopItemIvData>>() {
			@Override
			public void onSuccess(List<TaoPopItemIvData> partList) {
				// On a null list only a toast is shown, and the previous groups, adapter and
				// fragment stay.
				if (partList!=null)
				{
					lvGroupData =partList;

					for (int i = 0; i < lvGroupData.size(); i++) {
						if(p_partId.equals(lvGroupData.get(i).get_id())){
							mPosition=i;
						}
					}

					adapter = new MyAdapter7( ZhengXingRijiActivity.this,lvGroupData);
					partlist.setAdapter(adapter);
					// A fresh fragment replaces the old one each time, receiving the selected
					// group id as "id" and the current sub-category as "z_id".
					// commitAllowingStateLoss lets this run even when the callback arrives after
					// the activity state is saved.
					mFragment = new ProjectDetailListFragment();
					FragmentTransaction transaction = getSupportFragmentManager()
							.beginTransaction();
					mFragment.setCascadingMenuViewOnSelectListener(new NMProject2ListSelectListener());
					transaction.replace(R.id.pop_fragment_container2, mFragment);
					Bundle bundle = new Bundle();
					bundle.putString("id", lvGroupData.get(mPosition).get_id());
					bundle.putString("z_id",partId);
					mFragment.setArguments(bundle);
					transaction.commitAllowingStateLoss();
				}else
				{
					ViewInject.toast("请求错误");
				}
			}
		});


		// Registered again on every call, replacing the previous listener.
		partlist.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos,
									long arg3) {
				// Picking a group stores both its index and its id, so a later reload of the
				// groups reselects the same group.
				mPosition = pos;
				p_partId = lvGroupData.get(pos).get_id();
				adapter = new MyAdapter7(ZhengXingRijiActivity.this, lvGroupData);
				partlist.setAdapter(adapter);
				partlist.setSelection(pos);
				adapter.notifyDataSetChanged();

				mFragment = new ProjectDetailListFragment();
				FragmentTransaction transaction = getSupportFragmentManager()
						.beginTransaction();
				mFragment.setCascadingMenuViewOnSelectListener(new NMProject2ListSelectListener());
				transaction.replace(R.id.pop_fragment_container2, mFragment);
				Bundle bundle = new Bundle();
				bundle.putString("id", lvGroupData.get(pos).get_id());
				bundle.putString("z_id",partId);
				mFragment.setArguments(bundle);
				transaction.commitAllowingStateLoss();
			}
		});
	}
	
	//下拉刷新时请求数据
	void onreshData()
	{
		// Clearing both lists before the request makes the item click listener ignore taps until
		// page 1 arrives.
		lvHotIssueData = null;
		lvHotIssueMoreData = null;
		// Paging restarts at page 1. The list is told more pages may exist again, which undoes a
		// setHasMore(false) left by an earlier empty page.
		mCurPage = 1;
		mDialog.startLoading();
		lodHotIssueData(true);
		mlist.setHasMore(true);
	}

	void initList() {
		// The Handler must exist before the first load, since the load callback posts to it.
		mHandler = getHandler();
		mDialog.startLoading();
		lodHotIssueData(true);

		// 下拉刷新
		mlist.setOnDropDownListener(new OnDropDownListener() {

			@Override
			public void onDropDown() {
				onreshData();
			}
		});

		// 上拉加载
		mlist.setOnBottomListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				lodHotIssueData(false);
			}
		});

		mlist.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// Of the tapped post only appmurl is used, passed to WebUrlTypeUtil.urlToApp.
				if (lvHotIssueData != null && lvHotIssueData.size() > 0) {
					String url = lvHotIssueData.get(position).getUrl();
					String q_id = lvHotIssueData.get(position).getQ_id();
					String appmurl = lvHotIssueData.get(position).getAppmurl();
					WebUrlTypeUtil.getInstance(mContex).urlToApp(appmurl, "0",
							"0");
				}
			}
		});
	}

	/**
	 * true reloads page 1 and false asks for the next page. Example: with mCurPage at 2, a
	 * load-more sends page 3; if no refresh starts before it returns, mCurPage becomes 3. A
	 * pull-down made while it is pending raises mLoadSeq, so seq no longer matches and the late
	 * page is discarded.
	 */
	void lodHotIssueData(final boolean isDonwn) {
		if (isDonwn) mLoadSeq++;
		final int seq = mLoadSeq;
		lookRijiMap.put("cateid",partId);
		lookRijiMap.put("page",""+(isDonwn ? mCurPage : mCurPage + 1));
		lookRijiMap.put("sort",""+sortStr);
		lookRijiMap.put("type",""+type);

		lookRijiApi.getCallBack(mContex,lookRijiMap,new BaseCallBackListener<List<BBsListData550>>() {
			@Override
			public void onSuccess(List<BBsListData550> partList) {
				// A refresh result is used only if mCurPage is still 1 when it arrives.
				if (isDonwn) {
					if (mCurPage==1)
					{
						lvHotIssueData =partList;
						mHandler.obtainMessage(1).sendToTarget();
					}
				} else if (seq == mLoadSeq) {
					// 加载更多
					mCurPage++;
					lvHotIssueMoreData = partList;
					mHandler.obtainMessage(2).sendToTarget();
				}
			}
		});
	}

	@SuppressLint("HandlerLeak")
	private Handler getHandler() {
		// Created on the thread running onCreate, so handleMessage updates the list and views
		// there, whatever thread the API callbacks use.
		return new Handler() {
			@SuppressLint({"NewApi", "SimpleDateFormat"})
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
					// Message 1: a non-empty first page replaces the adapter and stamps the
					// pull-down header with the update time as month-day hours:minutes:seconds. An
					// empty or null page hides the list and shows the no-data view.
					case 1:
						if (lvHotIssueData != null && lvHotIssueData.size() > 0) {
							nodataTv.setVisibility(View.GONE);
							mlist.setVisibility(View.VISIBLE);
							mDialog.stopLoading();
							hotAdpter = new BBsListAdapter(ZhengXingRijiActivity.this,lvHotIssueData);
							mlist.setAdapter(hotAdpter);
							SimpleDateFormat format = new SimpleDateFormat(
									"MM-dd HH:mm:ss");
							mlist.onDropDownComplete(getString(R.string.update_at)
									+ format.format(new Date()));
							mlist.onBottomComplete();
						} else {
							mDialog.stopLoading();
							nodataTv.setVisibility(View.VISIBLE);
							mlist.setVisibility(View.GONE);
						}
						break;
					// Message 2 appends to the adapter made by an earlier message 1. An empty or
					// null page ends paging and shows the footer.
					case 2:
						if (lvHotIssueMoreData != null
								&& lvHotIssueMoreData.size() > 0) {
							hotAdpter.add(lvHotIssueMoreData);
							hotAdpter.notifyDataSetChanged();
							mlist.onBottomComplete();
						} else {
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

	/**
	 * 初始化界面地区
	 */
	@SuppressLint("InflateParams")
	void initViewData() {
		// The order here must match the order in which PinyinAdapter lists cities, group by group,
		// because the child click handler turns group and child positions back into an index into
		// this list.
		names = new ArrayList<String>();
		names.add("鞍山");
		names.add("保定");
		names.add("北京");
		names.add("常州");
		names.add("成都");
		names.add("大连");
		names.add("大庆");
		names.add("丹东");
		names.add("东莞");
		names.add("佛山");
		names.add("福州");
		names.add("阜阳");
		names.add("广州");
		names.add("贵阳");
		names.add("哈尔滨");
		names.add("邯郸");
		names.add("杭州");
		names.add("合肥");
		names.add("衡水");
		names.add("呼和浩特");
		names.add("吉林");
		names.add("济南");
		names.add("佳木斯");
		names.add("金华");
		names.add("昆明");
		names.add("兰州");
		names.add("临沂");
		names.add("柳州");
		names.add("洛阳");
		names.add("绵阳");
		names.add("南昌");
		names.add("南京");
		names.add("南宁");
		names.add("宁波");
		names.add("普洱");
		names.add("齐齐哈尔");
		names.add("秦皇岛");
		names.add("青岛");
		names.add("厦门");
		names.add("上海");
		names.add("绍兴");
		names.add("深圳");
		names.add("沈阳");
		names.add("石家庄");
		names.add("苏州");
		names.add("台州");
		names.add("泰安");
		names.add("太原");
		names.add("唐山");
		names.add("天津");
		names.add("通化");
		names.add("威海");
		names.add("潍坊");
		names.add("温州");
		names.add("乌鲁木齐");
		names.add("无锡");
		names.add("武汉");
		names.add("西安");
		names.add("西宁");
		names.add("烟台");
		names.add("阳江");
		names.add("延吉");
		names.add("宜昌");
		names.add("长春");
		names.add("长沙");
		names.add("郑州");
		names.add("重庆");
		names.add("珠海");
		names.add("淄博");

		// The header holds the nationwide option, the located city and the hot-city grid, shown
		// above the lettered list.
		headView = getLayoutInflater().inflate(R.layout.main_city_select__head_560,
				null);
		eListView.addHeaderView(headView);
		hotGridlist = (MyGridView) headView.findViewById(R.id.group_grid_list1);
		loadHotCity();

		RelativeLayout docRly = (RelativeLayout) headView.findViewById(R.id.city_all_doc_rly);
		docRly.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The nationwide choice is saved under dw_city so the next launch restores it,
				// then the list reloads from page 1.
				cityName = "全国";
				cityTv.setText(cityName);
				Cfg.saveStr(
						mContex,
						"dw_city",
						cityName);
				cityPop.dismiss();
				initpop();
				onreshData();
			}
		});
		RelativeLayout autoRly = (RelativeLayout) headView
				.findViewById(R.id.city_auto_loaction_rly);
		cityLocTv=(TextView) headView.findViewById(R.id.doc_city_select_tv);
		autoRly.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// autoCity is set by the popup constructor after this method returns, so it is set
				// before any tap can reach here. The failure marker falls back to nationwide.
				String temp = autoCity;
				if (temp.equals("失败")) {
					cityName = "全国";
				} else {
					cityName = temp;
				}
				cityTv.setText(cityName);
				Cfg.saveStr(
						mContex,
						"dw_city",
						cityName);
				onreshData();
				cityPop.dismiss();
				initpop();

			}
		});
		pinAdapter = new PinyinAdapter(mContex, names);
		eListView.setAdapter(pinAdapter);
		eListView.setOnChildClickListener(new OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
										int groupPosition, int childPosition, long id) {
				// Converts the grouped position to a flat index. For example, if groups 0 and 1
				// hold 2 and 3 cities, group 2 child 1 gives 2 + 3 + 1 = 6, so names.get(6).
				int n = 0;
				for (int i = 0; i < groupPosition; i++) {
					n += pinAdapter.getChildrenCount(i);
				}
				String data = names.get(n + childPosition);
				cityName =data;
				cityTv.setText(cityName);
				Cfg.saveStr(
						mContex,"dw_city",cityName);
				onreshData();
				cityPop.dismiss();
				initpop();
				return true;
			}
		});

		// Every group is expanded, so the list reads as one continuous lettered list.
		int groupCount = pinAdapter.getGroupCount();
		for (int i = 0; i < groupCount; i++) {
			eListView.expandGroup(i);
		}
		assortView.setOnTouchAssortListener(new OnTouchAssortListener() {
			View layoutView = LayoutInflater.from(mContex).inflate(
					R.layout.alert_dialog_menu_layout, null);
			TextView text = (TextView) layoutView.findViewById(R.id.content);
			RelativeLayout alRly = (RelativeLayout) layoutView.findViewById(R.id.pop_city_rly);

			@Override
			public void onTouchAssortUP() {
			}

			@Override
			public void onTouchAssortListener(String str) {
				// Jumps to the group for the touched index letter; -1 means that letter has no
				// group, so nothing moves.
				int position = pinAdapter.getAssort().getHashList().indexOfKey(str);
				if (position != -1) {
					eListView.setSelectedGroup(position);
				}
			}
		});

	}
//	加载城市数据
	void loadHotCity()
	{
		// The grid and its click handler are set only once the hot-city request succeeds.
		new HotCityApi().getCallBack(mContex, new HashMap<String, Object>(), new BaseCallBackListener<List<CityDocDataitem>>() {

			@Override
			public void onSuccess(List<CityDocDataitem> cityList) {
				hotcityList = cityList;
				hotcityAdapter = new HotCityAdapter(mContex, hotcityList);
				hotGridlist.setAdapter(hotcityAdapter);
				hotGridlist
						.setOnItemClickListener(new OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent,
													View view, int position, long id) {

								// Same flow as the other city choices: save under dw_city, reload
								// page 1, close the popup, reset the tab colours.
								cityName = hotcityList.get(position)
										.getName();
								cityTv.setText(cityName);
								Cfg.saveStr(
										mContex,
										"dw_city",
										cityName);
								onreshData();
								cityPop.dismiss();
								initpop();
							}
						});
			}
		});
	}
	//城市下拉框
	public class CityPopwindows extends PopupWindow {


		/**
		 * Full-screen popup holding the city picker. It is focusable and touchable outside its
		 * content.
		 */
		public CityPopwindows(final Context mContext, View parent) {

			View view = View.inflate(mContext, R.layout.pop_city_diqu, null);
			view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
			eListView = (ExpandableListView) view.findViewById(R.id.elist1);
			assortView = (AssortView) view.findViewById(R.id.assort1);
			othserRly = (RelativeLayout) view.findViewById(R.id.ly_content_ly1);
			this.setWidth(LayoutParams.MATCH_PARENT);
			this.setHeight(LayoutParams.MATCH_PARENT);
			this.setBackgroundDrawable(new BitmapDrawable());
			this.setFocusable(true);
			this.setOutsideTouchable(true);
			this.setContentView(view);
			this.update();
			// initViewData needs eListView and assortView, bound just above, and it binds
			// cityLocTv, which the next lines fill.
			initViewData();
			autoCity = Cfg.loadStr(mContext, "locating_city", "失败");
			cityLocTv.setText(autoCity);
			// A tap on othserRly closes the popup and resets the tab colours.
			othserRly.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					CityPopwindows.this.dismiss();
					initpop();
				}
			});

		}

	}
	/**
	 * 分类选择
	 */
	class NMProject2ListSelectListener implements Project2ListSelectListener {

		/**
		 * A sub-category from the fragment becomes the new cateid filter; the panel closes and the
		 * list reloads from page 1.
		 */
		@Override
		public void getValue(GroupDiscData data) {
			partSearchLy.setVisibility(View.GONE);
			partName = data.getCate_name();
			partId = data.get_id();
			partTv.setText(partName);
			initpop();
			onreshData();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Session start and end are reported to three analytics agents along with the activity
		// lifecycle.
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
}
