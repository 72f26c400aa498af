/*
 * Lets the user pick a city and hands the choice back to the screen that opened it. A header above
 * an expandable, pinyin-grouped list holds several parts: the live location result with recent
 * visits, hot cities, surrounding cities and a whole-country row. The full city list is read from
 * a local database when the cached copy is under seven days old; otherwise it is fetched from the
 * server, which then rewrites that cache on a background thread. Picks follow the same sequence:
 * store the name under "dw_city", call Utils.getCityOneToHttp, record statistics, report to the
 * static OnCitySelectListener if one is waiting, then startFinish sets a result by "type" and
 * closes. A location client is started on every resume, and its listener fills the header and the
 * recent-city grid.
 */
package com.module.home.controller.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.inner.GeoPoint;
import com.baidu.mobstat.StatService;
import com.cn.demo.pinyin.AssortView;
import com.cn.demo.pinyin.AssortView2;
import com.cn.demo.pinyin.PinyinAdapter591;
import com.google.gson.Gson;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.Listener.OnCitySelectListener;
import com.module.commonview.module.api.InitLoadCityApi;
import com.module.commonview.utils.StatisticalManage;
import com.module.community.statistical.statistical.ActivityTypeData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.doctor.controller.activity.TabDocAndHosListActivity;
import com.module.doctor.controller.adapter.HotCityAdapter2;
import com.module.doctor.controller.adapter.LocationCityAdapter;
import com.module.doctor.controller.adapter.SurroundingCityAdapter;
import com.module.doctor.model.api.HotCityApi;
import com.module.doctor.model.api.SurroundingCityApi;
import com.module.doctor.model.bean.CityDocDataitem;
import com.module.doctor.model.bean.MainCityData;
import com.module.doctor.model.bean.RecentVisitCityData;
import com.module.event.CitySearchEvent;
import com.module.other.netWork.netWork.ServerData;
import com.module.other.other.RequestAndResultCode;
import com.module.taodetail.controller.activity.TaoActivity;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.entity.Location;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.view.MyGridView;
import com.nordarel.view.MyToast;
import com.nordarel.view.NordaRelDialog;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.kymjs.aframe.database.KJDB;
import org.kymjs.aframe.ui.ViewInject;
import org.kymjs.aframe.ui.activity.BaseActivity;
import org.xutils.common.util.DensityUtil;

public class MainCitySelectActivity560 extends BaseActivity {
    private final String TAG = "MainCitySelect";
    private ExpandableListView eListView;
    private AssortView2 assortView;
    private Context mContext;
    private RelativeLayout back;
    private TextView cityLocTv;
    private MyGridView hotGridlist;
    private HotCityAdapter2 hotcityAdapter;

    private String type;
    private List<CityDocDataitem> hotcityList;
    private List<CityDocDataitem> cityDocDataitem2;

    private List<MainCityData> citylist = new ArrayList<>();
    private PinyinAdapter591 pinAdapter;
    private KJDB kjdb;
    private List<MainCityData> citylistCache = new ArrayList<>();

    private RelativeLayout cityAntuo;
    private ImageView iv_close;

    private View headView;
    private TextView title;
    private LinearLayout ll_search;//搜索按钮

    /**
     * City name stored under "locating_city" by earlier locating. It is "失败" (failed) when nothing
     * was stored, and locatingCity turns that into 全国 (whole country).
     */
    private String cityLocation;//拉取的城市名
    /**
     * The chosen city name; startFinish copies this value into the result intent under "city".
     */
    private String city = "";

    private String isShowWholeCountry;//是否显示全国
    /**
     * Static so a caller can set it before this screen starts. Each path that reports clears it
     * right after its call, so one set yields at most one result: close and back report "", a pick
     * reports "1".
     */
    private static OnCitySelectListener mOnCitySelectListener;
    private LinearLayout ll_surrounding_city;
    private MyGridView gv_periphery_city;
    private LocationClient locationClient;
    private GridView gv_location;
    private TextView tv_city_location;
    private LinearLayout ll_location_button;
    private LinearLayout ll_sucess;
    private LinearLayout ll_fail;
    private TextView tv_looking;
    /**
     * City from the latest location callback with a trailing 省, 市 or 自治区 removed, or "失败" when the
     * callback had no usable city. Tapping the success cell picks this value.
     */
    private String provinceLocation;
    /**
     * Up to three recent entries from "recent_visit_city", newest first once setLocationCity
     * reverses them; gv_location positions index into this list.
     */
    private List<RecentVisitCityData> recentVisitCity;
    private LocationCityAdapter locationCityAdapter;


    @Override
    public void setRootView() {
        setContentView(R.layout.acty_city_select_doc);
    }

    /**
     * Closes this screen when a CitySearchEvent with code 1 arrives on the main thread, so a pick
     * made in the search screen also dismisses this one. Other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CitySearchEvent event) {
        if (event.getCode()==1){
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check keeps this subscriber from being registered twice, which EventBus refuses with
        // an exception; onDestroy unregisters it.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        mContext = this;
        // Falls back to "失败" when nothing is stored. locatingCity, cityStatistics and the
        // permission callback compare against that exact string.
        cityLocation = Cfg.loadStr(mContext, "locating_city", "失败");
        // initView must run first, because initViewData adds the header to eListView, which
        // initView binds.
        initView();
        kjdb = KJDB.create(mContext, "yuemeicity");
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        //全国判断
        isShowWholeCountry = intent.getStringExtra("isShowWholeCountry");
        title.setText("当前所选-" + Utils.getCity());
        initViewData();
        // Runs after initViewData because cityLocTv lives in the header inflated there; setting it
        // any earlier would hit a null field.
        cityLocTv.setText(cityLocation);

    }

    /**
     * Binds the top bar. Close and back behave the same way: report "" to a waiting listener,
     * clear it, and finish without setting a result.
     */
    void initView() {
        eListView = findViewById(R.id.elist1);
        assortView = findViewById(R.id.assort1);
        back = findViewById(R.id.doc_list_city_back);
        title = findViewById(R.id.doc_list_city_title_tv);

        iv_close = findViewById(R.id.iv_close);
        ll_search = findViewById(R.id.ll_search);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnCitySelectListener != null) {
                    mOnCitySelectListener.onCitySelectResult("");
                    setOnCitySelectListener(null);
                }
                finish();
            }
        });
        ll_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the search screen with the same type. A finished search comes back through
                // the CitySearchEvent handler.
                CitySearchActivity.invoke(mContext, type);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnCitySelectListener != null) {
                    mOnCitySelectListener.onCitySelectResult("");
                    setOnCitySelectListener(null);
                }
                finish();
            }
        });
    }

    /**
     * Builds the list header, connects each pick source to the shared save, notify and finish
     * steps, and chooses between the cached and server city lists.
     */
    void initViewData() {

        headView = getLayoutInflater().inflate(R.layout.main_city_select_head_714, null);
        // The header is added before any setAdapter call, which older ListView versions require
        // for header views.
        eListView.addHeaderView(headView);
        hotGridlist = (MyGridView) headView.findViewById(R.id.group_grid_list1);
        ll_surrounding_city = headView.findViewById(R.id.ll_surrounding_city);
        gv_periphery_city = headView.findViewById(R.id.gv_periphery_city);
        gv_location = headView.findViewById(R.id.gv_location);
        tv_city_location = headView.findViewById(R.id.tv_city_location);
        ll_location_button = headView.findViewById(R.id.ll_location_button);
        ll_sucess = headView.findViewById(R.id.ll_sucess);//成功
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ll_sucess.getLayoutParams();
        // Cell width is one third of the screen after 64 dp of margins. For example, a 1080 px
        // screen at density 3 gives (1080 - 192) / 3 = 296 px. setLocationCity passes the same
        // width to the grid adapter.
        linearParams.width = (DensityUtil.getScreenWidth()-DensityUtil.dip2px(64))/3;
        ll_sucess.setLayoutParams(linearParams);
        ll_fail = headView.findViewById(R.id.ll_fail);//失败
        tv_looking = headView.findViewById(R.id.tv_looking);
        // Shows the same Utils.getCity() value that the title labels as the current selection.
        tv_looking.setText(Utils.getCity());
        ll_location_button.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                // What this cell does depends on state. While the failure layout shows, a tap
                // retries locating, or first asks for location permission through the system
                // settings. While the success layout shows, a tap picks provinceLocation.
                HashMap<String,String> hashMap = new HashMap();
                hashMap.put("id","0");
                YmStatistics.getInstance().tongjiApp(new EventParamData("city_recent"),hashMap,new ActivityTypeData("1"));
                if (ll_fail.getVisibility()==View.VISIBLE){
                    // Only coarse location is checked. When it is denied, the dialog's confirm
                    // button opens this app's settings page and cancel only dismisses it; the
                    // dialog cannot be closed by touching outside.
                    if (lacksPermission(mContext,android.Manifest.permission.ACCESS_COARSE_LOCATION)){
                        final NordaRelDialog nordaRelDialog = new NordaRelDialog(mContext, "请允许花间获取您当前位置，以帮您查询附近优惠项目", "取消", "确定");
                        nordaRelDialog.setCanceledOnTouchOutside(false);
                        nordaRelDialog.show();
                        nordaRelDialog.setBtnClickListener(new NordaRelDialog.BtnClickListener() {
                            @Override
                            public void leftBtnClick() {
                                nordaRelDialog.dismiss();
                            }
                            @Override
                            public void rightBtnClick() {
                                nordaRelDialog.dismiss();
                                JumpSetting();

                            }
                        });
                    }else {
                        // With permission present, a new location client starts; its callback
                        // swaps the failure layout for the success one when a city comes back.
                        initLocation();
                    }
                }else {
                    // The city this screen located and shows is the chosen one, not the one
                    // stored at the start.
                    city = provinceLocation;
                    Cfg.saveStr(mContext, "dw_city", city);
                    Utils.getCityOneToHttp(mContext, "1");
                    cityStatistics();
                    if (mOnCitySelectListener != null) {
                        mOnCitySelectListener.onCitySelectResult("1");
                        setOnCitySelectListener(null);
                    }
                    startFinish();
                }

            }
        });

        // The cache lifetime works out to 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, which fits in
        // an int. "timeCity" is only written once the background cache save in initloadCity has
        // run.
        int nowTime = (int) System.currentTimeMillis();
        int historyTime = Cfg.loadInt(mContext, "timeCity", 0);
        int diffTime = nowTime - historyTime;
        if (diffTime >= 7 * 24 * 60 * 60 * 1000) {
            initloadCity();
        } else {
            //读取缓存城市结构信息,(热门,周边),(下标)这些都是根据城市灵活变动的,不能缓存
            citylistCache = kjdb.findAll(MainCityData.class);
            // A missing or empty table falls through to initloadCity, just like a stale cache.
            if (citylistCache != null && citylistCache.size() > 0) {
                pinAdapter = new PinyinAdapter591(mContext, citylistCache);
                eListView.setAdapter(pinAdapter);
                int groupCount = pinAdapter.getGroupCount();
                // Every group is expanded, so the list reads as one flat run and index jumps land
                // on visible rows.
                for (int i = 0; i < groupCount; i++) {
                    eListView.expandGroup(i);
                }

                // The sidebar index scrolls the list. The labels 定位, 热门 and 周边 (location, hot,
                // surrounding) go to position 0, which is the header view; a letter goes to its
                // group.
                assortView.setOnTouchAssortListener(new AssortView.OnTouchAssortListener() {
                    PopupWindow popupWindow;
                    View layoutView = LayoutInflater.from(mContext).inflate(R.layout.alert_dialog_menu_layout, null);
                    RelativeLayout alRly = (RelativeLayout) layoutView.findViewById(R.id.pop_city_rly);

                    @Override
                    public void onTouchAssortListener(String s) {
                        if (s.equals("定位") || s.equals("热门") || s.equals("周边")) {
                            eListView.setSelection(0);
                        }
                        // indexOfKey looks the letter up in the adapter's grouping. It returns -1
                        // for a letter with no cities, and then the list stays where it is.
                        int idx = pinAdapter.getAssort().getHashList().indexOfKey(s);
                        if (idx != -1) {
                            eListView.setSelectedGroup(idx);
                        }

                        // The popup is created once per touch and kept until onTouchAssortUP
                        // dismisses it and sets it to null, so dragging across letters does not
                        // stack windows. It is 80 by 80 pixels, centred.
                        if (popupWindow == null) {
                            popupWindow = new PopupWindow(layoutView, 80, 80, false);
                            popupWindow.showAtLocation(alRly, Gravity.CENTER, 0, 0);
                        }
                    }

                    @Override
                    public void onTouchAssortUP() {
                        if (popupWindow != null)
                            popupWindow.dismiss();
                        popupWindow = null;
                    }
                });

//				 调用城市时候必须重写这个方法
                eListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                    @Override
                    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                        for (int i = 0; i < groupPosition; i++) {
                            pinAdapter.getChildrenCount(i);
                        }

                        // The name comes from the adapter's static grouping, looked up by group
                        // and child position.
                        city = (String) PinyinAdapter591.assortAA.getHashList().getValueIndex(groupPosition, childPosition);
                        String city_id = citylistCache.get(childPosition).get_id();
                        HashMap<String, String> strData = new HashMap<String, String>();
                        strData.put("event_name", "city_list_click");
                        strData.put("id", city_id);
                        // This branch logs "city_list_click" through the plain-map form of
                        // tongjiApp; the server-loaded branch uses EventParamData instead.
                        YmStatistics.getInstance().tongjiApp(strData);
                        Cfg.saveStr(mContext, "dw_city", city);
                        Utils.getCityOneToHttp(mContext, "1");
                        if (mOnCitySelectListener != null) {
                            mOnCitySelectListener.onCitySelectResult("1");
                            setOnCitySelectListener(null);
                        }
                        startFinish();
                        Log.e(TAG, "选择的城市是 === " + city);
                        cityStatistics();
                        return true;
                    }
                });

            } else {
                initloadCity();
            }
        }
        // Hot and surrounding cities are requested on every open in both branches, because they
        // are not cached.
        loadHotCity();
        loadSurroundingCity();
        hotGridlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each hot-city item carries its own statistics parameters. Positions index
                // hotcityList, which loadHotCity replaces together with the adapter, so rows and
                // data stay in step.
                YmStatistics.getInstance().tongjiApp(hotcityList.get(position).getEvent_params());

                city = hotcityList.get(position).getName();
                Log.e(TAG, "city == " + city);
                Cfg.saveStr(mContext, "dw_city", city);
                Utils.getCityOneToHttp(mContext, "1");
                cityStatistics();
                if (mOnCitySelectListener != null) {
                    mOnCitySelectListener.onCitySelectResult("1");
                    setOnCitySelectListener(null);
                }
                startFinish();
            }
        });
        //周边点击监听
        gv_periphery_city.setOnItemClickListener((parent, view, position, id) -> {
            YmStatistics.getInstance().tongjiApp(cityDocDataitem2.get(position).getEvent_params());
            city = cityDocDataitem2.get(position).getName();
            Log.e(TAG, "city == " + city);
            Cfg.saveStr(mContext, "dw_city", city);
            Utils.getCityOneToHttp(mContext, "1");
            cityStatistics();
            if (mOnCitySelectListener != null) {
                mOnCitySelectListener.onCitySelectResult("1");
                setOnCitySelectListener(null);
            }
            startFinish();
        });

        // Picks a recent entry by storing its name under "dw_city", after logging "city_recent"
        // with id "0".
        gv_location.setOnItemClickListener((parent,view,position,id)->{
            HashMap<String,String> statisticMap = new HashMap();
            statisticMap.put("id","0");
            YmStatistics.getInstance().tongjiApp(new EventParamData("city_recent"),statisticMap,new ActivityTypeData("1"));
            Cfg.saveStr(mContext, "dw_city", recentVisitCity.get(position).getName());
            Utils.getCityOneToHttp(mContext, "1");
            cityStatistics();
            if (mOnCitySelectListener != null) {
                // When a listener is waiting, the whole-country entry is refused with a one-second
                // toast asking for a single city, and the screen stays open. With no listener, it
                // closes like any other entry.
                if (recentVisitCity.get(position).getName().equals("全国")){
                    MyToast.makeTextToast2(mContext, "请选择一个城市", 1000).show();
                    return;
                }
                mOnCitySelectListener.onCitySelectResult("1");
                setOnCitySelectListener(null);
            }
            startFinish();
        });

        LinearLayout rly = headView.findViewById(R.id.city_all_doc_rly);
        // The row shows when the extra is missing, empty or "1"; any other value hides it.
        if (!TextUtils.isEmpty(isShowWholeCountry) && !isShowWholeCountry.equals("1")) {
            rly.setVisibility(View.GONE);
        } else {
            rly.setVisibility(View.VISIBLE);
        }
        rly.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                HashMap<String,String> statisticMap = new HashMap();
                statisticMap.put("id","0");
                YmStatistics.getInstance().tongjiApp(new EventParamData("city_entire_country"),statisticMap,new ActivityTypeData("1"));
                // Sets city to 全国 (whole country), stores it and closes through startFinish.
                city = "全国";
                Cfg.saveStr(mContext, "dw_city", city);
                Utils.getCityOneToHttp(mContext, "1");
                cityStatistics();
                startFinish();

            }
        });


        // cityLocTv is only bound here, after the header is inflated. onCreate writes its text
        // right after initViewData returns.
        cityLocTv = (TextView) headView.findViewById(R.id.doc_city_select_tv);
        cityAntuo = (RelativeLayout) headView.findViewById(R.id.city_auto_loaction_rly);
        cityAntuo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //动态申请
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    Acp.getInstance(MainCitySelectActivity560.this).request(new AcpOptions.Builder().setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION).build(), new AcpListener() {
                        @Override
                        public void onGranted() {
                            cityLocTv.setText(cityLocation);
                            if (!"失败".equals(cityLocation)) {
                                locatingCity();
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions) {
                        }
                    });
                } else {

                    // Before M, the permission comes with installation. Any non-empty stored value
                    // is picked, and locatingCity maps "失败" to 全国; an empty value only shows a
                    // "fetching" toast.
                    if (cityLocation != null && cityLocation.length() > 0) {
                        locatingCity();
                    } else {
                        ViewInject.toast("正在获取...");
                    }
                }

            }
        });
    }

    /**
     * Called after each location callback. It saves provinceLocation under "location_city", trims
     * the stored recent list to its last three entries, writes that back, and shows it newest
     * first. For example, a stored [A,B,C,D,E] becomes [C,D,E] in storage and E, D, C on screen.
     */
    private void setLocationCity() {
        Cfg.saveStr(mContext, "location_city",provinceLocation);
        recentVisitCity = JSONUtil.jsonToArrayList(Cfg.loadStr(mContext, "recent_visit_city", ""), RecentVisitCityData.class);
        // With fewer than three entries, subList(0, size) keeps all of them, including when the
        // list is empty.
        if (recentVisitCity.size()<3){
            recentVisitCity = recentVisitCity.subList(0, recentVisitCity.size());
        }else {
            recentVisitCity = recentVisitCity.subList(recentVisitCity.size()-3, recentVisitCity.size());
        }
        String toJson = new Gson().toJson(recentVisitCity);
        Cfg.saveStr(mContext, "recent_visit_city", toJson);
        // The list is reversed only after saving, so storage keeps oldest-first order and its end
        // stays the newest entry.
        Collections.reverse(recentVisitCity);
        //进行判断展示宫格数
        if (ll_fail.getVisibility()==View.VISIBLE) {
            gv_location.setNumColumns(1);
            locationCityAdapter = new LocationCityAdapter(mContext, recentVisitCity, (DensityUtil.getScreenWidth() - DensityUtil.dip2px(64)) / 3, "1", provinceLocation);
        } else {
            gv_location.setNumColumns(2);
            locationCityAdapter = new LocationCityAdapter(mContext, recentVisitCity, (DensityUtil.getScreenWidth() - DensityUtil.dip2px(64)) / 3, "0", provinceLocation);
        }
        gv_location.setAdapter(locationCityAdapter);
    }

    /**
     * Surrounding cities depend on the city currently stored under "dw_city", so that value is
     * sent. The map is cleared first, so only this parameter goes with the request.
     */
    private void loadSurroundingCity() {
        SurroundingCityApi surroundingCityApi = new SurroundingCityApi();
        surroundingCityApi.getHashMap().clear();
        surroundingCityApi.addData("city", Cfg.loadStr(mContext, "dw_city", ""));
        surroundingCityApi.getCallBack(mContext, surroundingCityApi.getHashMap(), new BaseCallBackListener<List<CityDocDataitem>>() {

            @Override
            public void onSuccess(List<CityDocDataitem> cityDocData) {

                // A null or empty reply hides the whole surrounding section instead of showing an
                // empty grid.
                if (null != cityDocData && cityDocData.size() > 0) {
                    cityDocDataitem2 = cityDocData;
                    ll_surrounding_city.setVisibility(View.VISIBLE);
                    SurroundingCityAdapter surroundingAdapter = new SurroundingCityAdapter(mContext, cityDocDataitem2);
                    gv_periphery_city.setAdapter(surroundingAdapter);
                } else {
                    ll_surrounding_city.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Sets the result according to type, then closes through onBackPressed. Types "2", "4" and "6"
     * use result code 4, "5" uses 5, and any other value, null included, uses
     * RequestAndResultCode.CITY_RESULT_CODE. Each result carries city under "city". For "4" and
     * "5" the intent also names an activity class, but setResult only hands it back to the opener
     * as data.
     */
    private void startFinish() {

        if ("2".equals(type)) {
            Intent data = new Intent();
            data.putExtra("city", city);
            setResult(4, data);
        } else if ("4".equals(type)) {// 医院
            Intent intent = new Intent(mContext, TabDocAndHosListActivity.class);
            intent.putExtra("city", city);
            setResult(4, intent);
        } else if ("5".equals(type)) {
            Intent intent = new Intent(mContext, TaoActivity.class);
            intent.putExtra("city", city);
            setResult(5, intent);
        } else if ("6".equals(type)) {
            Intent data = new Intent();
            data.putExtra("city", city);
            setResult(4, data);

        } else {
            Intent data = new Intent();
            data.putExtra("city", city);
            setResult(RequestAndResultCode.CITY_RESULT_CODE, data);
        }
        onBackPressed();
    }

    /**
     * Picks the stored located city; "失败" becomes 全国, so a failed lookup still gives a usable
     * choice. It then runs the shared save, statistics, notify and finish steps.
     */
    private void locatingCity() {
        city = cityLocation;
        if ("失败".equals(city)) {
            city = "全国";
        }
        Cfg.saveStr(mContext, "dw_city", city);
        Utils.getCityOneToHttp(mContext, "1");
        cityStatistics();
        if (mOnCitySelectListener != null) {
            mOnCitySelectListener.onCitySelectResult("1");
            setOnCitySelectListener(null);
        }
        startFinish();
    }


    /**
     * 切换城市统计
     */
    private void cityStatistics(){
        HashMap<String, String> hashMap = new HashMap<String, String>() ;
        hashMap.put("area01", "失败".equals(city) ?"全国":city);
        StatisticalManage.getInstance().growingIO("location_area",hashMap);

    }

    /**
     * 拉取城市列表
     */
    private void initloadCity() {
        InitLoadCityApi cityApi = new InitLoadCityApi();
        cityApi.getCallBack(mContext, new HashMap<>(), new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                if ("1".equals(serverData.code)) {
                    // Parsed from serverData.data. The adapter is replaced only when parsing
                    // yields at least one entry.
                    citylist = JSONUtil.jsonToArrayList(serverData.data, MainCityData.class);
                    if (citylist != null && citylist.size() > 0) {

                        pinAdapter = new PinyinAdapter591(mContext, citylist);
                        eListView.setAdapter(pinAdapter);
                    }

                    int groupCount = pinAdapter.getGroupCount();
                    for (int i = 0; i < groupCount; i++) {
                        eListView.expandGroup(i);
                    }

                    assortView.setOnTouchAssortListener(new AssortView.OnTouchAssortListener() {
                        PopupWindow popupWindow;
                        View layoutView = LayoutInflater.from(mContext).inflate(R.layout.alert_dialog_menu_layout, null);
                        RelativeLayout alRly = (RelativeLayout) layoutView.findViewById(R.id.pop_city_rly);

                        @Override
                        public void onTouchAssortListener(String s) {
                            if (s.equals("定位") || s.equals("热门") || s.equals("周边")) {
                                eListView.setSelection(0);
                            }
                            int idx = pinAdapter.getAssort().getHashList().indexOfKey(s);
                            if (idx != -1) {
                                eListView.setSelectedGroup(idx);
                            }
                            if (popupWindow == null) {
                                popupWindow = new PopupWindow(layoutView, 80, 80, false);
                                popupWindow.showAtLocation(alRly, Gravity.CENTER, 0, 0);
                            }
                        }

                        @Override
                        public void onTouchAssortUP() {
                            if (popupWindow != null)
                                popupWindow.dismiss();
                            popupWindow = null;
                        }
                    });

//				          调用城市时候必须重写这个方法
                    eListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

                        @Override
                        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition,
                                                    long id) {
                            for (int i = 0; i < groupPosition; i++) {
                                pinAdapter.getChildrenCount(i);
                            }

                            // Same lookup as in the cached branch, here against the adapter built
                            // from citylist.
                            city = (String) PinyinAdapter591.assortAA.getHashList().getValueIndex(groupPosition, childPosition);
                            String city_id = citylist.get(childPosition).get_id();
                            HashMap<String,String> statisticMap = new HashMap();
                            statisticMap.put("id",city_id);
                            // Logs "city_list_click" with activity type "1".
                            YmStatistics.getInstance().tongjiApp(new EventParamData("city_list_click"),statisticMap,new ActivityTypeData("1"));
                            Cfg.saveStr(mContext, "dw_city", city);
                            Utils.getCityOneToHttp(mContext, "1");
                            cityStatistics();
                            if (mOnCitySelectListener != null) {
                                mOnCitySelectListener.onCitySelectResult("1");
                                setOnCitySelectListener(null);
                            }
                            startFinish();
                            return true;
                        }
                    });

                    // The cache refresh runs off the main thread. It deletes each cached row one
                    // by one, then saves each new city, logging and skipping any row whose save
                    // throws.
                    new Thread(new Runnable() {//读取城市结构并缓存到本地
                        @Override
                        public void run() {
                            List<MainCityData> mainHomeDataCache = kjdb.findAll(MainCityData.class);
                            if (mainHomeDataCache != null && mainHomeDataCache.size() > 0) {
                                for (int i = 0; i < mainHomeDataCache.size(); i++) {
                                    kjdb.delete(mainHomeDataCache.get(i));
                                }
                            }
                            for (int j = 0; j < citylist.size(); j++) {
                                try {
                                    kjdb.save(citylist.get(j));//存入
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Log.e(TAG,"Exception===="+e.toString());
                                }
                            }
                            // The time is stamped after the loop whether or not individual saves
                            // failed, so the next opens within seven days read the database.
                            int nowTime = (int) System.currentTimeMillis();
                            Cfg.saveInt(mContext, "timeCity", nowTime);
                        }
                    }).start();
                }
            }
        });

    }

    /**
     * The request sends no parameters. Each successful reply replaces hotcityList and builds a new
     * adapter around it.
     */
    void loadHotCity() {
        HotCityApi hotCityApi = new HotCityApi();
        hotCityApi.getCallBack(mContext, new HashMap<>(), new BaseCallBackListener<List<CityDocDataitem>>() {

            @Override
            public void onSuccess(List<CityDocDataitem> cityDocData) {
                hotcityList = cityDocData;
                hotcityAdapter = new HotCityAdapter2(mContext, hotcityList);
                hotGridlist.setAdapter(hotcityAdapter);
            }
        });
    }

    /**
     * Resumes the three analytics agents and starts a new location client. Locating therefore
     * reruns every time the screen returns to the front, for example after the settings page
     * opened from the permission dialog.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        StatService.onResume(this);
        TCAgent.onResume(this);
        initLocation();
    }

    @Override
    public void onPause() {
        // Pauses the same three agents that onResume resumed.
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
        TCAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Static setter; passing null clears the listener, as each reporting path does right after its
     * single call.
     */
    public static void setOnCitySelectListener(OnCitySelectListener l) {
        mOnCitySelectListener = l;
    }

    /**
     * 定位
     */
    private void initLocation() {
        // Each call builds a new client, asks for full address data ("all") and bd09ll
        // coordinates, and starts it. An exception is printed and swallowed, so the header keeps
        // its earlier state.
        try {
            //声明LocationClient类
            locationClient = new LocationClient(getApplicationContext());
            locationClient.registerLocationListener(new MyBDLocationListener());
            LocationClientOption option = new LocationClientOption();
            option.setAddrType("all");
            option.setCoorType("bd09ll");
            locationClient.setLocOption(option);
            locationClient.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //是否需要定位权限
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private static boolean lacksPermission(Context mContexts, String permission) {
        return ContextCompat.checkSelfPermission(mContexts, permission) ==
                PackageManager.PERMISSION_DENIED;
    }

    //打开系统权限设置界面
    private void JumpSetting() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API 9, this app's details page is opened through a package URI. Older versions
        // address the settings app's details component by class name and pass the package as an
        // extra.
        if (Build.VERSION.SDK_INT >= 9) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", mContext.getPackageName());
        }
        startActivity(intent);
    }

    /**
     * Handles a location result. It stores the coordinates, derives provinceLocation, switches the
     * header between its success and failure layouts, removes itself, and refreshes the recent
     * grid.
     */
    public class MyBDLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            try {
                Location mGlocation = new Location();
                mGlocation.setAddress(bdLocation.getAddrStr());
                // Coordinates are scaled to integer microdegrees; for example, a latitude of
                // 39.915 becomes 39915000.
                mGlocation.setGeoPoint(new GeoPoint((int) (bdLocation.getLatitude() * 1E6), (int) (bdLocation.getLongitude() * 1E6)));
                String lat = bdLocation.getLatitude() + "";
                String lon = bdLocation.getLongitude() + "";
                // "4.9E-324" is the string form of Double.MIN_VALUE. If either coordinate equals
                // it, "0" is stored for both instead of a real position.
                if ("4.9E-324".equals(lat) || "4.9E-324".equals(lon)) {
                    Cfg.saveStr(mContext, "dw_latitude", "0");
                    Cfg.saveStr(mContext, "dw_longitude", "0");
                } else {
                    Cfg.saveStr(mContext, "dw_latitude", lat);
                    Cfg.saveStr(mContext, "dw_longitude", lon);
                }
                String city = bdLocation.getCity();
                // A null name, or one of a single character, takes the failure branch.
                if (city != null && city.length() > 1) {
                    // Trims the suffix. "北京市" loses its last character and becomes "北京". The 自治区
                    // check runs last and removes three characters, so "广西壮族自治区" becomes "广西壮族". A
                    // name with none of the three suffixes leaves provinceLocation unchanged.
                    if (city.contains("省")) {
                        provinceLocation = bdLocation.getCity().substring(0,bdLocation.getCity().length()-1);
                    }
                    if (city.contains("市")) {
                        provinceLocation = bdLocation.getCity().substring(0,bdLocation.getCity().length()-1);
                    }
                    if (city.contains("自治区")) {
                        provinceLocation = bdLocation.getCity().substring(0,bdLocation.getCity().length()-3);
                    }
                    ll_fail.setVisibility(View.GONE);
                    ll_sucess.setVisibility(View.VISIBLE);
                    tv_city_location.setText(provinceLocation);
                    // The listener removes itself after its first callback, on success or failure,
                    // so each start gives one header update; initLocation registers a new listener
                    // each time.
                    locationClient.unRegisterLocationListener(this);
                } else {
                    provinceLocation = "失败";
                    ll_fail.setVisibility(View.VISIBLE);
                    ll_sucess.setVisibility(View.GONE);
                    locationClient.unRegisterLocationListener(this);
                }
                // Runs for both outcomes, after the layouts are set, because setLocationCity reads
                // ll_fail's visibility to choose the grid's column count.
                setLocationCity();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
