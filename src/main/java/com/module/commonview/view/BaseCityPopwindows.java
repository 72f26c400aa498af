/*
 * Shows a popup city picker above an activity and reports the chosen city name through one
 * callback, OnAllClickListener. The constructor builds the window and calls initViewData, which
 * sets up a list header with several sections: the located city, recently visited cities, nearby
 * cities, hot cities and a whole-country entry. Below the header is an alphabetical expandable
 * list that comes from a local KJDB cache or, when the cache is empty, from the server. A Baidu
 * location request runs in the background; its listener sets provinceLocation and the success or
 * failure views, then calls setLocationCity to fill the recent-city grid. The caller registers the
 * callback with setOnAllClickListener and opens the window with one of the showPop overloads.
 */
package com.module.commonview.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.inner.GeoPoint;
import com.cn.demo.pinyin.AssortView;
import com.cn.demo.pinyin.AssortView2;
import com.cn.demo.pinyin.PinyinAdapter591;
import com.google.gson.Gson;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.module.api.InitLoadCityApi;
import com.module.community.statistical.statistical.ActivityTypeData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.doctor.controller.adapter.HotCityAdapter;
import com.module.doctor.controller.adapter.LocationCityAdapter;
import com.module.doctor.controller.adapter.SurroundingCityAdapter;
import com.module.doctor.model.api.HotCityApi;
import com.module.doctor.model.api.SurroundingCityApi;
import com.module.doctor.model.bean.CityDocDataitem;
import com.module.doctor.model.bean.MainCityData;
import com.module.doctor.model.bean.RecentVisitCityData;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.entity.Location;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.ScreenUtil;
import com.nordarel.util.Utils;
import com.nordarel.view.MyGridView;
import com.nordarel.view.NordaRelDialog;
import com.nordarel.xinxuan.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.kymjs.aframe.database.KJDB;
import org.xutils.common.util.DensityUtil;

/**
 * 城市选择列表弹窗
 */
public class BaseCityPopwindows extends PopupWindow {
    /**
     * Host activity; it supplies inflaters, preferences, the window flags, the permission check
     * and the settings launch.
     */
    private final Activity mActivity;
    private View headView;

    /**
     * Side letter bar; touching a letter scrolls eListView to the matching group.
     */
    private final AssortView2 assortView;
    /**
     * Expandable list: groups are letters, children are cities, and the picker sections are added
     * as its header view.
     */
    private final ExpandableListView eListView;
    private PinyinAdapter591 pinAdapter;

    private LinearLayout ll_fail;
    private TextView tv_looking;
    private LinearLayout ll_sucess;
    private LinearLayout ll_location_button;
    private TextView tv_city_location;
    private MyGridView gv_location;//最近访问的城市
    private MyGridView gv_periphery_city;//周边城市
    private LinearLayout ll_surrounding_city;

    /**
     * Kept from the constructor, but both branches in initViewData hide the "near" row.
     */
    private boolean isShowNear = false;            //是否展示附近

    private String TAG = "BaseCityPopwindows";
    /**
     * Cities parsed from the server response; only initloadCity fills it.
     */
    private List<MainCityData> citylist;
    /**
     * Cities read from the local KJDB table; when it is non-empty the server city list is not
     * requested.
     */
    private List<MainCityData> citylistCache;
    private final RelativeLayout othserRly;

    /**
     * "1", null or empty shows the whole-country row; any other value hides it.
     */
    private String isShowWholeCountry;

    /**
     * Uses the defaults: the near row is off and the whole-country row is shown ("1").
     */
    public BaseCityPopwindows(Activity mActivity, View view) {
        this(mActivity, view, false, "1");
    }

    /**
     * Builds the window before any data is loaded: it inflates the layout, sets size and touch
     * behaviour, sets the content view, then calls initViewData, which starts the network and
     * location requests.
     */
    public BaseCityPopwindows(Activity mActivity, View view, boolean isShowNear, String isShowWholeCountry) {
        this.mActivity = mActivity;
        mView = view;
        this.isShowNear = isShowNear;
        this.isShowWholeCountry = isShowWholeCountry;
        // Opens the KJDB database "yuemeicity"; initViewData reads the cached MainCityData rows
        // from it.
        kjdbs = KJDB.create(mActivity, "yuemeicity");

        View alluserView = View.inflate(mActivity, R.layout.pop_city_diqu, null);
        setAnimationStyle(R.style.AnimTopPop);
        eListView = alluserView.findViewById(R.id.elist1);
        assortView = alluserView.findViewById(R.id.assort1);
        othserRly = alluserView.findViewById(R.id.ly_content_ly1);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // On API levels below 25 the window fills the screen here; on 25 and above showPop works
        // out the height from the anchor position instead.
        if (Build.VERSION.SDK_INT < 25) {
            Log.e(TAG, "7.1以下系统");
            setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        }
        setBackgroundDrawable(new BitmapDrawable());
        // Dims the activity window behind the popup; the flag is added when the window is built,
        // not when it is shown.
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);//背景变暗
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);// 设置可触摸弹出框以外区域
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(new BitmapDrawable(mActivity.getResources(),
                (Bitmap) null));

        this.setContentView(alluserView);
        this.update();

        // The "locating_city" value defaults to "失败" when nothing has been saved. The location
        // button's success branch reports the freshly located provinceLocation instead.
        autoCity = Cfg.loadStr(mActivity, "locating_city", "失败");

        // Must run before the next line, because initViewData assigns cityLocTv; before that call
        // the field is still null.
        initViewData();
        cityLocTv.setText(autoCity);
        // A tap on the outer content layout closes the popup.
        othserRly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Rebuilds the whole list header and wires every section, and it may be called more than once.
     * It starts the location request, fills the city list from the cache or the server, and always
     * requests the hot and surrounding cities.
     */
    public void initViewData() {
        // Removes the previous header before a new one is inflated, so a repeated call does not
        // stack two headers on the list.
        eListView.removeHeaderView(headView);
        headView = mActivity.getLayoutInflater().inflate(R.layout.main_city_select_head_714, null);

        eListView.addHeaderView(headView);

        ll_surrounding_city = headView.findViewById(R.id.ll_surrounding_city);
        gv_periphery_city = headView.findViewById(R.id.gv_periphery_city);
        gv_location = headView.findViewById(R.id.gv_location);
        tv_city_location = headView.findViewById(R.id.tv_city_location);
        ll_location_button = headView.findViewById(R.id.ll_location_button);
        ll_sucess = headView.findViewById(R.id.ll_sucess);
        ll_fail = headView.findViewById(R.id.ll_fail);
        tv_looking = headView.findViewById(R.id.tv_looking);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_sucess.getLayoutParams();
        // Gives the located-city cell one third of the screen width minus 64dp; for example a
        // 1080px screen at density 3 gives (1080 - 192) / 3 = 296px. setLocationCity passes the
        // same width to its adapter.
        layoutParams.width = (DensityUtil.getScreenWidth() - DensityUtil.dip2px(64)) / 3;
        ll_sucess.setLayoutParams(layoutParams);
        tv_looking.setText(Utils.getCity());

        // Starts the asynchronous location request; MyBDLocationListener later toggles ll_fail and
        // ll_sucess, and this click handler depends on those views.
        initLocation();

        ll_location_button.setOnClickListener(new View.OnClickListener() {

            @Override
            @SuppressLint("NewApi")
            public void onClick(View v) {
                final HashMap<String, String> maps = new HashMap<>();
                maps.put("id", "0");
                YmStatistics.getInstance().tongjiApp(new EventParamData("city_recent"), maps, new ActivityTypeData("1"));
                // The visibility of the failure view, set by the location listener, decides
                // whether a tap retries location or reports the located city.
                if (ll_fail.getVisibility() == View.VISIBLE) { //定位失败时    ll_fail
                    // Returns true when coarse location is denied, in which case the user is asked
                    // to open the app settings instead of retrying at once.
                    boolean isLocationPermission = lacksPermission(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION);
                    if (isLocationPermission) {
                        final NordaRelDialog nordaRelDialog = new NordaRelDialog(mActivity, "请允许悦美获取您当前位置，以帮您查询附近优惠项目", "取消", "确定");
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
                                // Opens the system app-details screen, where the user can grant
                                // location access.
                                JumpSetting();
                            }
                        });
                    } else {
                        // Permission is granted, so a new location request is started; a fresh
                        // LocationClient and listener are registered on each retry.
                        initLocation();
                    }
                } else {
                    if (onAllClickListener != null) {
                        // The city this window located and shows, not the one stored at the start.
                        String cityName = provinceLocation;
                        onAllClickListener.onAllClick(cityName);
                    }
                }
            }
        });


        LinearLayout city_all_near_rly = headView.findViewById(R.id.city_all_near_rly);
        if (isShowNear) {
            city_all_near_rly.setVisibility(View.GONE);//默认不可见
        } else {
            city_all_near_rly.setVisibility(View.GONE);
        }

        hotGridlist = headView.findViewById(R.id.group_grid_list1);

        // Reads every cached city row; when the list is non-empty, the alphabetical list is built
        // from it and the server call is skipped.
        citylistCache = kjdbs.findAll(MainCityData.class);
        Log.e(TAG, "citylistCache === " + citylistCache.toString());
        Log.e(TAG, "citylistCache === " + citylistCache.size());
        if (citylistCache != null && citylistCache.size() > 0) {
            pinAdapter = new PinyinAdapter591(mActivity, citylistCache);
            eListView.setAdapter(pinAdapter);

            int groupcount = pinAdapter.getGroupCount();
            // Expands every letter group so all cities show without tapping group headers.
            for (int i = 0; i < groupcount; i++) {
                eListView.expandGroup(i);
            }
            // The letter-bar listener is created only once an adapter exists, because it looks
            // letters up through pinAdapter.
            assortView.setOnTouchAssortListener(new AssortView.OnTouchAssortListener() {
                PopupWindow popupWindow;

                View layoutView = LayoutInflater.from(mActivity).inflate(R.layout.alert_dialog_menu_layout, null);
                TextView text = layoutView.findViewById(com.mylhyl.acp.R.id.content);
                RelativeLayout alRly = layoutView.findViewById(R.id.pop_city_rly);

                @Override
                public void onTouchAssortListener(String str) {
                    // These three non-letter index entries all scroll back to position 0, the
                    // header holding the location, hot and surrounding sections.
                    if (str.equals("定位") || str.equals("热门") || str.equals("周边")) {
                        eListView.setSelection(0);
                    }
                    // Looks up the letter's group position in the adapter's index map; -1 means
                    // the letter has no group and the list stays where it is.
                    int index = pinAdapter.getAssort().getHashList().indexOfKey(str);
                    if (index != -1) {
                        eListView.setSelectedGroup(index);
                    }

                    // The small indicator popup is created once per touch gesture and kept while
                    // the finger moves, so it is not opened again on each letter change.
                    if (popupWindow == null) {
                        popupWindow = new PopupWindow(layoutView, 80, 80, false);
                        popupWindow.showAtLocation(alRly, Gravity.CENTER, 0, 0);
                    }
                }

                @Override
                public void onTouchAssortUP() {
                    // On finger release the indicator is closed and cleared, so the next touch
                    // creates a new one.
                    if (popupWindow != null)
                        popupWindow.dismiss();
                    popupWindow = null;
                }
            });

            // Sends a click statistic with the cached row's id, then reports the name found from
            // the group and child positions through the adapter's static index.
            eListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                    MainCityData mainCityData = citylistCache.get(childPosition);
                    String _id = mainCityData.get_id();
                    HashMap<String, String> maps = new HashMap<>();
                    maps.put("id", _id);
                    YmStatistics.getInstance().tongjiApp(new EventParamData("city_list_click"), maps, new ActivityTypeData("1"));
                    if (onAllClickListener != null) {
                        String city = PinyinAdapter591.assortAA.getHashList().getValueIndex(groupPosition, childPosition);
                        onAllClickListener.onAllClick(city);
                    }
                    return true;
                }
            });

        } else {
            initloadCity();
        }


        // Hot and surrounding cities are requested every time the header is built, whether or not
        // the city list came from the cache.
        loadHotCity();
        loadSurroundingCity();

        LinearLayout city_all_doc_rly = headView.findViewById(R.id.city_all_doc_rly);
        // For example, "0" hides the row, while "1", null or "" show it.
        if (!TextUtils.isEmpty(isShowWholeCountry) && !isShowWholeCountry.equals("1")) {
            city_all_doc_rly.setVisibility(View.GONE);
        } else {
            city_all_doc_rly.setVisibility(View.VISIBLE);
        }
        city_all_doc_rly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> maps = new HashMap<>();
                maps.put("id", "0");
                YmStatistics.getInstance().tongjiApp(new EventParamData("city_entire_country"), maps, new ActivityTypeData("1"));
                if (onAllClickListener != null) {
                    String cityName = "全国";
                    onAllClickListener.onAllClick(cityName);
                }
            }
        });

        RelativeLayout city_auto_loaction_rly = headView.findViewById(R.id.city_auto_loaction_rly);
        cityLocTv = headView.findViewById(R.id.doc_city_select_tv);
        // Reports the stored autoCity; the value "失败" (failure) is replaced by "全国" (whole
        // country), so a failed location still gives a usable choice.
        city_auto_loaction_rly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAllClickListener != null) {
                    String cityName = autoCity;
                    if ("失败".equals(cityName)) {
                        cityName = "全国";
                    }
                    Log.e(TAG, "cityName2222 == " + cityName);

                    onAllClickListener.onAllClick(cityName);
                }
            }
        });
    }

    /**
     * Has the same "失败" to "全国" mapping as the auto-location row's click handler, without the
     * click binding.
     */
    private void locatingCity() {//当前定位的城市
        if (onAllClickListener != null) {
            String cityName = autoCity;
            if ("失败".equals(cityName)) {
                cityName = "全国";
            }
            Log.e(TAG, "cityName2222 == " + cityName);
            onAllClickListener.onAllClick(cityName);
        }
    }

    /**
     * Runs after each location result. It saves provinceLocation under "location_city", trims the
     * stored recent-visit list to its last three entries, writes that back, and shows it newest
     * first in gv_location, in a layout that depends on whether location failed.
     */
    private void setLocationCity() {
        //保存定位到provinceLocation
        Cfg.saveStr(mActivity, "location_city", provinceLocation);
        //拿到最近访问城市集合
        String jsonData = Cfg.loadStr(mActivity, "recent_visit_city", "");
        recentVisitCity = JSONUtil.jsonToArrayList(jsonData, RecentVisitCityData.class);

        //本地集合数据记录最近3次访问城市，不能多于3个
        if (recentVisitCity.size() < 3) {
            recentVisitCity = recentVisitCity.subList(0, recentVisitCity.size());
        } else {
            recentVisitCity = recentVisitCity.subList(recentVisitCity.size() - 3, recentVisitCity.size());
        }

        // Saved before the reverse, so the preference keeps oldest-first order and only the
        // in-memory list is turned to newest first.
        Cfg.saveStr(mActivity, "recent_visit_city", new Gson().toJson(recentVisitCity));

        //将最新的访问添加到第一位
        Collections.reverse(recentVisitCity);


        // On failure the grid uses one column and passes flag "1" to the adapter; on success it
        // uses two columns and flag "0". The same per-cell width as the located-city cell is used
        // in both cases.
        if (ll_fail.getVisibility() == View.VISIBLE) {//定位失败
            gv_location.setNumColumns(1);
            locationCityAdapter = new LocationCityAdapter(mActivity, recentVisitCity, (DensityUtil.getScreenWidth() - DensityUtil.dip2px(64)) / 3, "1", provinceLocation);

        } else {
            gv_location.setNumColumns(2);
            locationCityAdapter = new LocationCityAdapter(mActivity, recentVisitCity, (DensityUtil.getScreenWidth() - DensityUtil.dip2px(64)) / 3, "0", provinceLocation);
        }

        gv_location.setAdapter(locationCityAdapter);
        // The position indexes the reversed list, so position 0 is the most recent city shown.
        gv_location.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                HashMap<String, String> maps = new HashMap<>();
                maps.put("id", "0");
                YmStatistics.getInstance().tongjiApp(new EventParamData("city_recent"), maps, new ActivityTypeData("1"));
                if (onAllClickListener != null) {
                    String cityName = recentVisitCity.get(position).getName();
                    onAllClickListener.onAllClick(cityName);
                }
            }
        });
    }

    private List<CityDocDataitem> hotcityList;
    private MyGridView hotGridlist;

    private HotCityAdapter hotcityAdapter;

    /**
     * Asks the server for cities near the stored "dw_city" value and shows the section only when
     * the result is non-empty.
     */
    private void loadSurroundingCity() {
        SurroundingCityApi cityApi = new SurroundingCityApi();
        cityApi.getHashMap().clear();
        // The request map is cleared first, so the query carries only this city parameter.
        cityApi.addData("city", Cfg.loadStr(mActivity, "dw_city", ""));
        cityApi.getCallBack(mActivity, cityApi.getHashMap(), new BaseCallBackListener<List<CityDocDataitem>>() {
            @Override
            public void onSuccess(final List<CityDocDataitem> cityDocDataitem) {
                //周边城市
                if (null != cityDocDataitem && cityDocDataitem.size() > 0) {
                    ll_surrounding_city.setVisibility(View.VISIBLE);
                    SurroundingCityAdapter surroundingCityAdapter = new SurroundingCityAdapter(mActivity, cityDocDataitem);
                    gv_periphery_city.setAdapter(surroundingCityAdapter);
                } else {
                    ll_surrounding_city.setVisibility(View.GONE);
                }
                //点击事件
                gv_periphery_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (onAllClickListener != null) {
                            YmStatistics.getInstance().tongjiApp(cityDocDataitem.get(position).getEvent_params());
                            String cityName = cityDocDataitem.get(position).getName();
                            onAllClickListener.onAllClick(cityName);
                        }
                    }
                });
            }
        });
    }

    /**
     * Requests hot cities with an empty parameter map and binds them to hotGridlist. hotGridlist
     * is found in initViewData, so this must run after that lookup.
     */
    void loadHotCity() {
        HotCityApi cityApi = new HotCityApi();
        HashMap<String, Object> hashMap = new HashMap<>();
        cityApi.getCallBack(mActivity, hashMap, new BaseCallBackListener<List<CityDocDataitem>>() {
            @Override
            public void onSuccess(List<CityDocDataitem> cityDocDataitem) {
                    // Stored in a field, so the click handler reads whatever list the last
                    // response delivered.
                    hotcityList = cityDocDataitem;
                    hotcityAdapter = new HotCityAdapter(mActivity, hotcityList);
                    hotGridlist.setAdapter(hotcityAdapter);
                    hotGridlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (onAllClickListener != null) {
                                YmStatistics.getInstance().tongjiApp(hotcityList.get(position).getEvent_params());
                                String cityName = hotcityList.get(position).getName();
                                onAllClickListener.onAllClick(cityName);
                            }
                        }
                    });

            }
        });
    }

    /**
     * Single receiver of every selected city name; while it is null, taps only send statistics.
     */
    private OnAllClickListener onAllClickListener;

    /**
     * City loaded from "locating_city" in the constructor, with "失败" when nothing was saved; the
     * auto-location row reads it.
     */
    private String autoCity;

    private final KJDB kjdbs;

    /**
     * Fallback used when the KJDB cache is empty: it fetches the full city list, builds the
     * alphabetical adapter, expands all groups and wires the letter bar and child clicks as the
     * cached branch does.
     */
    void initloadCity() {
        InitLoadCityApi cityApi = new InitLoadCityApi();
        HashMap<String, Object> hashMap = new HashMap<>();
        cityApi.getCallBack(mActivity, hashMap, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                // The server marks success with code "1"; any other code leaves the list empty and
                // nothing is wired.
                if ("1".equals(serverData.code)) {
                    Log.e(TAG, "serverData.data === " + serverData.data);
                    citylist = JSONUtil.jsonToArrayList(serverData.data, MainCityData.class);
                    // The adapter is replaced only for a non-empty parsed list.
                    if (null != citylist && citylist.size() > 0) {
                        pinAdapter = new PinyinAdapter591(mActivity, citylist);
                        eListView.setAdapter(pinAdapter);
                    }
                    int groupcount = pinAdapter.getGroupCount();
                    for (int i = 0; i < groupcount; i++) {
                        eListView.expandGroup(i);
                    }
                    assortView.setOnTouchAssortListener(new AssortView.OnTouchAssortListener() {
                        PopupWindow popupWindow;

                        View layoutView = LayoutInflater.from(mActivity).inflate(R.layout.alert_dialog_menu_layout, null);
                        TextView text = layoutView.findViewById(com.mylhyl.acp.R.id.content);
                        RelativeLayout alRly = layoutView.findViewById(R.id.pop_city_rly);


                        @Override
                        public void onTouchAssortListener(String str) {
                            if (str.equals("定位") || str.equals("热门") || str.equals("周边")) {
                                eListView.setSelection(0);
                            }
                            int index = pinAdapter.getAssort().getHashList().indexOfKey(str);
                            if (index != -1) {
                                eListView.setSelectedGroup(index);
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

                    // Unlike the cached branch, this handler sends no statistics event; it only
                    // reports the indexed city name.
                    eListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                        @Override
                        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                            if (onAllClickListener != null) {
                                String city = PinyinAdapter591.assortAA.getHashList().getValueIndex(groupPosition, childPosition);
                                onAllClickListener.onAllClick(city);
                            }
                            return true;
                        }
                    });
                }
            }
        });
    }


    /**
     * popuwindow显示的位置
     */
    private final View mView;

    /**
     * Reads the anchor's on-screen top as rawY and positions the popup below the anchor. API 24
     * uses showAtLocation at rawY plus the anchor height. Other versions use showAsDropDown, and
     * on 25 and above the height is set first.
     */
    public void showPop() {
        int[] a = new int[2];
        mView.getLocationOnScreen(a);
        int rawY = a[1];
        Log.e(TAG, "rawY === " + rawY);

        // API 24 is handled alone with an absolute position instead of showAsDropDown.
        if (Build.VERSION.SDK_INT == 24) {
            showAtLocation(mView, 0, 0, rawY + mView.getHeight());
        } else {
            if (Build.VERSION.SDK_INT >= 25) {

                if (Build.VERSION.SDK_INT >= 25) {
                    //7.1以上按导航栏调整高度
                    if (ScreenUtil.isNavigationBarVisible(mActivity)) {
                        // Fills the space below the anchor; for example, a 1920px screen, rawY
                        // 200, a 120px anchor and a 126px navigation bar give 1920 - 200 - 120 -
                        // 126 = 1474px.
                        setHeight(Utils.getScreenSize(mActivity)[1] - rawY - mView.getHeight() - ScreenUtil.getNavigationBarHeight(mActivity));
                    } else {
                        setHeight(Utils.getScreenSize(mActivity)[1] - rawY - mView.getHeight());

                    }
                }

            }

            // Below API 24 the height is still the MATCH_PARENT value set in the constructor.
            showAsDropDown(mView);
        }
    }

    /**
     * Same as showPop() except that the caller supplies rawY. On versions other than 24 it also
     * uses showAtLocation, adding the navigation bar height to the y offset when the bar is
     * visible.
     */
    public void showPop(int rawY) {
        int[] a = new int[2];
        mView.getLocationOnScreen(a);
        Log.e(TAG, "rawY === " + rawY);

        if (Build.VERSION.SDK_INT == 24) {
            showAtLocation(mView, 0, 0, rawY + mView.getHeight());
        } else {
            if (Build.VERSION.SDK_INT >= 25) {
                if (Build.VERSION.SDK_INT >= 25) {
                    //7.1以上按导航栏调整高度
                    if (ScreenUtil.isNavigationBarVisible(mActivity)) {
                        setHeight(Utils.getScreenSize(mActivity)[1] - rawY - mView.getHeight() - ScreenUtil.getNavigationBarHeight(mActivity));
                    } else {
                        setHeight(Utils.getScreenSize(mActivity)[1] - rawY - mView.getHeight());

                    }
                }
            }

            // Example: rawY 200, anchor 120 and navigation bar 126 place the popup at y = 446 when
            // the bar is visible, or 320 when it is not.
            if (ScreenUtil.isNavigationBarVisible(mActivity)) {
                showAtLocation(mView, 0, 0, rawY + mView.getHeight() + ScreenUtil.getNavigationBarHeight(mActivity));
            } else {
                showAtLocation(mView, 0, 0, rawY + mView.getHeight());

            }
        }
    }

    /**
     * Replaces any earlier receiver; clicks read the field when they happen, so it can be set
     * after the window is built.
     */
    public void setOnAllClickListener(OnAllClickListener onAllClickListener) {
        this.onAllClickListener = onAllClickListener;
    }

    /**
     * Receives a city name, or "全国" for the whole country; the picker does not close itself after
     * a selection.
     */
    public interface OnAllClickListener {
        void onAllClick(String cityName);
    }

    /**
     * Adapter for the recent-visit grid, rebuilt on each location result.
     */
    private LocationCityAdapter locationCityAdapter;                //定位城市

    /**
     * City from the last location result with its suffix removed, or "失败" on failure; the location
     * button and setLocationCity read it.
     */
    private String provinceLocation;
    private LocationClient locationClient;

    /**
     * Creates and starts a new LocationClient on each call; exceptions are printed and not
     * rethrown, leaving the header in its current state.
     */
    private void initLocation() {
        try {
            locationClient = new LocationClient(mActivity);
            locationClient.registerLocationListener(new MyBDLocationListener());
            LocationClientOption option = new LocationClientOption();
            // Address type "all" asks for address details, which the listener needs for getCity;
            // "bd09ll" selects Baidu latitude and longitude coordinates.
            option.setAddrType("all");
            option.setCoorType("bd09ll");
            locationClient.setLocOption(option);
            locationClient.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private TextView cityLocTv;
    private List<RecentVisitCityData> recentVisitCity;//展示定位城市和最近访问城市

    /**
     * Handles one location result: it saves the coordinates, derives provinceLocation, switches
     * the success and failure views, unregisters itself, then refreshes the recent-city grid.
     */
    public class MyBDLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            try {
                Location myloction = new Location();
                myloction.setAddress(bdLocation.getAddrStr());
                // Coordinates are stored as integer micro-degrees; for example, latitude 39.9
                // becomes 39900000.
                GeoPoint point = new GeoPoint((int) (bdLocation.getLatitude() * 1e6),
                        (int) (bdLocation.getLongitude() * 1e6));
                myloction.setGeoPoint(point);

                String dwlatitude = bdLocation.getLatitude() + "";
                String dwlongitude = bdLocation.getLongitude() + "";
                // When either coordinate's text equals "4.9E-324", "0" is saved for both instead
                // of the reported values.
                if (!("4.9E-324".equals(dwlatitude)) && !("4.9E-324".equals(dwlongitude))) {
                    Cfg.saveStr(mActivity, "dw_latitude", dwlatitude);
                    Cfg.saveStr(mActivity, "dw_longitude", dwlongitude);
                } else {
                    Cfg.saveStr(mActivity, "dw_latitude", "0");
                    Cfg.saveStr(mActivity, "dw_longitude", "0");
                }

                String city = bdLocation.getCity();

                //城市为空时视为定位失败
                if (city != null && city.length() > 1) {
                    // The checks run in order and each one starts from the original city, so a
                    // later match overwrites an earlier one. For example, "北京市" becomes "北京", and
                    // a name ending in "自治区" loses three characters. A name containing none of the
                    // three keeps the earlier provinceLocation.
                    if (city.contains("省")) {
                        provinceLocation = bdLocation.getCity().substring(0, bdLocation.getCity().length() - 1);
                    }
                    if (city.contains("市")) {
                        provinceLocation = bdLocation.getCity().substring(0, bdLocation.getCity().length() - 1);
                    }
                    if (city.contains("自治区")) {
                        provinceLocation = bdLocation.getCity().substring(0, bdLocation.getCity().length() - 3);
                    }
                    ll_fail.setVisibility(View.GONE);
                    ll_sucess.setVisibility(View.VISIBLE);
                    tv_city_location.setText(provinceLocation);

                    // Unregistered after the first result in both branches, so later callbacks
                    // from this client are not handled.
                    locationClient.unRegisterLocationListener(this);
                } else {
                    provinceLocation = "失败";
                    ll_fail.setVisibility(View.VISIBLE);
                    ll_sucess.setVisibility(View.GONE);

                    locationClient.unRegisterLocationListener(this);
                }
                // Runs after the success or failure views are set, because setLocationCity picks
                // its column count from ll_fail's visibility.
                setLocationCity();  //展示定位城市和最近访问城市
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Returns true when the permission is denied, which is the reverse of a "has permission"
     * check.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private static boolean lacksPermission(Context mContexts, String permission) {
        return ContextCompat.checkSelfPermission(mContexts, permission) == PackageManager.PERMISSION_DENIED;
    }

    /**
     * Opens this app's details page in the system settings so the user can grant location
     * permission; NEW_TASK is added to the intent.
     */
    private void JumpSetting() {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // API 9 and above use the application-details settings action with a package URI; older
        // levels open the settings app's InstalledAppDetails screen and pass the package name as
        // an extra.
        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", mActivity.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", mActivity.getPackageName());
        }
        mActivity.startActivity(localIntent);
    }
}
