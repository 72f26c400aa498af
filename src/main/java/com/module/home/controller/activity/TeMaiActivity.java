/*
 * Shows a paged list of sale items that can be filtered by body part and by city, using two popup
 * menus under the filter bar. onCreate restores the last chosen city from the "dw_city" setting,
 * builds the city popup, requests the part list (whose reply builds the part popup) and loads the
 * first page. Each list request sends page, partId and flag through HotIssueApi; its callback
 * stores the result and posts message 1 (first page) or 2 (next page) to a Handler, which replaces
 * or extends the TaoAdpter623 adapter. Picking a part or city updates the filter label and calls
 * onreshData to restart from page 1. initpop recolours both labels whenever a popup opens or
 * closes.
 */
package com.module.home.controller.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import com.module.commonview.view.CommonTopBar;
import com.module.community.model.api.PartListApi;
import com.module.community.statistical.AspectJPath;
import com.module.community.statistical.push.PushStatistical;
import com.module.doctor.controller.adapter.HotCityAdapter;
import com.module.doctor.model.api.HotCityApi;
import com.module.doctor.model.bean.CityDocDataitem;
import com.module.doctor.model.bean.TaoPopItemIvData;
import com.module.home.controller.adapter.TaoAdpter623;
import com.module.home.controller.adapter.TeMaiSortAdapter;
import com.module.home.view.LoadingProgress;
import com.module.other.api.HotIssueApi;
import com.module.taodetail.model.bean.HomeTaoData;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.util.Cfg;
import com.nordarel.util.Utils;
import com.nordarel.view.DropDownListView;
import com.nordarel.view.MyGridView;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.ViewInject;
import org.kymjs.aframe.ui.activity.BaseActivity;
import org.xutils.common.util.DensityUtil;

/**
 * 描述： 超值特卖
 * 包括：分类，城市等
 */
public class TeMaiActivity extends BaseActivity {

    // 统计切面的连接点
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    /**
     * Builds the static join point describing the execution of onCreate(Bundle); onCreate wraps it
     * with the instance and argument and hands it to two aspects.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("TeMaiActivity.java", TeMaiActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.module.home.controller.activity.TeMaiActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 138);
    }

    @BindView(id = R.id.zhengxing_riji_top)
    private CommonTopBar mTop;
    /**
     * Taps on partRly and cityRly are handled in widgetClick under their ids.
     */
    @BindView(click = true, id = R.id.project_part_pop_rly1)
    private RelativeLayout partRly;           //部位
    @BindView(click = true, id = R.id.project_sort_pop_rly)
    private RelativeLayout cityRly;

    @BindView(id = R.id.project_part_pop_tv)
    private TextView partTv;
    @BindView(id = R.id.project_part_pop_iv)
    private ImageView partIv;
    @BindView(id = R.id.project_sort_pop_tv)
    private TextView cityTv;
    @BindView(id = R.id.project_sort_pop_iv)
    private ImageView cityIv;

    /**
     * sortPop stays null until loadPartList succeeds, so tapping the part button does nothing
     * before that reply arrives.
     */
    private SortPopupwindows sortPop;
    private CityPopwindows cityPop;

    private LoadingProgress mDialog;

    @BindView(id = R.id.my_doc_list_view)
    private DropDownListView mlist;
    @BindView(id = R.id.my_collect_post_tv_nodata)
    private LinearLayout nodataTv;
    private final String TAG = "TeMaiActivity";
    private Context mContex;
    private Handler mHandler;
    /**
     * Next page to request. It starts at 1 and is raised only inside a successful list callback,
     * never when a request is sent.
     */
    private int mCurPage = 1;
    /**
     * lvHotIssueData holds the first page and is the list that item clicks index into;
     * lvHotIssueMoreData holds only the most recent extra page.
     */
    private List<HomeTaoData> lvHotIssueData = new ArrayList<>();
    private List<HomeTaoData> lvHotIssueMoreData = new ArrayList<>();
    private HotIssueApi hotIssueApi;
    private TaoAdpter623 hotAdpter;

    /**
     * Part filter sent with every list request; "0" until a part is picked in sortPop.
     */
    private String partId = "0";
    private TeMaiSortAdapter mSort2Adapter;
    private List<TaoPopItemIvData> lvGroupData = new ArrayList<>();
    private ExpandableListView eListView;
    private AssortView assortView;
    private List<String> names;
    /**
     * cityName is the city shown on the label; cityName1 is the raw value read back from the
     * "dw_city" setting.
     */
    private String cityName;
    private String cityName1;
    private PinyinAdapter pinAdapter;
    private RelativeLayout othserRly;
    private View headView;
    /**
     * Located city, read when the city popup is built; "失败" is the default and is treated as no
     * location.
     */
    private String autoCity;
    private TextView cityLocTv;
    private HashMap<String, Object> hotIssueMap = new HashMap<>();
    private MyGridView hotGridlist;

    private HotCityAdapter hotcityAdapter;
    private List<CityDocDataitem> hotcityList;
    /**
     * Index of the chosen part, passed to TeMaiSortAdapter so the row stays marked when the popup
     * is rebuilt.
     */
    private int sorPos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both aspect calls run with this join point before super.onCreate.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
        AspectJPath.aspectOf().methodCreate(point);
        PushStatistical.aspectOf().methodCreate(point);
        super.onCreate(savedInstanceState);

        mContex = this;
        mDialog = new LoadingProgress(this);
        hotIssueApi = new HotIssueApi();

        cityName = "全国";           //初始化为全国
        mTop.setCenterText("超值特卖");

        // Three cases for the saved city: an empty value or "失败" gives 全国; any other value becomes
        // cityName. When the saved value is already 全国, the equals check skips setText, so the
        // label keeps its layout text.
        cityName1 = Cfg.loadStr(getApplicationContext(), "dw_city", "");
        if(cityName1.length()>0){
            if(cityName1.equals("失败")){
               cityName = "全国";
               cityTv.setText(cityName);
            }else{
                if(!cityName1.equals(cityName)){
                    cityName = cityName1;
                    cityTv.setText(cityName);
                }
            }

        }else{
            cityName = "全国";
            cityTv.setText("全国");
        }

        // The city popup is built at once. Its constructor fills the city list and starts the
        // hot-city request. The dismiss listener calls initpop so the label and arrow also reset
        // when the popup is closed by an outside tap.
        cityPop = new CityPopwindows(mContex,partRly);
        cityPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                initpop();
            }
        });

        // The part-list request is asynchronous. initList starts the first page load without
        // waiting for it.
        loadPartList();
        initList();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState,PersistableBundle persistentState){
        // Only delegates; all setup is in the single-argument onCreate.
        super.onCreate(savedInstanceState,persistentState);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.acty_zhengxing_riji);
    }


    /**
     * 获取部位项目数据
     */
    void loadPartList() {
        // Requests the part list with flag "3". On success, lvGroupData is replaced and a new
        // SortPopupwindows is built from it. A null list shows a toast and leaves sortPop as it
        // was.
        Map<String, Object> map = new HashMap<>();
        map.put("flag", "3");

        PartListApi partApi = new PartListApi();
        partApi.getCallBack(mContex, map, new BaseCallBackListener<List<TaoPopItemIvData>>() {
            @Override
            public void onSuccess(List<TaoPopItemIvData> dataList) {
                if (null != dataList) {
                    lvGroupData = dataList;
                    sortPop = new SortPopupwindows(TeMaiActivity.this, partRly);
                    sortPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            initpop();
                        }
                    });

                } else {
                    ViewInject.toast("请求错误");
                }
            }
        });
    }

    /**
     * 特卖list界面
     */
    void initList() {

        // The handler must exist before lodHotIssueData, because the callback posts messages to
        // it.
        mHandler = getHandler();
        mDialog.startLoading();
        lodHotIssueData(true);

        //下拉更新
        mlist.setOnDropDownListener(new DropDownListView.OnDropDownListener() {
            @Override
            public void onDropDown() {
                // Same reset as onreshData: clears both lists, goes back to page 1 and re-enables
                // loading more.
                lvHotIssueData = null;
                lvHotIssueMoreData = null;
                mCurPage = 1;
                mDialog.startLoading();
                lodHotIssueData(true);
                mlist.setHasMore(true);
            }
        });


        //加载更多
        mlist.setOnBottomListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                lodHotIssueData(false);
            }
        });

        //跳转详情
        mlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Ignores clicks while there is no first-page data. The position indexes
                // lvHotIssueData directly, and the detail screen receives the item id with fixed
                // "source" and "objid" extras.
                if (lvHotIssueData == null || lvHotIssueData.size() <= 0) {
                    return;
                }
                String tid = lvHotIssueData.get(position).get_id();
                Intent it = new Intent();
                it.putExtra("id", tid);
                it.putExtra("source", "4");
                it.putExtra("objid", "0");
                it.setClass(mContex, TaoDetailActivity.class);
                startActivity(it);
            }

        });
    }

    /**
     * Restarts the list from page 1 with the current partId. Called after a part or city is
     * chosen.
     */
    void onreshData(){
        lvHotIssueData = null;
        lvHotIssueMoreData = null;
        mCurPage = 1;
        mDialog.startLoading();
        lodHotIssueData(true);
        mlist.setHasMore(true);
    }

    /**
     * 获取特卖list数据接口
     *
     * @param DropDownORBottom true 第一页数据  false更多数据
     */
    private void lodHotIssueData(final boolean DropDownORBottom) {

        // The same map is reused for every request, and each call overwrites its keys, so only
        // page and partId change between requests.
        hotIssueMap.put("page", mCurPage);
        hotIssueMap.put("partId", partId);
        hotIssueMap.put("flag", "1");
        hotIssueApi.getCallBack(mContex, hotIssueMap, new BaseCallBackListener<List<HomeTaoData>>() {
            @Override
            public void onSuccess(List<HomeTaoData> dataList) {
                // A first-page reply is used only while mCurPage is still 1. For example, after
                // onreshData the page is 1, the reply is stored, the page becomes 2 and message 1
                // is posted. A later load-more asks for page 2 and moves the page to 3 on success.
                if (DropDownORBottom) {
                    if (mCurPage == 1) {
                        lvHotIssueData = dataList;
                        mCurPage = mCurPage + 1;
                        mHandler.obtainMessage(1).sendToTarget();
                    }
                } else {
                    mCurPage = mCurPage + 1;
                    lvHotIssueMoreData = dataList;
                    mHandler.obtainMessage(2).sendToTarget();
                }
            }
        });

    }

    /**
     * 初始化列表数据
     */
    @SuppressLint("HandlerLeak")
    private Handler getHandler() {
        // The Handler is created in initList on the UI thread, so handleMessage runs there and can
        // touch the views.
        return new Handler() {
            @Override
            @SuppressLint({"NewApi", "SimpleDateFormat"})
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {

                    //更新第一页数据
                    case 1:
                        // Non-empty first page: show the list and hide the empty view, build a new
                        // adapter over lvHotIssueData, and end both the pull and bottom loading
                        // states. Null or empty: show the empty view instead.
                        if (lvHotIssueData != null && lvHotIssueData.size() > 0) {
                            nodataTv.setVisibility(View.GONE);
                            mlist.setVisibility(View.VISIBLE);
                            mDialog.stopLoading();
                            hotAdpter = new TaoAdpter623(TeMaiActivity.this,lvHotIssueData);
                            mlist.setAdapter(hotAdpter);
                            mlist.onDropDownComplete();
                            mlist.onBottomComplete();
                        }else{
                            mDialog.stopLoading();
                            nodataTv.setVisibility(View.VISIBLE);
                            mlist.setVisibility(View.GONE);
                        }
                        break;

                    // 更新更多数据
                    case 2:
                        // A non-empty extra page is appended to the adapter built in case 1. An
                        // empty or null page turns off further loading and shows the no-more
                        // footer.
                        if (lvHotIssueMoreData != null && lvHotIssueMoreData.size() > 0) {
                            hotAdpter.add(lvHotIssueMoreData);
                            hotAdpter.notifyDataSetChanged();
                            mlist.onBottomComplete();
                        } else {
                            mlist.setHasMore(false);
                            mlist.setShowFooterWhenNoMore(true);
                            mlist.onBottomComplete();
                        }
                        break;

                }
            }
        };
    }


    /**
     * Each filter button toggles its popup; initpop then recolours the labels to match the new
     * state.
     */
    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.project_part_pop_rly1:      //部位
                if (sortPop != null) {
                    if (sortPop.isShowing()) {
                        sortPop.dismiss();
                    } else {
                       // On API 24 the popup is placed with showAtLocation at y = anchor top +
                       // anchor height + popup height + 1. Below API 25 the constructor sets the
                       // height to MATCH_PARENT, which is -1. For an anchor at y=200 with height
                       // 90, this gives 200+90-1+1 = 290, just below the anchor.
                       if (android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.N){
                           //7.0系统用showAtLocation定位弹窗
                           RelativeLayout mAddLinearLayout = partRly;
                           int[] location = new int[2];
                           mAddLinearLayout.getLocationOnScreen(location);
                           int x = location[0];
                           int y = location[1];
                           sortPop.showAtLocation(mAddLinearLayout, Gravity.NO_GRAVITY, 0, y + mAddLinearLayout.getHeight()+sortPop.getHeight()+1);
                       }else{
                           sortPop.showAsDropDown(partRly, 0, 0);
                       }
                    }
                    initpop();
                }
                break;

            case R.id.project_sort_pop_rly:      //城市
                if (cityPop != null) {
                    if (cityPop.isShowing()) {
                        cityPop.dismiss();
                    } else {
                        if (android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.N){
                            //7.0系统用showAtLocation定位弹窗
                            RelativeLayout mAddLinearLayout = partRly;
                            int[] location = new int[2];
                            mAddLinearLayout.getLocationOnScreen(location);
                            int x = location[0];
                            int y = location[1];
                            cityPop.showAtLocation(mAddLinearLayout, Gravity.NO_GRAVITY, 0, y + mAddLinearLayout.getHeight()+cityPop.getHeight()+1);
                        }else{
                            cityPop.showAsDropDown(partRly, 0, 0);
                        }
                    }
                    initpop();
                }
                break;
        }
    }

    /**
     * Popup listing the parts in lvGroupData as they were when it was built. A new part list means
     * a new instance from loadPartList.
     */
    public class SortPopupwindows extends PopupWindow {

        public SortPopupwindows(Context mContext, View parent) {
            View view = View.inflate(mContext, R.layout.pop_tao_zx_project_list, null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));

            // 设置弹窗属性
            this.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
            // From API 25 the height is the display height minus 110dp; below that it fills the
            // parent.
            if (Build.VERSION.SDK_INT >= 25) {          //7.1.1版本是25
                //7.1.1及以上设置固定高度
                this.setHeight(getWindowManager().getDefaultDisplay().getHeight()- DensityUtil.dip2px(110));
            }else{
                this.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
            }

            // With a background set and focusable and outside-touchable on, a tap outside closes
            // the popup and fires its dismiss listener.
            this.setBackgroundDrawable(new BitmapDrawable());
            this.setFocusable(true);
            this.setOutsideTouchable(true);
            this.setContentView(view);
            this.update();

            final ListView prlist1 = (ListView) view.findViewById(R.id.pop_list_tao_project_list);
            RelativeLayout palyLiear = (RelativeLayout) view.findViewById(R.id.ly_content_ly1);
            RelativeLayout palyLiearxx = (RelativeLayout) view.findViewById(R.id.ly_content_ly2);

            // Both content areas close the popup. Utils.isFastDoubleClick drops a repeated quick
            // tap.
            palyLiear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (Utils.isFastDoubleClick()) {
                        return;
                    }
                    dismiss();
                    initpop();
                }
            });

            palyLiearxx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (Utils.isFastDoubleClick()) {
                        return;
                    }
                    dismiss();
                    initpop();
                }
            });

            mSort2Adapter = new TeMaiSortAdapter(mContex, lvGroupData,sorPos);
            prlist1.setAdapter(mSort2Adapter);
            prlist1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parentView, View itemView, int position, long id) {

                    // A pick stores the part id and position, rebuilds the adapter so the new row
                    // is marked, sets the label, closes the popup and reloads page 1 with the new
                    // partId.
                    partId = lvGroupData.get(position).get_id();
                    sorPos = position;
                    mSort2Adapter = new TeMaiSortAdapter(mContex, lvGroupData,position);
                    prlist1.setAdapter(mSort2Adapter);
                    partTv.setText(lvGroupData.get(position).getName());
                    dismiss();
                    initpop();
                    onreshData();
                }
            });

        }
    }

    /**
     * 地区筛选
     */
    public class CityPopwindows extends PopupWindow {

        /**
         * The constructor assigns the activity fields eListView, assortView and othserRly before
         * initViewData, which uses them. autoCity is read after initViewData because cityLocTv is
         * only found inside it.
         */
        public CityPopwindows(Context mContext, View parent) {

            View view = View.inflate(mContext, R.layout.pop_city_diqu, null);  // 声明一个弹出框视图
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));

            eListView = (ExpandableListView) view.findViewById(R.id.elist1);
            assortView = (AssortView) view.findViewById(R.id.assort1);
            othserRly = (RelativeLayout) view.findViewById(R.id.ly_content_ly1);

            // 设置弹窗属性
            this.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
            if (Build.VERSION.SDK_INT >= 25) {          //7.1.1版本是25
                //7.1.1及以上设置固定高度
                this.setHeight(getWindowManager().getDefaultDisplay().getHeight()- DensityUtil.dip2px(110));
            }else{
                this.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
            }

            this.setBackgroundDrawable(new BitmapDrawable());
            this.setFocusable(true);
            this.setOutsideTouchable(true);
            this.setContentView(view);
            this.update();

            initViewData();

            autoCity = Cfg.loadStr(mContext, "locating_city", "失败");
            cityLocTv.setText(autoCity);

            othserRly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    initpop();
                }
            });
        }

    }

    /**
     * 筛选箭头状态
     */
    void initpop() {
        // Each label that has a popup gets the first colour and the red_tao_tab drawable while its
        // popup is showing, and the second colour and gra_tao_tab otherwise. A null popup leaves
        // its label unchanged.
        if (sortPop != null) {
            if (sortPop.isShowing()) {
                partTv.setTextColor(Color.parseColor("#E95165"));
                partIv.setBackgroundResource(R.drawable.red_tao_tab);
            } else {
                partTv.setTextColor(Color.parseColor("#414141"));
                partIv.setBackgroundResource(R.drawable.gra_tao_tab);
            }
        }

        if (cityPop != null) {
            if (cityPop.isShowing()) {
                cityTv.setTextColor(Color.parseColor("#E95165"));
                cityIv.setBackgroundResource(R.drawable.red_tao_tab);
            } else {
                cityTv.setTextColor(Color.parseColor("#414141"));
                cityIv.setBackgroundResource(R.drawable.gra_tao_tab);
            }
        }
    }

    /**
     * 城市列表数据
     */
    @SuppressLint("InflateParams")
    void initViewData() {
        // Fixed city list handed to PinyinAdapter. The child-click handler maps a group and child
        // back into this list by a flat index.
        names = new ArrayList<>();
        names.add("鞍山");
        names.add("保定");
        names.add("北京");
        names.add("常州");
        names.add("长春");
        names.add("长沙");
        names.add("成都");
        names.add("重庆");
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
        names.add("厦门");
        names.add("烟台");
        names.add("延吉");
        names.add("阳江");
        names.add("宜昌");
        names.add("郑州");
        names.add("珠海");
        names.add("淄博");


        // The header holds the hot-city grid, the 全国 row and the located-city row. It is added to
        // eListView before setAdapter below.
        headView = getLayoutInflater().inflate(R.layout.main_city_select__head_560, null);
        eListView.addHeaderView(headView);
        hotGridlist = (MyGridView) headView.findViewById(R.id.group_grid_list1);

        // The hot-city grid is filled later, when the request returns.
        loadHotCity();

        RelativeLayout allDocRly = (RelativeLayout) headView.findViewById(R.id.city_all_doc_rly);
        // Choosing 全国 saves it as "dw_city", calls Utils.getCityOneToHttp with "1", closes the
        // popup and reloads page 1. The hot-city, located-city and list picks below follow the
        // same steps.
        allDocRly.setOnClickListener(new View.OnClickListener() {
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
        });

        // 定位城市
        RelativeLayout dingweiRly = (RelativeLayout) headView.findViewById(R.id.city_auto_loaction_rly);
        cityLocTv = (TextView) headView.findViewById(R.id.doc_city_select_tv);
        dingweiRly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A located city of "失败" falls back to 全国; otherwise the located name is used as
                // is.
                String ct = autoCity;
                if (ct.equals("失败")) {
                    cityName = "全国";
                } else {
                    cityName = ct;
                }
                cityTv.setText(cityName);
                Cfg.saveStr(mContex, "dw_city", cityName);
                Utils.getCityOneToHttp(mContex, "1");
                onreshData();
                cityPop.dismiss();
                initpop();
            }
        });

        pinAdapter = new PinyinAdapter(mContex, names);

        eListView.setAdapter(pinAdapter);
        eListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Turns the group and child into a flat index: the sizes of all earlier groups
                // plus childPosition. For example, with groups of 3 and 2 children, group 1 child
                // 1 gives 3 + 1 = 4, so names.get(4).
                String selection = null;
                int count = 0;
                for (int i = 0; i < groupPosition; i++) {
                    count += pinAdapter.getChildrenCount(i);
                }
                count += childPosition;
                selection = names.get(count);
                cityName = selection;
                cityTv.setText(cityName);
                Cfg.saveStr(mContex, "dw_city", cityName);
                Utils.getCityOneToHttp(mContex, "1");
                onreshData();
                cityPop.dismiss();
                initpop();
                return true;
            }
        });


        // Expands every group so the city list shows with no collapsed sections.
        int groupCount = pinAdapter.getGroupCount();

        for (int i = 0; i < groupCount; i++) {
            eListView.expandGroup(i);
        }

        assortView.setOnTouchAssortListener(new AssortView.OnTouchAssortListener() {

            View layoutView = LayoutInflater.from(mContex).inflate(R.layout.alert_dialog_menu_layout, null);
            TextView text = (TextView) layoutView.findViewById(com.mylhyl.acp.R.id.content);
            RelativeLayout alRly = (RelativeLayout) layoutView.findViewById(R.id.pop_city_rly);

            @Override
            public void onTouchAssortUP() {

            }

            @Override
            public void onTouchAssortListener(String letter) {
                // Looks up the touched letter's group in the adapter's letter map. When found, the
                // list jumps to that group; -1 means no city starts with that letter, and nothing
                // happens.
                int section = pinAdapter.getAssort().getHashList().indexOfKey(letter);
                if (section != -1) {
                    eListView.setSelectedGroup(section);
                }
            }
        });
    }

    /**
     * Requests hot cities with an empty parameter map. On success, the grid's list and adapter are
     * replaced, and a tap on a cell uses that cell's name as the city.
     */
    void loadHotCity() {

        HotCityApi hotApi = new HotCityApi();
        Map<String, Object> map = new HashMap<>();
        hotApi.getCallBack(mContex, map, new BaseCallBackListener<List<CityDocDataitem>>() {
            @Override
            public void onSuccess(List<CityDocDataitem> dataList) {

                hotcityList = dataList;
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
                });
            }
        });
    }

    /**
     * Each of the three analytics SDKs gets onResume here and a matching onPause below, so each
     * one's session time covers the visible period.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);       //统计时长
        //第三方统计时长API的调用
        StatService.onResume(this); //此处this为Activity
        TCAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this); //此处this为Activity
        TCAgent.onPause(this);
    }
}
