/*
 * Builds a storefront screen that shows one city's home data: a grid of tags, a column of featured
 * zones, and a tabbed pager with one list fragment per board. loadHomeData fetches JSON for the
 * current city, caches it for a day under "taojson", and hands it to laodHomeDataToView; when
 * offline, getCachedData renders the cached copy instead. laodHomeDataToView parses the JSON into
 * TaoData623, keeps its tag, zone and board lists in fields, and then runs tagList, wonderfulList
 * and taoList in that order. The city field is set from stored settings in initSetOnListener and
 * onResume, and a change triggers a reload. Pull-to-refresh clears the lists and reloads the home
 * and search data. onCreate must measure the status bar and find the views before it attaches
 * listeners or loads data.
 */
package com.module.taodetail.controller.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.cpoopc.scrollablelayoutlib.ScrollableLayout;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.PageJumpManager;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.home.controller.activity.MainCitySelectActivity560;
import com.module.home.controller.activity.SearchAllActivity668;
import com.module.home.controller.adapter.MyFragmentPagerAdapter;
import com.module.home.model.api.SearchShowDataApi;
import com.module.home.model.bean.SearchXSData;
import com.module.home.view.LoadingProgress;
import com.module.home.view.fragment.ScrollAbleFragment;
import com.module.other.netWork.netWork.ServerData;
import com.module.shopping.controller.activity.ShoppingCartActivity;
import com.module.taodetail.controller.activity.adapter.TagNavigationAdapter;
import com.module.taodetail.controller.activity.adapter.TaoWonderfulAdapter;
import com.module.taodetail.model.api.LoadHomeDataApi;
import com.module.taodetail.model.bean.TaoBoardItem;
import com.module.taodetail.model.bean.TaoTagItem;
import com.module.taodetail.model.bean.TaoZtItem;
import com.module.taodetail.model.bean.TaoZtItemTao;
import com.module.taodetail.view.fragment.ListTaoFragment;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.entity.TaoData623;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.view.CustomDialog;
import com.nordarel.view.PagerSlidingTabStrip;
import com.nordarel.xinxuan.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.kymjs.aframe.utils.SystemTool;

import simplecache.ACache;

/**
 * 淘整形
 */
public class TaoActivity623 extends FragmentActivity{

    private final String TAG ="TaoActivity623";

    private TaoActivity623 mContext;
    private PageJumpManager pageJumpManager;
    /**
     * Rebuilt by taoList on every load, with one entry per board at the same index as the tabs.
     * Because they are static, they keep the last load's values and are shared by every instance
     * of this activity.
     */
    public static String[] partNameData;
    public static String[] partIdData;
    // 等待框
    private LoadingProgress mDialog;
    private ACache mCache;
    //屏幕宽度
    private int windowsWight;
    private LayoutInflater mInflater;

    //设备---顶部，刷新控件
    private ScrollableLayout mScrollLayout;
    /**
     * A refresh is only allowed when mScrollLayout.canPtr() returns true, so the pull gesture and
     * the collapsing header do not fight over the same touch.
     */
    private PtrClassicFrameLayout mPtrFrame;

    //首页数据
    private TaoData623 home;
    /**
     * homeData receives each parsed response; home is only ever set to null by the refresh
     * handler.
     */
    private TaoData623 homeData;

    //搜索属性数据
    private SearchXSData searchShow;

    //需要的信息
    private List<TaoTagItem> tagList;
    private List<TaoZtItem> ztList;
    /**
     * Each board becomes one tab and one ListTaoFragment in taoList.
     */
    private List<TaoBoardItem> boardList;
    //设置状态栏高度
    private int statusbarHeight;

    //选择的城市
    private String curCity;
    //默认的city
    private String city = "全国";
    //标题栏。顶部
    private FrameLayout homeTitle;
    //定位
    private RelativeLayout citySelectRly;
    //定位文本
    private TextView cityTv;

    //搜索，闪烁控件
    private TextView searchEt;
    //搜索，布局部分
    private LinearLayout serachRly123;

    //购物车控件
    private RelativeLayout mShoppingCart;
    //购物车商品数量
    private TextView taoCartNum;

    //部分导航部分。九宫格内容，----导航部分
    private GridView navigation;
    //惊喜专区列表。----带下划线
    private LinearLayout wonderful;
    //ViewPager部分
    private ViewPager viewPager;
    private PagerSlidingTabStrip pagerSlidingTabStrip;
    //ViewPager部分--需要的数据
    private ArrayList<ScrollAbleFragment> fragmentList = new ArrayList<>();
    /**
     * Kept in step with fragmentList: index i holds the tab title for fragment i.
     */
    private List<String> titleList = new ArrayList<>();
    //跳转相关
    private Map<String, String> projectDetailMap = new ArrayMap<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initView calls findViewById.
        setContentView(R.layout.acty_tao_623);
        mContext = this;
        //设置状态栏字体颜色
        QMUIStatusBarHelper.setStatusBarLightMode(mContext);
        //获取状态栏高度
        statusbarHeight = QMUIStatusBarHelper.getStatusbarHeight(mContext);
        Log.e(TAG,"statusbarHeight222 === "+statusbarHeight);

        // A single PageJumpManager is reused for every tag click in tagList.
        pageJumpManager=new PageJumpManager(mContext);

        //初始化等待框
        mDialog = new LoadingProgress(mContext);
        // The disk cache lets getCachedData still show the last response when the device has no
        // network.
        mCache = ACache.get(this);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        //屏幕宽度
        windowsWight = dm.widthPixels;
        mInflater = LayoutInflater.from(mContext);
        // statusbarHeight is already set at this point, and initView needs it to size the title
        // bar. initView must also run before initSetOnListener, which attaches listeners to the
        // views initView finds.
        initView();
        initSetOnListener();
        //请求缓存相关的数据
        getCachedData();
    }

    //请求缓存相关的数据
    private void getCachedData() {
        // When online, the network load also refreshes the cache. When offline, getAsString
        // returns null if nothing is stored or the entry has expired, and the screen then stays
        // empty.
        if (SystemTool.checkNet(mContext)) {
            mDialog.startLoading();
            loadHomeData();
        } else {
            String asString = mCache.getAsString("taojson");
            Log.e("7777","taojson === "+asString);
            if (null != asString) {
                laodHomeDataToView(asString);
            }
        }
    }

    /**
     * Re-reads the "dw_city" setting each time the screen comes back. This differs from the
     * "taocity" key read at creation.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);      //统计时长
        StatService.onResume(this);
        TCAgent.onResume(this);
        curCity = Cfg.loadStr(mContext, "dw_city", "");
        Log.e("dingwei","陶整形获取的城市是 == "+curCity);
        // A reload starts only when the stored city differs from the current one. For example,
        // with city "全国" and dw_city "X", the city becomes X and the data reloads; a later resume
        // with X still stored does nothing. An empty value or "失败" only resets the label to "全国",
        // with no reload.
        if (curCity.length() > 0) {
            if (curCity.equals("失败")) {
                city = "全国";
                cityTv.setText(city);
            } else if(!curCity.equals(city)){
                city = curCity;
                cityTv.setText(city);
                mDialog.startLoading();
                loadHomeData();
            }
        } else {
            city = "全国";
            cityTv.setText("全国");
        }
    }

    /**
     * Caches view references, shows the cart badge, sizes the title bar and starts the search-hint
     * request. Any view used later must be found here.
     */
    void initView() {
        homeTitle =  (FrameLayout) findViewById(R.id.ll_home_title);
        mPtrFrame =  (PtrClassicFrameLayout) findViewById(R.id.rotate_header_web_view_frame);
        mScrollLayout = (ScrollableLayout) findViewById(R.id.scrollableLayout);
        //定位部分
        citySelectRly = (RelativeLayout) findViewById(R.id.tab_doc_city_rly);
        cityTv = (TextView) findViewById(R.id.tab_doc_list_city_tv);
        serachRly123 = (LinearLayout) findViewById(R.id.search_rly_click);
        searchEt = (TextView) findViewById(R.id.home_input_edit1);
        //购物车
        mShoppingCart = (RelativeLayout) findViewById(R.id.tao_title_shopping_cart);
        taoCartNum = (TextView) findViewById(R.id.tao_cart_num);
        // The badge is hidden when the stored count is empty or "0", and otherwise shows the
        // stored text as it is.
        String cartCount = Cfg.loadStr(mContext, "cart_number", "0");
        if (TextUtils.isEmpty(cartCount) || "0".equals(cartCount)) {
            taoCartNum.setVisibility(View.GONE);
        } else {
            taoCartNum.setVisibility(View.VISIBLE);
            taoCartNum.setText(cartCount);
        }
        //设置loadToolBar的高度
        ViewGroup.LayoutParams lp = homeTitle.getLayoutParams();
        // The title bar grows by the status bar height so its 50 dp of content sits below the
        // status bar.
        lp.height = statusbarHeight + Utils.dip2px(50);
        homeTitle.setLayoutParams(lp);
        initSearhShowData();
        //部分导航部分
        navigation = (GridView) findViewById(R.id.tao_navigation_623);
        //惊喜专区列表
        wonderful= (LinearLayout) findViewById(R.id.tao_wonderful_623);

        viewPager = (ViewPager) findViewById(R.id.viewpager123);
        pagerSlidingTabStrip = (PagerSlidingTabStrip) findViewById(R.id.pagerStrip123);

    }

    /**
     * Resolves the starting city from the "taocity" setting, then wires the scroll, city, search,
     * cart and pull-to-refresh listeners.
     */
    void initSetOnListener() {
        //获取陶整形城市
        curCity = Cfg.loadStr(mContext, "taocity", "");
        //城市同步
        Cfg.saveStr(mContext, "taocity", curCity);
        //城市信息无论成功还是失败，都保存
        if(curCity.length() > 0) {
            // "失败" and an empty value both fall back to "全国", so the label always shows some city.
            if( curCity.equals("失败")){
                city = "全国";
                //进行显示
                cityTv.setText(city);
            } else {
                //进行显示
                cityTv.setText(curCity);
                city = curCity;
            }
        } else{
            city = "全国";
            cityTv.setText("全国");
        }

        //商品顶部监测事件
        mScrollLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // Fires the ceiling event whenever a scroll report has the header fully collapsed.
                // This can happen many times during one gesture.
                if (currentY == maxY) {
                    YmStatistics.getInstance().tongjiApp(new EventParamData("taotab_ceiling", "1"));
                }
            }
        });

        //定位点击事件
        citySelectRly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores rapid repeated taps so that only one city picker opens.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(mContext, MainCitySelectActivity560.class);
                intent.putExtra("curcity", city);
                intent.putExtra("type", "2");
                // Sends the current city and type "2" with request code 4.
                startActivityForResult(intent, 4);
                YmStatistics.getInstance().tongjiApp(new EventParamData("tao_city", "tao","tao"));
            }
        });

        //搜索不为空，或者不为""
        serachRly123.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // searchShow stays null until initSearhShowData answers, so a tap made earlier
                // throws inside this block. The catch swallows the exception and the tap does
                // nothing.
                try {
                    TCAgent.onEvent(TaoActivity623.this, "首页搜索", "首页搜索");
                    YmStatistics.getInstance().tongjiApp(new EventParamData("tao_search", "tao","tao"));
                    Intent intent = new Intent(mContext, SearchAllActivity668.class);
                    // An empty or null search key is sent as "" so the search screen always
                    // receives a "keys" extra.
                    if (!TextUtils.isEmpty(searchShow.getSearch_key())) {
                        intent.putExtra("keys", searchShow.getSearch_key());
                    } else {
                        intent.putExtra("keys", "");
                    }
                    intent.putExtra("type", "2");
                    startActivity(intent);
                } catch (Exception ev) {
                }
            }
        });

        //购物车点击
        mShoppingCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, ShoppingCartActivity.class));
            }
        });

        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                // The pull gesture is allowed only when the scrollable layout reports it can be
                // pulled.
                return mScrollLayout.canPtr();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // The reload starts 1000 ms after the pull. The lists are nulled first, so click
                // handlers that read them at click time ignore taps until new data arrives.
                mPtrFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        home=null;
                        homeData=null;
                        tagList=null;
                        ztList=null;
                        boardList=null;
                        mDialog.startLoading();
                        loadHomeData();
                        initSearhShowData();
                    }
                }, 1000);
            }
        });

        // Tuning values for the pull: a resistance of 1.7, a refresh trigger at 1.2 times the
        // header height, 200 ms to spring back, and 1000 ms to close the header. The header stays
        // visible while the refresh runs, and refreshComplete closes it.
        mPtrFrame.setResistance(1.7f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        //经过多少时间返回到原位置
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        // With this set to false, the refresh starts when the finger is released, not as soon as
        // the pull passes the threshold.
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);

    }

    /**
     * Sends the city URL-encoded as UTF-8. Only the success callback is handled, and a response
     * code other than "1" just stops the spinner and closes the refresh header.
     */
    void loadHomeData() {
        Map<String, Object> params = new HashMap<>();
        try {
            params.put("city", URLEncoder.encode(city, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        new LoadHomeDataApi().getCallBack(mContext, params, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                if ("1".equals(serverData.code)) {
                    // 缓存一天
                    mCache.put("taojson",serverData.data,86400);
                    laodHomeDataToView(serverData.data);
                } else {
                    mDialog.stopLoading();
                    mPtrFrame.refreshComplete();
                }
            }
        });
    }

    //请求搜索数据
    void initSearhShowData() {
        // Sends an empty parameter map. The result is kept in searchShow for the search click, and
        // its show key is displayed as the search text.
        new SearchShowDataApi().getCallBack(mContext, new HashMap<String, Object>(), new BaseCallBackListener<SearchXSData>() {
            @Override
            public void onSuccess(SearchXSData searchBean) {
                searchShow = searchBean;
                searchEt.setText(searchShow.getShow_key());
            }
        });
    }

    //解析首页数据并刷新界面
    void laodHomeDataToView(final String json) {
        // Any exception thrown while parsing or building the sections is logged here. Sections
        // after the one that threw are not built.
        try {
            homeData = JSONUtil.TransformSingleBean(json, TaoData623.class);
            tagList= homeData.getTag();
            ztList=homeData.getZt();
            boardList = homeData.getBoard();
            // The spinner and the refresh header close before the sections are built, so an
            // exception in a later section does not leave them open.
            mDialog.stopLoading();
            mPtrFrame.refreshComplete();
            // The order follows the screen from top to bottom; taoList runs last because it
            // replaces the pager adapter.
            tagList();
            wonderfulList();
            taoList();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG,"e == "+e.toString());
        }
    }

    //部分导航部分
    private void tagList() {
        // The grid is laid out in rows of five, and the row count is rounded up. For example, 12
        // tags give 12/5 = 2 plus 1 for the remainder of 2, so 3 rows.
        if (null != tagList&&tagList.size() > 0) {
            navigation.setVisibility(View.VISIBLE);
            int cellSpace = 12; // 默认两个item之间横竖间距是 12dp
            int size=tagList.size();
            int rowNum = size / 5 + (size % 5 != 0 ? 1 : 0);

            Log.e(TAG,"size == "+size);
            Log.e(TAG,"lineNum == "+rowNum);
            // Each row's height adds up a 42 dp icon, 8 dp, the 12 dp cell space and the grid's
            // own vertical spacing.
            int minH = rowNum * (Utils.dip2px(mContext,42)+Utils.dip2px(mContext,8)
                    + Utils.dip2px(mContext,cellSpace) + navigation.getVerticalSpacing());
            LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) navigation.getLayoutParams();
            mParams.height = minH;
            //屏幕宽度和布局相符合
            int sideMargin = Utils.dip2px(mContext,24)-(windowsWight /5-Utils.dip2px(mContext,42))/2;
            mParams.setMargins(sideMargin, Utils.dip2px(mContext,16), sideMargin, Utils.dip2px(mContext,8));
            navigation.setLayoutParams(mParams);
            TagNavigationAdapter adapter = new TagNavigationAdapter(mContext, tagList);
            navigation.setAdapter(adapter);
            navigation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                        long arg3) {
                    // tagList is read when the tap happens, so taps are ignored while a refresh
                    // has set it to null.
                    if (null !=tagList){
                        TaoTagItem first = tagList.get(position);
                        //点击事件统计
                        YmStatistics.getInstance().tongjiApp(new EventParamData("tao_tag",(position+1)+"","tao"));
                        baiduTongJi("068", first.getTitle());
                        //下面是进行跳转操作
                        String one_id=first.getOne_id();
                        String oneTitle=first.getTitle();
                        String two_id=first.getTwo_id();
                        // All three title entries take the same getTitle value; only the ids
                        // differ between levels.
                        String twoTitle=first.getTitle();
                        String three_id=first.getThree_id();
                        String threeTitle=first.getTitle();
                        String medthod=first.getMedthod();

                        // projectDetailMap is a single shared field, so each click overwrites all
                        // seven keys before the jump.
                        projectDetailMap.put("oneid",one_id);
                        projectDetailMap.put("onetitle",oneTitle);
                        projectDetailMap.put("twoid",two_id);
                        projectDetailMap.put("twotitle",twoTitle);
                        projectDetailMap.put("threeid",three_id);
                        projectDetailMap.put("threetitle",threeTitle);
                        projectDetailMap.put("medthod",medthod);
                        pageJumpManager.jumpToProjectDetailActivity550(projectDetailMap);
                    }
                }
            });
        }else {
            navigation.setVisibility(View.GONE);
        }
    }

    //惊喜专区列表
    private void wonderfulList(){
        // Existing children are removed first, so a reload replaces the zones instead of adding
        // them again.
        if (null!=ztList&&ztList.size()>0){
            wonderful.removeAllViews();
            wonderful.setVisibility(View.VISIBLE);
            //填充数据
            for (int i = 0; i < ztList.size(); i++) {
               View wonderView=mInflater.inflate(R.layout.item_tao_wonderfu, wonderful,false);
                ImageView wonderImg= (ImageView) wonderView.findViewById(R.id.wonder_img);
                RecyclerView wonderList= (RecyclerView) wonderView.findViewById(R.id.wonder_list);
                ViewGroup.LayoutParams layoutParams = wonderImg.getLayoutParams();
                layoutParams.width=windowsWight;
                // Sets the banner height from the width in a ratio of about 5.5 to 12.5. Integer
                // division drops any fraction of a pixel.
                layoutParams.height=windowsWight*Utils.dip2px(5.5f)/Utils.dip2px(12.5f);
                wonderImg.setLayoutParams(layoutParams);
                Glide.with(mContext).load(ztList.get(i).getImg())
                        .placeholder(R.drawable.radius_gray80)
                        .error(R.drawable.radius_gray80)
                        .into(wonderImg);
                // A final copy of the loop index for the listeners below. Each click looks up its
                // zone in ztList at click time.
                final int wonderfulPos=i;
                wonderImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(null != ztList){
                            YmStatistics.getInstance().tongjiApp(new EventParamData("tao_zt",(wonderfulPos+1)+"","tao"),ztList.get(wonderfulPos).getEvent_params());
                            baiduTongJi("069", (wonderfulPos+"") );
                            WebUrlTypeUtil.getInstance(mContext).urlToApp(ztList.get(wonderfulPos).getUrl(),"49","0");
                        }
                    }
                });
                List<TaoZtItemTao> tao = ztList.get(i).getTao();
                wonderList.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
                // The zone index is passed to the adapter together with that zone's items.
                TaoWonderfulAdapter adapter=new TaoWonderfulAdapter(mContext,tao,i);
                wonderList.setAdapter(adapter);
                adapter.setOnItemClickMoreListener(new TaoWonderfulAdapter.OnItemClickMoreListener() {
                    @Override
                    public void onItemClickMore(int itemCountPosition) {
                        // The event label is the zone and item, both 1-based. For example, zone 0
                        // and item 2 give "1-3". A "more" tap opens the same URL as tapping the
                        // zone image.
                        YmStatistics.getInstance().tongjiApp(new EventParamData("tao_zt_tao",(wonderfulPos+1)+"-"+(itemCountPosition+1),"tao","1"),ztList.get(wonderfulPos).getEvent_params());
                        WebUrlTypeUtil.getInstance(mContext).urlToApp(ztList.get(wonderfulPos).getUrl(),"49","0");
                    }
                });
                wonderful.addView(wonderView);
            }
            // One 10 dp divider goes after the last zone, not between zones.
            addDivider(10,"#f6f6f6",wonderful);

        }else {
            wonderful.setVisibility(View.GONE);
        }
    }

    //全部的淘的数据
    private void taoList() {
        // Both lists are cleared before the rebuild, so the tabs and fragments always match the
        // latest board list.
        if (fragmentList.size() > 0) {
            fragmentList.clear();
        }
        titleList.clear();

        // boardList must hold at least one board. If it is empty, fragmentList.get(0) below
        // throws, and laodHomeDataToView logs the exception.
        int length = boardList.size();
        partNameData = new String[length];
        partIdData = new String[length];
        //添加导航条文本
        for (int i = 0; i < length; i++) {
            String partNameStr = boardList.get(i).getTitle();
            partNameData[i] = partNameStr;
            Log.e(TAG,"partNameStr == "+partNameStr);
            titleList.add(partNameData[i]);
        }
        for (int i = 0; i <length; i++) {
            String partIdStr = boardList.get(i).getId();
            partIdData[i] = partIdStr;
        }
        //添加ViewPager填充内容
        for (int i = 0; i < length; i++) {
            String id = partIdData[i];
            // Each fragment receives the city and board id that are current at build time, so a
            // city change needs a new load to reach the fragments.
            fragmentList.add(ListTaoFragment.newInstance(city, id));
        }

        //设置适配器
        viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, titleList));
        // The scrollable layout must know which fragment's list scrolls so that the header
        // collapses with the visible page. onPageSelected updates this on every page change.
        mScrollLayout.getHelper().setCurrentScrollableContainer(fragmentList.get(0));
        pagerSlidingTabStrip.setViewPager(viewPager);

        pagerSlidingTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.e("onPageSelected", "page:" + position);
                mScrollLayout.getHelper().setCurrentScrollableContainer(fragmentList.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        //默认选中第一个选项卡，并执行相应逻辑
        viewPager.setCurrentItem(0);


    }
   /**
    * 代码中添加分割线
    * 参数1：分割线高度  单位dp
    * 参数2：颜色
    * 参数3：父布局
    * **/
    private void addDivider(int height, String color, ViewGroup group) {
        // The height is given in dp and converted to pixels. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        int h = height;
        ViewGroup.LayoutParams mParams;
        View mLine = new View(mContext);
        mParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(mContext,h));
        mLine.setBackgroundColor(Color.parseColor(color));
        group.addView(mLine, mParams);
    }

    //百度自定义事件的统计;
    private void baiduTongJi(String str_id, String label) {
        // Each call sends one count for the given event id and label.
        StatService.onEvent(mContext, str_id, label, 1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For a back press, the exit dialog is built on getParent(), the activity hosting this
        // one. super.onKeyDown is not called, and the method returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 创建退出对话框
            CustomDialog isExit = new CustomDialog(this.getParent(), R.style.mystyle, R.layout.customdialog);
            isExit.setCanceledOnTouchOutside(false);
            // 显示对话框
            isExit.show();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Repeats the badge logic from initView, so a cart count changed on another screen shows
        // when the user returns.
        String cartCount = Cfg.loadStr(mContext, "cart_number", "0");
        if (TextUtils.isEmpty(cartCount) || "0".equals(cartCount)) {
            taoCartNum.setVisibility(View.GONE);
        } else {
            taoCartNum.setVisibility(View.VISIBLE);
            taoCartNum.setText(cartCount);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // These calls pair with the onResume calls so each analytics agent can measure time on
        // screen.
        MobclickAgent.onPause(this);
        StatService.onPause(this);
        TCAgent.onPause(this);
    }
}
