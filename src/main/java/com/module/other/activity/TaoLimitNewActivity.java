/*
 * Shows a pull-to-refresh, paged list of deals in one of two modes chosen by the intent's "type"
 * extra, filtered by a category picked from a two-level panel and by a city picked in a popup.
 * onCreate restores the saved city, findView binds views, builds the city popup and fetches
 * categories, and initList creates the Handler before the first page request. Network callbacks
 * store their result in fields and post message 1 (first page) or 2 (next page) to that Handler,
 * which rebuilds or extends the list adapter. Category and city choices restart paging through
 * onreshData, and initpop recolors both tab headers from the panel's visibility and the popup's
 * showing state.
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
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.cn.demo.pinyin.AssortView;
import com.cn.demo.pinyin.PinyinAdapter;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.activity.TaoDetailActivity;
import com.module.community.model.api.PartListApi;
import com.module.doctor.controller.adapter.HotCityAdapter;
import com.module.doctor.model.api.HotCityApi;
import com.module.doctor.model.bean.CityDocDataitem;
import com.module.doctor.model.bean.GroupDiscData;
import com.module.doctor.model.bean.TaoPopItemIvData;
import com.module.doctor.view.ProjectDetailListFragment;
import com.module.home.controller.adapter.TaoAdpter623;
import com.module.home.view.LoadingProgress;
import com.module.other.adapter.MyAdapter6;
import com.module.other.api.HotIssueApi;
import com.module.taodetail.model.bean.HomeTaoData;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.util.Cfg;
import com.nordarel.util.Utils;
import com.nordarel.view.DropDownListView;
import com.nordarel.view.MyGridView;
import com.nordarel.xinxuan.R;
import com.nordarel.xinxuan.interfaces.Project2ListSelectListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaoLimitNewActivity extends FragmentActivity {
    private final String TAG = "TaoLimitNewActivity";
    private TaoLimitNewActivity mContex;
    private LoadingProgress mDialog;
    private DropDownListView mlist;
    /**
     * Last page number loaded successfully; starts at 1, grows only when a load-more request
     * succeeds, and onreshData puts it back to 1.
     */
    private int mCurPage = 1;
    private TaoAdpter623 hotAdpter;
    private Handler mHandler;
    private HotIssueApi hotIssueApi;
    private TextView titleTv;
    private LinearLayout backRly;
    /**
     * Page-1 rows shown after a refresh; item taps read the deal id from this list, and onreshData
     * sets it to null until the next response arrives.
     */
    private List<HomeTaoData> lvHotIssueData = new ArrayList<>();
    /**
     * Holds only the rows of the most recent load-more response, passed from the network callback
     * to Handler message 2.
     */
    private List<HomeTaoData> lvHotIssueMoreData = new ArrayList<>();
    private LinearLayout nodataTv;
    private String cityName, cityName1;

    private RelativeLayout cityRly;

    private RelativeLayout otherRly;
    private RelativeLayout partRly;
    private TextView partTv;
    private ImageView partIv;
    private ListView partlist;
    private LinearLayout partSearchLy;
    private List<TaoPopItemIvData> lvGroupData = new ArrayList<>();
    private ProjectDetailListFragment mFragment;
    /**
     * Sub-category id sent as the "partId" request parameter and as "z_id" to the category
     * fragment; "0" until the fragment reports a choice.
     */
    private String partId = "0";
    /**
     * Id of the top-level category last tapped in partlist; loadPartList looks it up to reselect
     * that row after a reload, and uses row 0 when it is not found.
     */
    private String p_partId = "0";
    /**
     * Static, so its value is shared by every instance of this activity; loadPartList resets it to
     * 0 before fetching and then sets it to the matching row.
     */
    public static int mPosition;
    /**
     * Copied from the intent in onCreate and may be null; only "1" selects the first title, source
     * "4" and request flag "1", while any other value, null included, gives the second title,
     * source "5" and flag "2".
     */
    private String type = "1";
    private TextView cityTv;
    private ImageView cityIv;

    private CityPopwindows cityPop;
    private ExpandableListView eListView;
    private View headView;
    private String autoCity;
    private TextView cityLocTv;
    private RelativeLayout othserRly;


    private AssortView assortView;
    private PinyinAdapter pinAdapter;

    private MyGridView hotGridlist;
    private HotCityAdapter hotcityAdapter;
    private List<CityDocDataitem> hotcityList;
    private String partName;
    private MyAdapter6 adapter;
    /**
     * Passed to the detail screen as the "source" extra; set in findView from type.
     */
    private String source = "";
    /**
     * One map reused by every list request; each call overwrites page, partId and flag before
     * sending.
     */
    private HashMap<String, Object> hotIssueMap = new HashMap<>();
    /**
     * Flat city list whose order the child-click handler relies on to turn a group and child
     * position into an index.
     */
    private List<String> names;

    /**
     * findView must run before the saved-city block because it binds cityTv, and initList comes
     * last so the first request is sent with the Handler already created. The saved "dw_city"
     * value is read with an empty default: empty or "失败" shows "全国", any other value such as "上海"
     * becomes cityName, and a saved "全国" leaves the label as the layout set it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acty_zhengxing_riji);
        mContex = this;
        cityName = "全国";
        type = getIntent().getStringExtra("type");
        mDialog = new LoadingProgress(mContex);
        hotIssueApi = new HotIssueApi();
        findView();

        cityName1 = Cfg.loadStr(getApplicationContext(), "dw_city", "");
        if (cityName1.length() > 0) {
            if (cityName1.equals("失败")) {
                cityName = "全国";
                cityTv.setText(cityName);
            } else if (!cityName1.equals(cityName)) {
                cityName = cityName1;
                cityTv.setText(cityName);
            }
        } else {
            cityName = "全国";
            cityTv.setText("全国");
        }

        initList();
        setListner();
    }

    /**
     * Receives a sub-category choice from ProjectDetailListFragment: it closes the panel, stores
     * the id and name, updates the tab label and colors, then reloads from page 1 with the new
     * partId. p_partId is not changed here, so the top-level row chosen earlier stays selected on
     * the next loadPartList.
     */
    class NMProject2ListSelectListener implements Project2ListSelectListener {
        @Override
        public void getValue(final GroupDiscData groups) {
            partSearchLy.setVisibility(View.GONE);
            partName = groups.getCate_name();
            partId = groups.get_id();
            partTv.setText(partName);
            initpop();
            onreshData();
        }
    }

    /**
     * Views must be bound before CityPopwindows is built, because the popup's setup wires
     * listeners that later write to cityTv and cityName.
     */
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
        nodataTv= (LinearLayout) findViewById(R.id.my_collect_post_tv_nodata);
        // Built once; its constructor inflates the city layout and runs initViewData, which also
        // starts the hot-city request.
        cityPop = new CityPopwindows(mContex, partRly);

        if ("1".equals(type)) {
            titleTv.setText("超值特卖");
            source = "4";
        } else {
            titleTv.setText("最新上架");
            source = "5";
        }
        // Starts the first category fetch so the panel is already filled when the user opens it.
        loadPartList();

    }

    /**
     * Each tab click changes a visibility or popup state first and calls initpop afterwards, so
     * the header colors read the new state.
     */
    void setListner() {

        // Handles dismissals made outside these handlers, such as an outside touch, so the city
        // tab returns to the inactive color.
        cityPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                initpop();
            }
        });
        // 城市选择
        cityRly.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                partSearchLy.setVisibility(View.GONE);
                if (cityPop.isShowing()) {
                    cityPop.dismiss();
                } else {
                    // Anchored to partRly with no offset, so the popup opens directly below it.
                    cityPop.showAsDropDown(partRly, 0, 0);
                }
                initpop();

            }
        });
        // Tapping the content area hides the category panel and updates the tab colors.
        otherRly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                partSearchLy.setVisibility(View.GONE);
                initpop();
            }
        });
        // Refetches the category list on every click before toggling the panel, so the list and
        // the embedded fragment are rebuilt each time the panel opens or closes.
        partRly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPartList();
                if (partSearchLy.getVisibility() == View.GONE) {
                    partSearchLy.setVisibility(View.VISIBLE);
                } else {
                    partSearchLy.setVisibility(View.GONE);
                }
                initpop();
            }
        });


        backRly.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                TaoLimitNewActivity.this.finish();
            }
        });
    }

    /**
     * Active state is color "#E95165" with red_tao_tab and inactive is "#414141" with gra_tao_tab;
     * the category tab follows partSearchLy visibility and the city tab follows
     * cityPop.isShowing().
     */
    void initpop() {
        if (partSearchLy.getVisibility() == View.VISIBLE) {
            partTv.setTextColor(Color.parseColor("#E95165"));
            partIv.setBackgroundResource(R.drawable.red_tao_tab);
        } else {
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

    /**
     * Requests top-level categories with flag "3" and, on a non-null result, rebuilds partlist and
     * replaces the fragment in pop_fragment_container2. The row whose id equals p_partId becomes
     * mPosition; if several match, the last wins, and if none match, row 0 is used. Example: ids
     * a, b, c with p_partId "b" give mPosition 1, so the fragment receives "id" b and "z_id" the
     * current partId.
     */
    void loadPartList() {
        mPosition = 0;
        Map<String, Object> maps = new HashMap<>();
        maps.put("flag", "3");
        PartListApi partListApi = new PartListApi();
        partListApi.getCallBack(mContex, maps, new BaseCallBackListener<List<TaoPopItemIvData>>() {
            @Override
            public void onSuccess(final List<TaoPopItemIvData> homeTaoRootData) {
                if (homeTaoRootData != null) {
                    lvGroupData = homeTaoRootData;
                    for (int i = 0; i < lvGroupData.size(); i++) {
                        String ids = lvGroupData.get(i).get_id();
                        if (p_partId.equals(ids)) {
                            mPosition = i;
                        }
                    }
                    adapter = new MyAdapter6(TaoLimitNewActivity.this,
                            lvGroupData);
                    partlist.setAdapter(adapter);

                    mFragment = new ProjectDetailListFragment();
                    FragmentTransaction transaction = getSupportFragmentManager()
                            .beginTransaction();
                    mFragment
                            .setCascadingMenuViewOnSelectListener(new NMProject2ListSelectListener());
                    transaction.replace(R.id.pop_fragment_container2, mFragment);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", homeTaoRootData.get(mPosition).get_id());
                    bundle.putString("z_id", partId);
                    mFragment.setArguments(bundle);
                    // commitAllowingStateLoss lets the transaction run even when the response
                    // arrives after the activity has saved its state, at the cost of this change
                    // not being restored.
                    transaction.commitAllowingStateLoss();

                }
            }
        });

        // Setting this on each loadPartList call replaces the earlier listener rather than adding
        // another. A tap records the row in mPosition and p_partId, rebuilds the adapter so the
        // rows redraw, and swaps in a fragment for that category; no list request is sent until
        // the fragment reports a sub-category.
        partlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                mPosition = position;
                p_partId = lvGroupData.get(position).get_id();
                adapter = new MyAdapter6(TaoLimitNewActivity.this,
                        lvGroupData);
                partlist.setAdapter(adapter);
                partlist.setSelection(position);
                adapter.notifyDataSetChanged();
                mFragment = new ProjectDetailListFragment();
                FragmentTransaction transaction = getSupportFragmentManager()
                        .beginTransaction();
                mFragment
                        .setCascadingMenuViewOnSelectListener(new NMProject2ListSelectListener());
                transaction.replace(R.id.pop_fragment_container2, mFragment);
                Bundle bundle = new Bundle();
                bundle.putString("id", lvGroupData.get(position).get_id());
                bundle.putString("z_id", partId);
                mFragment.setArguments(bundle);
                transaction.commitAllowingStateLoss();

            }
        });
    }

    /**
     * Restarts paging with a fresh page-1 load: both lists are nulled so item taps are ignored
     * meanwhile, mCurPage returns to 1 so the response passes the page check in lodHotIssueData,
     * and setHasMore(true) re-enables bottom loading after an earlier end-of-data.
     */
    void onreshData() {

        lvHotIssueData = null;
        lvHotIssueMoreData = null;
        mCurPage = 1;
        mDialog.startLoading();
        lodHotIssueData(true);
        mlist.setHasMore(true);
    }

    /**
     * Creates the Handler before the first request, since the network callback posts to mHandler.
     * Pull-down runs onreshData and the bottom trigger requests the next page.
     */
    void initList() {

        mHandler = getHandler();

        mDialog.startLoading();
        lodHotIssueData(true);

        mlist.setOnDropDownListener(new DropDownListView.OnDropDownListener() {
            @Override
            public void onDropDown() {
                onreshData();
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
                // Skips taps while a refresh has cleared the list or the result was empty.
                if (lvHotIssueData != null && lvHotIssueData.size() > 0) {
                    String taoId = lvHotIssueData.get(position).get_id();
                    Intent intent = new Intent();
                    intent.putExtra("id", taoId);
                    intent.putExtra("source", source);
                    intent.putExtra("objid", "0");
                    intent.setClass(mContex, TaoDetailActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Refresh requests send page mCurPage (1 after onreshData) and load-more requests send
     * mCurPage + 1. Example: after page 1, a bottom trigger sends page 2 and success makes
     * mCurPage 2, so the next one sends 3; a failed request leaves mCurPage as it was, so the same
     * page is requested again.
     */
    private void lodHotIssueData(final boolean isDonwn) {
        hotIssueMap.put("page",isDonwn ? mCurPage : mCurPage + 1);
        hotIssueMap.put("partId",partId);
        if ("1".equals(type)) {
            hotIssueMap.put("flag" , "1");
        } else {
            hotIssueMap.put("flag" , "2");
        }

        hotIssueApi.getCallBack(mContex, hotIssueMap, new BaseCallBackListener<List<HomeTaoData>>() {
            @Override
            public void onSuccess(List<HomeTaoData> homeTaoRootData) {
                if (isDonwn) {
                    // A refresh result is applied only while mCurPage is 1; if a load-more has
                    // already advanced the page, the refresh result is dropped.
                    if (mCurPage == 1) {
                        lvHotIssueData = homeTaoRootData;
                        mHandler.obtainMessage(1).sendToTarget();
                    }
                } else {
                    mCurPage += 1;//如果上下拉刷新失败不会执行到这里
                    lvHotIssueMoreData = homeTaoRootData;
                    mHandler.obtainMessage(2).sendToTarget();
                }
            }
        });
    }


    /**
     * The no-argument Handler binds to the creating thread's looper, here the main thread via
     * onCreate, so list and dialog updates run there. Message 1 replaces the adapter with a new
     * TaoAdpter623 over the page-1 rows, or shows the no-data view when the result is null or
     * empty; message 2 appends to the existing adapter or marks the list as having no more pages.
     */
    @SuppressLint("HandlerLeak")
    private Handler getHandler() {
        return new Handler() {
            @SuppressLint({"NewApi", "SimpleDateFormat"})
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1://下拉

                        if (lvHotIssueData != null && lvHotIssueData.size() > 0) {
                            nodataTv.setVisibility(View.GONE);
                            mlist.setVisibility(View.VISIBLE);
                            mDialog.stopLoading();
                            Log.e("TaoAdpter623", "88888");

                            hotAdpter = new TaoAdpter623(TaoLimitNewActivity.this, lvHotIssueData);

                            mlist.setAdapter(hotAdpter);

                            // Stamps the pull-down header with the update_at text followed by the
                            // refresh time as month-day hour:minute:second.
                            SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm:ss");
                            mlist.onDropDownComplete(getString(R.string.update_at) + format.format(new Date()));
                            mlist.onBottomComplete();

                        } else {
                            mDialog.stopLoading();
                            nodataTv.setVisibility(View.VISIBLE);
                            mlist.setVisibility(View.GONE);
                        }

                        break;
                    case 2:
                        // hotAdpter is created only by message 1, so appending relies on an
                        // earlier successful page-1 load.
                        if (lvHotIssueMoreData != null && lvHotIssueMoreData.size() > 0) {

                            hotAdpter.add(lvHotIssueMoreData);
                            hotAdpter.notifyDataSetChanged();
                            mlist.onBottomComplete();
                        } else {
                            // A null or empty next page is the end-of-data signal: bottom loading
                            // is disabled and the footer stays visible until onreshData re-enables
                            // it.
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
     * Builds the popup content: a header with the nationwide, located-city and hot-city entries
     * above the expandable city list grouped by PinyinAdapter. Each city choice saves the name
     * under "dw_city", calls Utils.getCityOneToHttp, reloads from page 1 and closes the popup.
     * Called from the CityPopwindows constructor after eListView and assortView are bound.
     */
    @SuppressLint("InflateParams")
    void initViewData() {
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

        // The header is added before setAdapter, an order older ListView versions require for
        // addHeaderView.
        headView = getLayoutInflater().inflate(R.layout.main_city_select__head_560, null);
        eListView.addHeaderView(headView);

        hotGridlist = (MyGridView) headView.findViewById(R.id.group_grid_list1);
        loadHotCity();

        RelativeLayout quanguoRly = (RelativeLayout) headView.findViewById(R.id.city_all_doc_rly);
        quanguoRly.setOnClickListener(new View.OnClickListener() {// 全国

            @Override
            public void onClick(View v) {

                cityName = "全国";
                cityTv.setText(cityName);
                Cfg.saveStr(mContex, "dw_city", cityName);
                Utils.getCityOneToHttp(mContex, "1");
                cityPop.dismiss();
                initpop();
                onreshData();
            }
        });//quanguoRly.setOnClickListener()

        RelativeLayout autoCityRly = (RelativeLayout) headView.findViewById(R.id.city_auto_loaction_rly);
        cityLocTv = (TextView) headView.findViewById(R.id.doc_city_select_tv);
        autoCityRly.setOnClickListener(new View.OnClickListener() {// 定位

            @Override
            public void onClick(View v) {
                // autoCity is read in the popup constructor with default "失败", which maps to "全国";
                // any other saved located city is used as it is.
                String auto_city = autoCity;
                if (auto_city.equals("失败")) {
                    cityName = "全国";
                } else {
                    cityName = auto_city;
                }
                cityTv.setText(cityName);
                Cfg.saveStr(mContex, "dw_city", cityName);
                Utils.getCityOneToHttp(mContex, "1");
                onreshData();
                cityPop.dismiss();
                initpop();

            }
        });// autoCityRly.setOnClickListener

        pinAdapter = new PinyinAdapter(mContex, names);
        eListView.setAdapter(pinAdapter);

        eListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                        int childPosition, long id) {
                // Converts the group and child position into an index in names by adding the child
                // counts of all earlier groups, which relies on the adapter's groups listing names
                // in the same order. Example: if group 0 has 1 child and group 1 has 2, tapping
                // group 1 child 1 gives 1 + 1 = 2, so names.get(2) is picked.
                int index = 0;
                for (int i = 0; i < groupPosition; i++) {
                    index += pinAdapter.getChildrenCount(i);
                }
                cityName = names.get(index + childPosition);
                cityTv.setText(cityName);
                Cfg.saveStr(mContex, "dw_city", cityName);
                Utils.getCityOneToHttp(mContex, "1");
                onreshData();
                cityPop.dismiss();
                initpop();
                return true;
            }
        });//eListView.setOnChildClickListener
        // Expands every group so all cities show at once.
        int groupCount = pinAdapter.getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            eListView.expandGroup(i);
        }

        assortView.setOnTouchAssortListener(new AssortView.OnTouchAssortListener() {
            //当前坐标
            View layoutView = LayoutInflater.from(mContex).inflate(R.layout.alert_dialog_menu_layout, null);

            TextView text = (TextView) layoutView.findViewById(com.mylhyl.acp.R.id.content);
            RelativeLayout alRly = (RelativeLayout) layoutView.findViewById(R.id.pop_city_rly);

            @Override
            public void onTouchAssortListener(String str) {
                // Looks up the touched index letter among the adapter's group keys; -1 means no
                // group has that key, so the list stays where it is.
                int index = pinAdapter.getAssort().getHashList().indexOfKey(str);
                if (index != -1) {
                    eListView.setSelectedGroup(index);
                }

            }

            @Override
            public void onTouchAssortUP() {

            }
        });

    }

    /**
     * 加载热门城市
     */
    void loadHotCity() {

        // Fetches the hot cities asynchronously; the grid adapter and its click handler exist only
        // after the response, and a tap takes the city name from the list that response returned.
        Map<String, Object> maps = new HashMap<>();
        HotCityApi hotCityApi = new HotCityApi();
        hotCityApi.getCallBack(mContex, maps, new BaseCallBackListener<List<CityDocDataitem>>() {

            @Override
            public void onSuccess(final List<CityDocDataitem> mList) {
                hotcityList = mList;
                hotcityAdapter = new HotCityAdapter(mContex, hotcityList);
                hotGridlist.setAdapter(hotcityAdapter);
                hotGridlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        cityName = hotcityList.get(position).getName();
                        cityTv.setText(cityName);
                        Cfg.saveStr(mContex, "dw_city", cityName);
                        Utils.getCityOneToHttp(mContex, "1");
                        onreshData();
                        cityPop.dismiss();
                        initpop();
                    }
                });//hotGridlist.setOnItemClickListener
            }
        });
    }

    /**
     * Full-screen, focusable popup holding the city picker. The constructor assigns the outer
     * eListView, assortView and othserRly fields before calling initViewData, which reads them,
     * and initViewData must run before cityLocTv.setText because it binds cityLocTv. A background
     * drawable is set so outside touches and the back key can dismiss the popup on older platform
     * versions.
     */
    public class CityPopwindows extends PopupWindow {
        public CityPopwindows(Context mContext, View parent) {
            View view = View.inflate(mContext, R.layout.pop_city_diqu, null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
            eListView = (ExpandableListView) view.findViewById(R.id.elist1);
            assortView = (AssortView) view.findViewById(R.id.assort1);
            othserRly = (RelativeLayout) view.findViewById(R.id.ly_content_ly1);

            // 设置弹出窗体的View
            this.setContentView(view);
            // 设置弹出窗体的宽
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            // 设置弹出窗体的高
            this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // 设置弹出窗体可点击
            this.setFocusable(true);
            this.setOutsideTouchable(true);

            // 刷新状态
            this.update();
            // 设置弹出窗体的背景
            this.setBackgroundDrawable(new BitmapDrawable());
            initViewData();
            // Saved located city, or "失败" when none is stored; shown in the header's location row.
            autoCity = Cfg.loadStr(mContext, "locating_city", "失败");
            cityLocTv.setText(autoCity);
            // Tapping the area around the list closes the popup and resets the city tab color.
            othserRly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    dismiss();
                    initpop();
                }
            });
        }
    }

    /**
     * Starts the screen session in three analytics SDKs; onPause ends it, so each call here has a
     * matching one there.
     */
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
}
