/*
 * A search screen that reads its starting state from the launching Intent, then swaps one fragment
 * container between an initial screen (history and hot words) and a results screen. Typed text
 * asks SearchApi for suggestions shown in mRecycler, and a tapped suggestion, history item, hot
 * word or submitted query all go through setResultsFragment. That method saves the word into a
 * local KJDB table before showing general or hospital-scoped results. initData relies on the
 * fields that initView fills from the Intent, and the map button needs a chosen city, which is
 * picked through a city selection screen and a callback.
 */
package com.module.home.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.module.MainTableActivity;
import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseActivity;
import com.module.commonview.Listener.OnCitySelectListener;
import com.module.community.model.bean.HistorySearchWords;
import com.module.community.model.bean.SearchAboutData;
import com.module.community.statistical.statistical.ActivityTypeData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.doctor.model.api.SearchApi;
import com.module.event.SearchEvent;
import com.module.home.controller.adapter.SearchKeywordsAdapter;
import com.module.home.fragment.SearchHospitalResultsFragment;
import com.module.home.fragment.SearchInitFragment;
import com.module.home.fragment.SearchResultsFragment;
import com.module.home.model.bean.SearchEntry;
import com.module.home.view.SearchTitleView2;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.view.MyToast;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.kymjs.kjframe.KJDB;

public class SearchAllActivity668 extends YMBaseActivity {

    /**关键字*/
    public static final String KEYS="keys";
    /**分类*/
    public static final String TYPE="type";
    /**医院id*/
    public static final String HOSPITAL_ID="hospital_id";
    /**位置*/
    public static final String POSITION="position";
    /**是否搜索结果页*/
    public static final String RESULTS="results";
    /**目标类*/
    public static final String TARGET="target";

    @BindView(R.id.activity_search_top)
    SearchTitleView2 mTop;
    @BindView(R.id.activity_search_fragment)
    FrameLayout mFragment;
    @BindView(R.id.search_keywords_recycler)
    public RecyclerView mRecycler;
    @BindView(R.id.community_coordinator_latoyt)
    CoordinatorLayout mCoordinatorLatoyt;
    @BindView(R.id.community_appbar_latoyt)
    AppBarLayout mAppbarLatoyt;

    private String mKeys;
    private String mType;
    private String hospital_id;
    /**
     * Index from the Intent, default 0; used as the results type only when the screen opens
     * straight on results, while every later search passes 1.
     */
    private int mPosition;
    private boolean isResults;
    /**
     * Hot-word entry from the Intent; when present it fires exposure and click statistics and may
     * turn a search into a link jump.
     */
    private SearchEntry mSearchEntry;


    private SearchKeywordsAdapter mKeyAdater;
    private SearchApi mSearchApi;
    private KJDB mKjdb;
    private String TAG="SearchAllActivity668";
    private InputMethodManager imm;
    /**
     * Extra query parameters from the Intent, handed unchanged to every general
     * SearchResultsFragment.
     */
    private String urlParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard is needed because EventBus throws when the same subscriber is registered
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both known codes reset the title bar to map mode "0"; any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchEvent event) {
        switch (event.getCode()) {
            case 0:
                setMapMode("0");
                break;
            case 1:
                setMapMode("0");
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_all668;
    }

    @Override
    protected void initView() {
        String str = getIntent().getStringExtra(KEYS);
        setMapMode("0");

        Log.e(TAG,"key ===="+str);
        if (!TextUtils.isEmpty(str)) {
            // The keys extra arrives encoded and is decoded here; a missing or empty extra becomes
            // "" so later isEmpty checks and setContent never see null.
            mKeys = Utils.unicodeDecode(str);
        }else{
            mKeys = "";
        }

        mType = getIntent().getStringExtra(TYPE);
        hospital_id = getIntent().getStringExtra(HOSPITAL_ID);
        mPosition = getIntent().getIntExtra(POSITION, 0);
        isResults = getIntent().getBooleanExtra(RESULTS, false);
        mSearchEntry = getIntent().getParcelableExtra(TARGET);
        urlParams = getIntent().getStringExtra("urlParams");

        if(mSearchEntry != null ){
            HashMap<String,String> event_params = mSearchEntry.getEvent_params();
            YmStatistics.getInstance().tongjiApp(new EventParamData("search_hot_word_exposure"),event_params,new ActivityTypeData("73"));
        }

        // A hospital id of "0" is treated as no hospital, so searches go to general results rather
        // than hospital-scoped ones.
        if ("0".equals(hospital_id)) {
            hospital_id = "";
        }

        Log.e(TAG,"mKeys == "+mKeys);
        Log.e(TAG,"mType == "+mType);
        Log.e(TAG,"hospital_id == "+hospital_id);
        Log.e(TAG,"mPosition == "+mPosition);
        Log.e(TAG,"isResults == "+isResults);
        mAppbarLatoyt.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {

            }
        });

        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }

    public void setMapMode(String str) {
        mTop.setMapMode(str);
    }

    /**
     * Does nothing when the input method manager reports no active input; otherwise hides the
     * keyboard and hands focus back through the title view.
     */
    private void closeKeyBoard() {
        if (imm.isActive()) {
            Utils.hideSoftKeyboard(mContext);
            mTop.setEditFocus();
        }
    }

    @Override
    protected void initData() {
        mSearchApi = new SearchApi();
        // Opens the local database holding search history, which saveRecord writes to, so no
        // search can run before this line.
        mKjdb = KJDB.create(mContext, "yuemeiwords");

        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecycler.setLayoutManager(manager);
        // With RESULTS set, the keys fill the edit box and results show at once; otherwise they
        // are only a hint and the initial fragment is shown.
        if (isResults) {
            mTop.setContent(mKeys);
            setResultsFragment(mKeys, mPosition);
        } else {//默认初始化search值

            if (!TextUtils.isEmpty(mKeys)) {
                mTop.setHint(mKeys);
            }

            Log.e(TAG,"键盘弹窗来了哈哈哈哈");
            setInitFragment();
        }

        mTop.setOnEventClickListener(new SearchTitleView2.OnEventClickListener() {
            /**
             * 焦点改变
             *
             * @param view
             * @param hasFocus
             */
            @Override
            public void onFocusChange(View view, boolean hasFocus, String str) {
                // Suggestions are requested only when the box gains focus with text already in it;
                // an empty box on focus keeps the current view.
                if (hasFocus && !TextUtils.isEmpty(str)) {
                    loadKeywordsData(str);
                }
            }

            /**
             * 键盘确定点击
             *
             * @param str
             */
            @Override
            public void onKeywordsClick(String str) {

                if (!TextUtils.isEmpty(str)) {
                    loadKeywordsData(str);
                } else {
                    // Clearing the text hides the suggestion list and returns to the initial
                    // fragment, reusing the existing instance when there is one.
                    mRecycler.setVisibility(View.GONE);

                    if (searchInitFragment == null) {
                        setInitFragment();
                    }else{
                        setActivityFragment(R.id.activity_search_fragment, searchInitFragment);
                    }
                }
            }

            /**
             * 搜索按钮点击
             */
            @Override
            public void onSearchClick(View view, String str) {
                if(mSearchEntry != null){
                    HashMap<String, String> event_params = mSearchEntry.getEvent_params();
                    YmStatistics.getInstance().tongjiApp(new EventParamData("search_hot_word_to"),event_params,new ActivityTypeData("73"));
                    String search_title = mSearchEntry.getSearch_title();
                    String key_type = mSearchEntry.getKey_type();

                    // A hot word whose key_type is "2" opens its link only if the submitted text
                    // still equals its title; edited text is searched normally.
                    if(str.equals(search_title) && "2".equals(key_type)){
                        String link = mSearchEntry.getLink();
                        WebUrlTypeUtil.getInstance(mContext).urlToApp(link);
                    } else{
                        setResultsFragment(str);
                    }

                }else{
                    // Without a hot-word entry, an empty query is ignored instead of opening
                    // results.
                    if(!TextUtils.isEmpty(str)){
                        setResultsFragment(str);
                    }
                }

                Utils.hideSoftKeyboard(mContext);
            }

            @Override
            public void onCancelClick(View view) {
                onBackPressed();
            }

            @Override
            public void onFinishClick(View view) {
                onBackPressed();
            }

            /**
             * 切换地图模式
             *
             * @param view
             */
            @Override
            public void onMapClick(View view) {
                String cityName = Cfg.loadStr(mContext, "dw_city", "");
                // The nationwide and nearby settings have no single city for a map, so the user is
                // asked to pick one first.
                if (cityName.equals("全国")
                        || cityName.equals("附近")) {
                    MyToast.makeTextToast2(mContext, "请选择城市", 1000).show();

                    Intent intent = new Intent(mContext, MainCitySelectActivity560.class);
                    intent.putExtra("curcity", cityName);
                    intent.putExtra("type", "6");
                    intent.putExtra("isShowWholeCountry", "0");
                    //定义接口类及对应方法
                    MainCitySelectActivity560.setOnCitySelectListener(new callback());
                    CitySearchActivity.setOnCitySelectListener(new callback());
                    // Launching through the main tab activity when it exists sends request 1004's
                    // result there; otherwise the screen is started without a result.
                    if(MainTableActivity.mContext != null){
                        MainTableActivity.mContext.startActivityForResult(intent, 1004);
                    }else{
                        startActivity(intent);
                    }

                } else {
                    // General results take precedence; the hospital results fragment gets the map
                    // request only when no general results fragment exists.
                    if (searchResultsFragment != null) {
                        searchResultsFragment.invokeMapModeActivity();
                    }else if(mSearchHospitalResultsFragment != null){
                        mSearchHospitalResultsFragment.invokeMapModeActivity();
                    }
                }
            }
        });
    }

    /**
     * 添加默认Fragment
     */
    private SearchInitFragment searchInitFragment;
    /**
     * Builds a new initial fragment on each call, scoped by type and hospital id; history and
     * hot-word taps copy the word into the title and search it.
     */
    private void setInitFragment() {
        //搜素初始化Fragment
        searchInitFragment = SearchInitFragment.newInstance(mType, hospital_id);
        setActivityFragment(R.id.activity_search_fragment, searchInitFragment);
        searchInitFragment.setOnEventClickListener(new SearchInitFragment.OnEventClickListener() {
            @Override
            public void onHistoryClick(View view, String str) {
                mTop.setContent(str);
                setResultsFragment(str);
            }

            @Override
            public void onHotClick(View view, String str) {
                mTop.setContent(str);
                setResultsFragment(str);
            }
        });
    }

    private SearchHospitalResultsFragment mSearchHospitalResultsFragment;


    //展示键盘接口数据
    private void loadKeywordsData(String key) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("key", Utils.unicodeEncode(key));
        mSearchApi.getCallBack(mContext, maps, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                ArrayList<SearchAboutData> list = JSONUtil.TransformSearchAboutData(serverData.data);
                // The title text is checked again because it may have been cleared while the
                // request was running; a stale or empty reply just hides the list.
                if (list == null ||
                        list.size() <= 0
                        || TextUtils.isEmpty(mTop.getEditStr())) {
                    mRecycler.setVisibility(View.GONE);
                } else {
                    mRecycler.setVisibility(View.VISIBLE);
                    // The adapter and its click listener are created once; later replies only
                    // replace its data.
                    if (mKeyAdater == null) {
                        mKeyAdater = new SearchKeywordsAdapter(mContext, list);
                        mRecycler.setAdapter(mKeyAdater);
                        mKeyAdater.setOnEventClickListener(new SearchKeywordsAdapter.OnEventClickListener() {
                            @Override
                            public void onItemViewClick(View view, String keys, HashMap<String, String> event_params) {
                                Log.e(TAG,"keys == "+keys);
                                Utils.hideSoftKeyboard(mContext);
                                //监听事件的详细统计
                                YmStatistics.getInstance().tongjiApp(event_params);
                                mTop.setContent(keys);
                                setResultsFragment(keys);
                            }
                        });
                    } else {
                        mKeyAdater.replaceData(list);
                    }
                }
            }
        });
    }

    SearchResultsFragment searchResultsFragment;

    /**
     * Searches started from the screen use type 1; only the opening search can pass another value.
     */
    private void setResultsFragment(String keys) {
        setResultsFragment(keys,1);
    }
    /**
     * Each call saves the word, then replaces the container with a new fragment; a non-empty
     * hospital id selects hospital-scoped results.
     */
    private void setResultsFragment(String keys,int type) {
        saveRecord(keys);
        if(!TextUtils.isEmpty(hospital_id)){
            mSearchHospitalResultsFragment =  SearchHospitalResultsFragment.newInstance(keys, hospital_id);
            setActivityFragment(R.id.activity_search_fragment, mSearchHospitalResultsFragment);
        }else{
            searchResultsFragment = SearchResultsFragment.newInstance(keys,type,urlParams);
            searchResultsFragment.setOnEventClickListener(new SearchResultsFragment.OnEventClickListener() {
                @Override
                public void onSearchKeyClick(String keys) {
                    mTop.setContent(keys);
                    setResultsFragment(keys);
                }
            });
            setActivityFragment(R.id.activity_search_fragment, searchResultsFragment);
        }
    }

    //搜索记录
    private void saveRecord(String mstrSearch) {
        // Empty words are never stored, so an empty query leaves history unchanged.
        if (!TextUtils.isEmpty(mstrSearch)) {
            // 转义单引号，避免拼接进查询条件时出错
            String escaped = mstrSearch.replace("'", "''");
            List<HistorySearchWords> list = mKjdb.findAllByWhere(HistorySearchWords.class, "hwords='" + escaped + "'");
            if (list != null && list.size() > 0) {
                // Deleting earlier rows with the same word before saving keeps each word once:
                // searching "abc" twice leaves a single "abc" row.
                mKjdb.deleteByWhere(HistorySearchWords.class, "hwords='" + escaped + "'");//删除之前存的词汇，保证不重复
            }
            HistorySearchWords entity = new HistorySearchWords();
            entity.setHwords(mstrSearch);
            mKjdb.save(entity);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Replaces the default exit transition with a slide to the right.
        this.overridePendingTransition(0, R.anim.base_slide_right_out);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only move gestures are checked, so a plain tap outside the edit box leaves the keyboard
        // open.
        if(ev.getAction() == MotionEvent.ACTION_MOVE){
            if (isShouldHideInput(this.getCurrentFocus(), ev)) {
                closeKeyBoard();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Bounds are strict: with the box at left 20, top 100, 300 wide and 80 high, a move at
            // (10, 150) lies outside and returns true, and a point exactly on an edge also counts
            // as outside.
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    private class callback implements OnCitySelectListener {
        @Override
        public void onCitySelectResult(Object result) {
            // Only result "1" triggers map mode, and only when general results exist; hospital
            // results are not reached from here.
            if (result.equals("1") && searchResultsFragment != null) {
                searchResultsFragment.invokeMapModeActivity();
            }
        }
    }

}
