/*
 * Shows a pull-to-refresh, paged list of diary posts, filtered by city, category and one of four
 * sort tabs, or the signed-in user's own diaries when the intent extra "flag" is "1". initView
 * reads the extras and wires the pickers, and onResume reads the saved "dw_city" value to start
 * loadCityList, which resolves cityId, builds the city popup, loads the category panel and then
 * calls initList. lodHotIssueData fills lvBBslistData or lvBBslistMoreData from the network, or
 * from the cache when offline, and posts message 1 (replace) or 2 (append) to the handler that
 * updates the list. Every picker writes one of the shared filter fields partId, cityId or sortId
 * and then calls onreshData, which reloads from page 1 with those values.
 */
package com.module.other.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseActivity;
import com.module.commonview.module.api.InitLoadCityApi;
import com.module.commonview.module.api.IsFocuApi;
import com.module.commonview.module.bean.IsFocuData;
import com.module.commonview.view.CommonTopBar;
import com.module.community.controller.activity.PersonCenterActivity641;
import com.module.community.model.bean.BBsListData550;
import com.module.community.model.bean.UserClickData;
import com.module.community.statistical.statistical.ActivityTypeData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.doctor.controller.adapter.DiaryListAdapter;
import com.module.doctor.model.bean.GroupDiscData;
import com.module.doctor.model.bean.MainCityData;
import com.module.doctor.model.bean.TaoPopItemIvData;
import com.module.doctor.view.ProjectDetailListFragment;
import com.module.home.model.bean.ProjectDetailsListData;
import com.module.home.view.LoadingProgress;
import com.module.my.model.api.MyDiaryApi;
import com.module.other.adapter.DiaryCityAdapter;
import com.module.other.adapter.MyAdapter9;
import com.module.other.api.HomeDiarySXApi;
import com.module.other.module.api.LoadCityListApi;
import com.module.other.module.bean.CityPartData;
import com.module.other.module.bean.IdName;
import com.module.other.netWork.netWork.ServerData;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.view.DropDownListView;
import com.nordarel.xinxuan.R;
import com.nordarel.xinxuan.interfaces.Project2ListSelectListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.kymjs.aframe.utils.SystemTool;

import simplecache.ACache;

public class HomeDiarySXActivity extends YMBaseActivity{
    private final String TAG = "HomeDiarySXActivity";
    @BindView(R.id.home_diary_top)
    CommonTopBar mTop;

    @BindView(R.id.sort_content)
    LinearLayout mSort_content;

    //模块选择
    @BindView(R.id.tab_doc_city_rly)
    RelativeLayout docCityRly;//城市

    @BindView(R.id.tab_doc_list_city_tv)
    TextView cityTv;

    @BindView(R.id.project_part_pop_rly1)
    RelativeLayout partRly;//分类

    @BindView(R.id.project_part_pop_tv)
    TextView partTv;

    @BindView(R.id.tab_hot_click)
    LinearLayout mTab_hot_click;

    @BindView(R.id.tab_hot_tv)
    TextView mTab_hot_tv;//热门

    @BindView(R.id.tab_hot_bg)
    LinearLayout mTab_hot_bg;

    @BindView(R.id.tab_new_click)
    LinearLayout mTab_new_click;

    @BindView(R.id.tab_new_tv)
    TextView mTab_new_tv;//最新

    @BindView(R.id.tab_new_bg)
    LinearLayout mTab_new_bg;

    @BindView(R.id.tab_popularity_click)
    LinearLayout mTab_popularity_click;

    @BindView(R.id.tab_popularity_tv)
    TextView mTab_popularity_tv;//人气

    @BindView(R.id.tab_popularity_bg)
    LinearLayout mTab_popularity_bg;

    @BindView(R.id.tab_recommend_click)
    LinearLayout mTab_recommend_click;

    @BindView(R.id.tab_recommend_tv)
    TextView mTab_recommend_tv;//推荐

    @BindView(R.id.tab_recommend_bg)
    LinearLayout mTab_recommend_bg;

    @BindView(R.id.ly_content_ly1)
    RelativeLayout otherRly;

    @BindView(R.id.part_search_ly)
    LinearLayout partSearchLy;

    @BindView(R.id.my_doc_list_view)
    DropDownListView mlist;

    @BindView(R.id.my_collect_post_tv_nodata)
    LinearLayout nodataTv;
    @BindView(R.id.diary_select_show)
    LinearLayout mDiary_select_show;
    @BindView(R.id.content)
    LinearLayout contentLy;

    private LoadingProgress progress;
    private DiaryListAdapter bbsListAdapter;
    private Handler mHandler;
    /**
     * One-based page number sent as "page" and used in the cache key; reset to 1 by every refresh
     * and incremented before each load-more request.
     */
    private int mCurPage = 1;
    /**
     * First-page rows shown by message 1; set to null by refresh and read by item and avatar
     * clicks and onActivityResult through mTempPos.
     */
    private List<BBsListData550> lvBBslistData = new ArrayList<>();
    /**
     * Rows from the latest load-more request, waiting to be appended by message 2.
     */
    private List<BBsListData550> lvBBslistMoreData = new ArrayList<>();
    /**
     * Holds each page's raw JSON for one day, keyed by "diary_json" + partId + "_" + page.
     */
    private ACache mCache;

    
    /**
     * Optional preset category from the "screen" extra; when present its id and name replace the
     * "0" default category.
     */
    private ProjectDetailsListData screenData;
    /**
     * 地区选择 及日记 怼标签
     */
    GridView cityPartlist;
    DiaryCityAdapter homepartAdater;
    private MyAdapter9 adapter;
    PartPopupwindows partPop;
    @BindView(R.id.pop_project_listview)
    ListView partlist;
    private String mFlag;
    /**
     * Category id sent as "cateid" and passed to the category fragment as "z_id"; "0" means no
     * category chosen.
     */
    private String partId = "0";
    private String partName ;
    /**
     * Id of the first-level group last tapped in the category panel, used to restore mPosition
     * when the group list is reloaded.
     */
    private String p_partId = "0";
    private ProjectDetailListFragment mFragment;
    private List<TaoPopItemIvData> lvGroupData = new ArrayList<>();
    /**
     * Index of the highlighted first-level group; static, so it is shared by every instance of
     * this activity.
     */
    public static int mPosition;
    //分类筛选
    private HomeDiarySXApi homeDiarySXApi;
    /**
     * City options from LoadCityListApi, filled by loadCityList and shown in the city popup grid.
     */
    private List<IdName> citys = new ArrayList<>();
    private List<IdName> parts = new ArrayList<>();
    /**
     * City id sent with every list and category request; stays "0" until a city name matches.
     */
    private String cityId = "0";
    /**
     * Sort tab number "1" to "4" set by setBackground and sent as "sort".
     */
    private String sortId = "1";
    /**
     * Index in citys of the selected city, passed to DiaryCityAdapter to mark the selection.
     */
    private int cru = 0;
    private String curCity = "";//dw_city
    /**
     * Last city name applied; onResume compares the saved "dw_city" value with it so an unchanged
     * city is not reloaded.
     */
    private String city = "";
    private boolean isCity = false;
    /**
     * Reference city list from InitLoadCityApi; only consulted when a picked city decides whether
     * to be saved as "dw_city".
     */
    private List<MainCityData> citylist = new ArrayList<>();
    /**
     * One parameter map reused by every list request; each request overwrites page, cateid, cityId
     * and sort before sending.
     */
    private HashMap<String,Object> HomeDiarySXMap = new HashMap<>();
    @Override
    protected int getLayoutId() {
        return R.layout.acty_home_diary_sx;
    }


    @Override
    protected void initView() {
        mCache = ACache.get(this);
        // A "flag" of "1" switches to own-diary mode: the title changes, both filter bars are
        // hidden and lodHotIssueData calls MyDiaryApi instead of the filtered API.
        mFlag = getIntent().getStringExtra("flag");
        screenData = getIntent().getParcelableExtra("screen");
        if(screenData!=null){
            partId = screenData.getId();
            partName = screenData.getName();
            partTv.setText(partName);
        }

        homeDiarySXApi = new HomeDiarySXApi();
        // The handler must exist before any load starts, since every load result reaches the UI
        // only through it.
        mHandler = getHandler();
        progress = new LoadingProgress(mContext);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Screen width in pixels, later applied to the width of the city popup grid.
        windowsWight = dm.widthPixels;
        if("1".equals(mFlag)){
            mTop.setCenterText("我的日记");
            mDiary_select_show.setVisibility(View.GONE);
            mSort_content.setVisibility(View.GONE);
        }

        docCityRly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.tongjiApp(mContext, "sharelist_city", "post", "post","");
                // citys stays empty until loadCityList succeeds, which is also where partPop is
                // created, so a tap before then does nothing.
                if(citys.size()>0){
                    partPop.showAtLocation(contentLy, Gravity.CENTER, 0, 0);
                }

            }
        });

        // Tapping the dim area around the category panel closes the panel.
        otherRly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                partSearchLy.setVisibility(View.GONE);
            }
        });
        partRly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The category panel and the sort bar toggle opposite each other, and an open city
                // popup is dismissed so only one picker shows at a time.
                if(partSearchLy.getVisibility()==View.GONE){
                    Utils.tongjiApp(mContext, "sharelist_tag", "post", "post","");
                    mSort_content.setVisibility(View.GONE);
                    partSearchLy.setVisibility(View.VISIBLE);
                }else {
                    mSort_content.setVisibility(View.VISIBLE);
                    partSearchLy.setVisibility(View.GONE);
                }
                if(partPop!=null&&partPop.isShowing()){
                    partPop.dismiss();
                }
            }
        });
        // Tabs map to sort numbers recommend 1, popularity 2, hot 3, newest 4; each tap reloads
        // the list through setBackground.
        mTab_recommend_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBackground(1);
            }
        });
        mTab_popularity_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBackground(2);
            }
        });
        mTab_hot_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBackground(3);
            }
        });
        mTab_new_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBackground(4);
            }
        });
    }

    @Override
    protected void initData() {
        initloadCity();
    }

    @Override
    protected void onResume() {
        // The three analytics sessions started here are paired with the onPause calls.
        super.onResume();
        MobclickAgent.onResume(this);       //统计时长
        StatService.onResume(this);
        TCAgent.onResume(HomeDiarySXActivity.this);
        //读取定位城市，城市变化时重新加载
        curCity = Cfg.loadStr(mContext, "dw_city", "");
        if (curCity.length() > 0) {
            if(curCity.equals("失败")){
                city = "全国";
                loadCityList();
            }else {
                if (!curCity.equals(city)) {
                    city = curCity;
                    loadCityList();
                }
            }
        }else{
            city = "全国";
            loadCityList();
        }
    }

    /**
     * Highlights the tapped tab and resets the other three, stores the number as sortId, then
     * reloads from page 1; a value outside 1 to 4 resets all four tabs but is still sent as sort.
     */
    void setBackground(int postion){
        sortId = postion+"";
        if (1==postion) {
            mTab_recommend_tv.setTextColor(getResources().getColor(R.color.tab_tag));
            mTab_recommend_bg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.home_diary_tab));
        }else {
            mTab_recommend_tv.setTextColor(getResources().getColor(R.color._33));
            mTab_recommend_bg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.home_diary_tab2));
        }
        if(2==postion){
            mTab_popularity_tv.setTextColor(getResources().getColor(R.color.tab_tag));
            mTab_popularity_bg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.home_diary_tab));
        }else {
            mTab_popularity_tv.setTextColor(getResources().getColor(R.color._33));
            mTab_popularity_bg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.home_diary_tab2));
        }
        if(3==postion){
            mTab_hot_tv.setTextColor(getResources().getColor(R.color.tab_tag));
            mTab_hot_bg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.home_diary_tab));
        }else {
            mTab_hot_tv.setTextColor(getResources().getColor(R.color._33));
            mTab_hot_bg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.home_diary_tab2));
        }
        if (4==postion) {
            mTab_new_tv.setTextColor(getResources().getColor(R.color.tab_tag));
            mTab_new_bg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.home_diary_tab));
        }else{
            mTab_new_tv.setTextColor(getResources().getColor(R.color._33));
            mTab_new_bg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.home_diary_tab2));
        }
        onreshData();
    }

    void loadCityList() {
        Log.e(TAG, "bbbb");
        // Offline the city request is skipped and the list is started at once so a cached page can
        // be shown; the city popup is then never built.
        if (SystemTool.checkNet(mContext) == false) {
            Log.e(TAG, "ccccc");
            initList();
            return;
        }
        Map<String, Object> stringMap = new HashMap<>();
        // On the first call cityId is still "0"; later calls send the previously resolved city.
        stringMap.put("cityId", cityId);
        new LoadCityListApi().getCallBack(mContext, stringMap, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData mData) {
                Log.d(TAG, "--------->" + mData.data);
                if(mData.data!=null){
                    try {
                        CityPartData homeCityPartData= JSONUtil.TransformSingleBean(mData.data,CityPartData.class);
                        citys=homeCityPartData.getCity();
                        int clen = citys.size();
                        // Searches citys for the name in city; a match stores its id and index and
                        // stops, otherwise each iteration resets cru to 0 and isCity to false, so
                        // with no match cru is 0, cityId keeps its old value and the label reads
                        // "全国".
                        for(int i =0;i<clen;i++){
                            if(city.equals(citys.get(i).getName())){
                                cityId = citys.get(i).getId();
                                cru=i;
                                isCity=true;
                                break;
                            }else {
                                cru=0;//默认全国
                                isCity = false;
                            }
                        }
                        if(isCity){
                            cityTv.setText(city);
                        }else {
                            cityTv.setText("全国");
                        }
                        // The popup is built only after citys and cru are set, because its adapter
                        // receives them in its constructor.
                        partPop = new PartPopupwindows();
                        //获取分类 是在筛选城市之后。
                        LoadPartCityList();
                        initList();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }
    /**
     * Requests the same endpoint again with cityId, reads its tag list instead of the city list,
     * fills lvGroupData, restores the highlighted group and shows the second-level fragment for
     * it.
     */
    void LoadPartCityList(){
        // Resetting to 0 makes the first group the default when p_partId is not found in the new
        // list.
        mPosition = 0;
        // Cleared so repeated reloads do not append duplicate groups.
        if(lvGroupData!=null&&lvGroupData.size()>0){lvGroupData.clear();}
        Map<String, Object> stringMap = new HashMap<>();
        stringMap.put("cityId", cityId);
        new LoadCityListApi().getCallBack(mContext, stringMap, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData mData) {
                if (mData != null) {
                    try {
                        CityPartData homeCityPartData= JSONUtil.TransformSingleBean(mData.data,CityPartData.class);
                        parts=homeCityPartData.getTag();
                        int size = parts.size();
                        for (int i = 0; i < size; i++) {
                            TaoPopItemIvData partData = new TaoPopItemIvData();
                            partData.set_id(parts.get(i).getId());
                            partData.setName(parts.get(i).getName());
                            lvGroupData.add(partData);
                        }
                        // The last group whose id equals p_partId wins; with no match mPosition
                        // stays 0.
                        for (int i = 0; i < lvGroupData.size(); i++) {
                            if(p_partId.equals(lvGroupData.get(i).get_id())){
                                mPosition=i;
                            }
                        }
                        adapter = new MyAdapter9(HomeDiarySXActivity.this,lvGroupData);
                        partlist.setAdapter(adapter);
                        mFragment=new ProjectDetailListFragment();
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        // The fragment reports the chosen second-level category through
                        // NMProject2ListSelectListener, which updates partId and reloads.
                        mFragment.setCascadingMenuViewOnSelectListener(new NMProject2ListSelectListener());
                        transaction.replace(R.id.pop_fragment_container2, mFragment);
                        Bundle data = new Bundle();
                        // The fragment gets the group id and the current category; with an empty
                        // tag list get(0) throws and the catch below leaves the panel without a
                        // fragment.
                        data.putString("id",lvGroupData.get(mPosition).get_id());
                        data.putString("z_id", partId);
                        mFragment.setArguments(data);
                        // commitAllowingStateLoss lets the replacement go through even if the
                        // activity state was already saved when the response arrives, where commit
                        // would throw.
                        transaction.commitAllowingStateLoss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Tapping a group records it in mPosition and p_partId, rebuilds the adapter so MyAdapter9
        // redraws the highlight, and replaces the fragment with that group's second-level list.
        partlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                mPosition=position;
                TaoPopItemIvData mData1 = lvGroupData.get(position);
                p_partId = mData1.get_id();
                adapter = new MyAdapter9(HomeDiarySXActivity.this,lvGroupData);
                partlist.setAdapter(adapter);
                partlist.setSelection(position);
                adapter.notifyDataSetChanged();
                mFragment=new ProjectDetailListFragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                mFragment.setCascadingMenuViewOnSelectListener(new NMProject2ListSelectListener());
                transaction.replace(R.id.pop_fragment_container2, mFragment);
                Bundle data = new Bundle();
                data.putString("id",lvGroupData.get(position).get_id());
                data.putString("z_id", partId);
                mFragment.setArguments(data);
                transaction.commitAllowingStateLoss();
            }
        });
    }
    /**
     * 刷新数据
     */
    void onreshData() {
        //清空list
        lvBBslistData = null;
        // Nulling both lists means a failed request posts no message and item clicks ignore the
        // list until new data arrives.
        lvBBslistMoreData = null;
        //开始加载数据
        mCurPage = 1;
        // Page reset to 1 so lodHotIssueData takes its first-page branch.
        progress.startLoading();
        lodHotIssueData(true);
        // Re-enables the load-more footer, which message 2 turns off when a page comes back empty.
        mlist.setHasMore(true);
    }

    void initList() {
        Log.e(TAG, "aaaa");
        // lodHotIssueData posts its results to mHandler, which initView creates before any load
        // starts.
        mCurPage = 1;
        progress.startLoading();
        lodHotIssueData(true);
        // Pull-down repeats the same steps as onreshData: clear both lists, go back to page 1 and
        // reload.
        mlist.setOnDropDownListener(new DropDownListView.OnDropDownListener() {
            @Override
            public void onDropDown() {
                //清空list
                lvBBslistData = null;
                lvBBslistMoreData = null;
                //开始加载数据
                mCurPage = 1;
                progress.startLoading();
                lodHotIssueData(true);
                mlist.setHasMore(true);
            }
        });
        //滑到底部加载更多
        mlist.setOnBottomListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "======");
                // Reaching the bottom requests the next page; lodHotIssueData increments mCurPage
                // itself before sending.
                lodHotIssueData(false);
            }
        });
        mlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // The tapped position is used directly as the index into lvBBslistData.
                if (lvBBslistData != null && lvBBslistData.size() > 0) {
                    // Remembered so onActivityResult knows which row's author to refresh.
                    mTempPos = arg2;
                    String Url = lvBBslistData.get(arg2).getUrl();
                    String qid = lvBBslistData.get(arg2).getQ_id();
                    //跳转到app日记详情页面
                    String appmurl = lvBBslistData.get(arg2).getAppmurl();
                    // Opens the diary detail through the row's app link.
                    WebUrlTypeUtil.getInstance(mContext).urlToApp(appmurl, "0", "0");//跳日记详情
                    // The statistics event sends the one-based position, e.g. the first row is
                    // reported as "1".
                    YmStatistics.getInstance().tongjiApp(new EventParamData("featured_diary", (arg2 + 1) + ""),lvBBslistData.get(arg2).getEvent_params());

                }
            }
        });

    }

    /**
     * 获取网络或本地缓存数据
     *
     * @param loadRefresh true 为刷新第一页，false 为加载下一页
     */
    void lodHotIssueData(final boolean loadRefresh) {
        //先判断本地是否有缓存甜菜数据
        List<BBsListData550> cacheData = getCacheData();
        //如果有缓存的话直接显示缓存数据，没有的话加载网络数据
        if (cacheData != null && cacheData.size() > 0) {
            //当为刷新数据的时候
            if (loadRefresh) {
                //如果为第一页直接显示本地数据,不是显示更多数据
                if (mCurPage == 1) {
                    // getCacheData returns rows only when offline, so this path is taken only
                    // without network.
                    lvBBslistData = cacheData;
                    mHandler.obtainMessage(1).sendToTarget();
                }
            } else {
                //如果为加载更多的时候
                mCurPage++;
                lvBBslistMoreData = cacheData;
                mHandler.obtainMessage(2).sendToTarget();
            }
        } else {
            // Own-diary mode asks MyDiaryApi for the user id's pages; only code "1" updates a list
            // and posts a message, other codes leave the screen unchanged.
            if("1".equals(mFlag)){
                if (loadRefresh) {
                    //只在第一页时加载
                    if (mCurPage == 1) {
                        Map<String, Object> stringObjectMap = new HashMap<>();
                        stringObjectMap.put("id", Utils.getUid());
                        stringObjectMap.put("page", mCurPage + "");
                        new MyDiaryApi().getCallBack(mContext, stringObjectMap, new BaseCallBackListener<ServerData>() {
                            @Override
                            public void onSuccess(ServerData serverData) {
                                if("1".equals(serverData.code)){
                                    lvBBslistData = JSONUtil.jsonToArrayList(serverData.data, BBsListData550.class);
                                    mHandler.obtainMessage(1).sendToTarget();
                                }

                            }
                        });

                    }
                } else {
                    //如果为加载更多的时候
                    mCurPage++;
                    Map<String, Object> stringObjectMap = new HashMap<>();
                    stringObjectMap.put("id", Utils.getUid());
                    stringObjectMap.put("page", mCurPage + "");
                    new MyDiaryApi().getCallBack(mContext, stringObjectMap, new BaseCallBackListener<ServerData>() {
                        @Override
                        public void onSuccess(ServerData serverData) {
                            if("1".equals(serverData.code)){
                                lvBBslistMoreData = JSONUtil.jsonToArrayList(serverData.data, BBsListData550.class);
                                mHandler.obtainMessage(2).sendToTarget();
                            }

                        }
                    });
                }
            }else {
                if (loadRefresh) {
                    //只在第一页时加载
                    if (mCurPage == 1) {
                        // All four filters are written fresh each time so the shared map always
                        // carries the current page, category, city and sort.
                        HomeDiarySXMap.put("page", mCurPage + "");
                        HomeDiarySXMap.put("cateid",partId);
                        HomeDiarySXMap.put("cityId",cityId);
                        HomeDiarySXMap.put("sort",sortId);
                        Log.e(TAG,"partId == " + partId);
                        homeDiarySXApi.getCallBack(mContext, HomeDiarySXMap, new BaseCallBackListener<ServerData>() {
                            @Override
                            public void onSuccess(ServerData serverData) {
                                //将数据缓存至本地
                                mCache.put("diary_json" + partId + "_" + mCurPage, serverData.data, 1 * ACache.TIME_DAY);
                                if("1".equals(serverData.code)){
                                    lvBBslistData = JSONUtil.jsonToArrayList(serverData.data, BBsListData550.class);
                                    mHandler.obtainMessage(1).sendToTarget();
                                }
                            }
                        });

                    }
                } else {
                    //如果为加载更多的时候
                    mCurPage++;
                    HomeDiarySXMap.put("page", mCurPage + "");
                    HomeDiarySXMap.put("cateid",partId);
                    HomeDiarySXMap.put("cityId",cityId);
                    HomeDiarySXMap.put("sort",sortId);
                    Log.e(TAG,"partId == " + partId);
                    homeDiarySXApi.getCallBack(mContext, HomeDiarySXMap, new BaseCallBackListener<ServerData>() {
                        @Override
                        public void onSuccess(ServerData serverData) {
                            //将数据缓存至本地
                            mCache.put("diary_json" + partId + "_" + mCurPage, serverData.data, 1 * ACache.TIME_DAY);
                            if("1".equals(serverData.code)){
                                lvBBslistMoreData = JSONUtil.jsonToArrayList(serverData.data, BBsListData550.class);
                                mHandler.obtainMessage(2).sendToTarget();
                            }
                        }
                    });
                }
            }

        }
    }

    /**
     * Returns the cached page for the current partId and mCurPage only when the device has no
     * network; online it always returns null so lodHotIssueData goes to the server.
     */
    private List<BBsListData550> getCacheData() {
        ACache cache = ACache.get(mContext);
        if (SystemTool.checkNet(mContext) == false) {
            String asString = cache.getAsString("diary_json" + partId + "_" + mCurPage);
            if (asString != null) {
                return JSONUtil.jsonToArrayList(asString, BBsListData550.class);
            }
        }
        return null;
    }

    @SuppressLint("HandlerLeak")
    private Handler getHandler() {
        // Message 1 replaces the whole list with lvBBslistData and a new adapter; message 2
        // appends lvBBslistMoreData to the existing adapter.
        Handler mHandler = new Handler() {
            @SuppressLint({"NewApi", "SimpleDateFormat"})
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        // A non-empty first page hides the no-data view, stops the loading
                        // indicator and ends both pull-down and bottom loading states; an empty or
                        // null page shows the no-data view instead.
                        if (lvBBslistData != null && lvBBslistData.size() > 0) {
                            nodataTv.setVisibility(View.GONE);
                            mlist.setVisibility(View.VISIBLE);
                            progress.stopLoading();
                            bbsListAdapter = new DiaryListAdapter(HomeDiarySXActivity.this, lvBBslistData,mFlag);
                            mlist.setAdapter(bbsListAdapter);
                            mlist.onDropDownComplete();
                            mlist.onBottomComplete();
                            //给Item里面的头像添加监听
                            bbsListAdapter.setOnItemPersonClickListener(new DiaryListAdapter.OnItemPersonClickListener() {
                                @Override
                                public void onItemPersonClick(String userId, int pos) {
                                    mTempPos = pos;
                                    Intent intent = new Intent(mContext, PersonCenterActivity641.class);
                                    intent.putExtra("id", userId);
                                    startActivityForResult(intent, 18);//跳转到个人中心Activity
                                    UserClickData data = lvBBslistData.get(pos).getUserClickData();
                                    YmStatistics.getInstance().tongjiApp(new EventParamData("featured_sharelist_user_click", (pos + 1) + ""),data.getEvent_params(),new ActivityTypeData("18"));

                                }
                            });
                        }else{
                            progress.stopLoading();
                            nodataTv.setVisibility(View.VISIBLE);
                            mlist.setVisibility(View.GONE);
                        }
                        break;
                    case 2:
                        if (lvBBslistMoreData != null && lvBBslistMoreData.size() > 0) {
                            // Relies on message 1 having created bbsListAdapter before any
                            // load-more page arrives.
                            bbsListAdapter.add(lvBBslistMoreData);
                            bbsListAdapter.notifyDataSetChanged();
                            mlist.onBottomComplete();
                        } else {
                            // An empty or null next page ends paging and shows the footer until
                            // onreshData calls setHasMore(true) again.
                            mlist.setHasMore(false);
                            mlist.setShowFooterWhenNoMore(true);
                            mlist.onBottomComplete();
                        }
                        break;
                }

            }

        };
        return mHandler;
    }

    /**
     * Loads the reference city list into citylist; a failure code leaves it as before, which only
     * affects whether picked cities are saved as "dw_city".
     */
    void initloadCity() {
        Map<String, Object> stringMap = new HashMap<>();
        new InitLoadCityApi().getCallBack(mContext, stringMap, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData mData) {
                Log.d(TAG, "---------->" + mData.data);
                if("1".equals(mData.code)){
                    citylist = JSONUtil.jsonToArrayList(mData.data, MainCityData.class);
                    Log.e(TAG, "citylist == " + citylist.toString());
                    Log.e(TAG, "citylist个数 == " + citylist.size());
                }
            }
        });

    }

    /**
     * 城市PopuWindow类
     */
    private int windowsWight;
    /**
     * Full-screen popup with a grid of citys; picking one sets cityId, cru and the label, reloads
     * the list and may save the name as "dw_city".
     */
    public class PartPopupwindows extends PopupWindow {

        @SuppressWarnings("deprecation")
        public PartPopupwindows() {
            final View view = View.inflate(mContext, R.layout.pop_diary_city, null);
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.fade_ins);
            view.startAnimation(animation);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // PopupWindow needs a background drawable for outside touches and the back key to
            // dismiss it on older Android versions.
            setBackgroundDrawable(new BitmapDrawable());
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);
            update();
            // The back area of the popup only closes it without changing the city.
            RelativeLayout btn_sure = view.findViewById(R.id.write_que_back);
            btn_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });


            cityPartlist = view.findViewById(R.id.group_grid_list1);
            ViewGroup.LayoutParams layoutParams = cityPartlist.getLayoutParams();
            // Forces the grid to the full screen width measured in initView.
            layoutParams.width = windowsWight;
            cityPartlist.setLayoutParams(layoutParams);
            homepartAdater = new DiaryCityAdapter(HomeDiarySXActivity.this,citys,cru);
            cityPartlist.setAdapter(homepartAdater);
            cityPartlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // The adapter is rebuilt with the new index so the grid marks the picked city.
                    cru = position;
                    cityId = citys.get(position).getId();
                    cityTv.setText(citys.get(position).getName());
                    homepartAdater=new DiaryCityAdapter(mContext,citys,cru);
                    cityPartlist.setAdapter(homepartAdater);
                    curCity = citys.get(position).getName();
                    dismiss();
                    // Reloads from page 1 with the new cityId; the category panel is not reloaded
                    // here.
                    onreshData();
                    // Saves the picked name as "dw_city" when it is "全国" or appears in citylist;
                    // with an empty citylist nothing is saved, and because city is not updated
                    // here the next onResume sees a different name and runs loadCityList again.
                    if(citylist!=null){
                        int citySize = citylist.size();
                        for (int i = 0; i < citySize; i++) {
                            if(citys.get(position).getName().equals("全国")){
                                Cfg.saveStr(mContext, "dw_city", citys.get(position).getName());
                            }
                            if(citys.get(position).getName().equals(citylist.get(i).getName())){
                                Cfg.saveStr(mContext, "dw_city", citys.get(position).getName());
                            }
                        }

                    }
                }
            });
        }
    }
    /**
     * Index of the row whose author screen was opened; -1 means no follow refresh is pending.
     */
    private int mTempPos = -1;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "requestCode === " + requestCode);
        Log.e(TAG, "resultCode === " + resultCode);
        // Request 10, or request 18 returning result 100, refreshes the follow state of the
        // remembered row's author.
        if (requestCode == 10 || (requestCode == 18 && resultCode == 100)) {
            if (mTempPos >= 0) {
                isFocu(lvBBslistData.get(mTempPos).getUser_id());
            }
        }
    }
    /**
     * Asks IsFocuApi whether the user is followed (objid is the user id, type "6"), writes the
     * answer into the remembered row and clears mTempPos.
     */
    private void isFocu(String id) {
        HashMap<String, Object> focuMap = new HashMap<>();
        focuMap.put("objid", id);
        focuMap.put("type", "6");
        new IsFocuApi().getCallBack(mContext, focuMap, new BaseCallBackListener<IsFocuData>() {
            @Override
            public void onSuccess(IsFocuData isFocuData) {
                bbsListAdapter.setEachFollowing(mTempPos, isFocuData.getFolowing());
                mTempPos = -1;
            }
        });
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
        TCAgent.onPause(HomeDiarySXActivity.this);//结束统计时长
    }
    /**
     * listView单选
     */
    class NMProject2ListSelectListener implements Project2ListSelectListener {

        /**
         * Called by the category fragment when a second-level category is picked: closes the
         * panel, shows the sort bar again, applies the category's id and name and reloads from
         * page 1; p_partId is left unchanged.
         */
        @Override
        public void getValue(GroupDiscData value) {
            mSort_content.setVisibility(View.VISIBLE);
            partSearchLy.setVisibility(View.GONE);
            partName = value.getCate_name();
            partId = value.get_id();
            partTv.setText(partName);
            onreshData();
        }
    }
}
