/*
 * Shows a tabbed pager of sale categories, titled by the "type" extra: "1" gives 限时特价 and any
 * other value gives 全民疯抢. It also offers a drop-down grid for jumping between tabs. onCreate reads
 * the stored city string and screen width, then initView wires the views and starts lodPart1Data,
 * which fetches the category list on a new thread and posts message 1 to the handler. The handler
 * builds the id and name arrays, the pager adapter and the tabs, selects the starting tab, and
 * only then creates PartPopupwindows. The drop-down click, the popup and the handler share cru,
 * lvGroupData, partlist and homepartAdater.
 */
package com.module.home.controller.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.baidu.mobstat.StatService;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.view.CommonTopBar;
import com.module.home.controller.adapter.HomePatrAdapter;
import com.module.home.controller.adapter.MyPageAdapter2;
import com.module.other.module.api.InitHotCity;
import com.module.other.module.bean.TaoPopItemData;
import com.module.other.netWork.netWork.ServerData;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;
import com.nordarel.view.MViewPager1;
import com.nordarel.view.PagerSlidingTabStrip;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *商城分类下限时特价 全民疯抢
 */
public class TaoLimitTimeActivity extends FragmentActivity{

    private final String TAG = "TaoLimitTimeActivity";
    private MViewPager1 pager;
    private PagerSlidingTabStrip tabs;
    private MyPageAdapter2 adapter;
    private Context mContext;
    /**
     * Filled by the handler from lvGroupData, with index i matching tab i; being static, they hold
     * the last load made by any instance.
     */
    public static String[] partIdData;
    public static String[] partNameData;
    private CommonTopBar mTop;
    private String type;
    private String cityId;
    private LinearLayout titleBar;
    private RelativeLayout xialaRly;
    private Handler mHandler;
    PartPopupwindows partPop;
    /**
     * Replaced by the load callback only when the server code is "1"; otherwise it stays the empty
     * list and no tabs are built.
     */
    private List<TaoPopItemData> lvGroupData = new ArrayList<>();
    /**
     * Screen width stored under "windowsWight", or 0 if it was never stored; it sizes the popup's
     * list areas.
     */
    private int windowsWight;
    GridView partlist;
    HomePatrAdapter homepartAdater;
    /**
     * Index of the selected category, shared by the handler, the popup and grid clicks; it is both
     * the starting tab and the highlighted grid cell.
     */
    private int cru = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.acty_limittime_tao);
        Intent intent = getIntent();
        // Stored string that the handler compares against category names to pick the starting tab.
        cityId = Cfg.loadStr(TaoLimitTimeActivity.this,"dw_city","");
        type = intent.getStringExtra("type");
        //type 1特价。2疯抢
        mContext = TaoLimitTimeActivity.this;
        windowsWight = Cfg.loadInt(mContext, "windowsWight", 0);
        initView();
    }

    void initView(){
        tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs2);
        pager = (MViewPager1) findViewById(R.id.pager2);
        mTop=(CommonTopBar)findViewById(R.id.limittime_tao_top);
        // The "type" extra must be present, since equals is called on it directly.
        if (type.equals("1")) {
            mTop.setCenterText("限时特价");
        }else {
            mTop.setCenterText("全民疯抢");
        }
        titleBar=(LinearLayout)findViewById(R.id.title_bar_rly);
        xialaRly=(RelativeLayout)findViewById(R.id.home_xiala_rly);

        // Created here on the main thread before initTab starts the load, so the background
        // callback always has a handler to post to.
        mHandler=getHandler();

        initTab();

        xialaRly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //城市列表下拉点击
                if (partPop == null) {
                    // partPop exists only after a non-empty category list has been shown, so taps
                    // before that do nothing.
                    return;
                }
                if (partPop.isShowing()) {
                    partPop.dismiss();
                }else {
                    // Each opening rebuilds the grid adapter from the pager's current page, so the
                    // highlighted cell follows any swipes made since the popup was built.
                    cru = pager.getCurrentItem();
                    homepartAdater = new HomePatrAdapter(TaoLimitTimeActivity.this, lvGroupData, cru);
                    partlist.setAdapter(homepartAdater);
                    partlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view,
                                                int position, long id) {
                            cru = position;
                            // Passing false jumps straight to the chosen page without the scroll
                            // animation.
                            pager.setCurrentItem(cru, false);
                            partPop.dismiss();
                        }
                    });
                    partPop.showAsDropDown(titleBar, 0, 0);
                }
            }
        });
    }

    void initTab() {
        lodPart1Data();
    }

    void lodPart1Data(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                //先加载同步数据
                InitHotCity hn=new InitHotCity();
                // The request sends an empty parameter map; message 1 is posted whatever the code,
                // so the handler runs even when the list was not replaced.
                hn.getCallBack(mContext, new HashMap<String, Object>(), new BaseCallBackListener<ServerData>() {
                    @Override
                    public void onSuccess(ServerData serverData) {
                        if ("1".equals(serverData.code)) {
                            lvGroupData = JSONUtil.jsonToArrayList(serverData.data,TaoPopItemData.class);
                        }
                        mHandler.obtainMessage(1).sendToTarget();
                    }
                });
            }
        }).start();
    }

    private Handler getHandler() {
        return new Handler() {
            @SuppressLint("NewApi")
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        // An empty or null list leaves the pager, tabs and popup unset.
                        if (lvGroupData!=null&&lvGroupData.size()>0){
                            int s = lvGroupData.size();
                            partNameData = new String[s];
                            partIdData = new String[s];
                            for (int i = 0; i < s; i++) {
                                String part_id = lvGroupData.get(i).get_id();
                                partIdData[i] = part_id;
                            }
                            for (int i = 0; i < s; i++) {
                                String nameS = lvGroupData.get(i).getName();
                                partNameData[i] = nameS;
                                // A name equal to the stored city string picks that tab; with
                                // several matches the last one wins, and with none cru keeps its
                                // previous value.
                                if (nameS.equals(cityId)) {
                                    cru = i;
                                }
                            }
                            adapter = new MyPageAdapter2(getSupportFragmentManager(),partNameData,partIdData,type);
                            pager.setAdapter(adapter);
                            // 4 dp converted to pixels, for example 12 px at a density of 3.0.
                            final int pageMargin = (int) TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
                                            .getDisplayMetrics());
                            pager.setPageMargin(pageMargin);
                            tabs.setViewPager(pager);
                            // Set after tabs.setViewPager so the strip shows the chosen tab; the
                            // popup built next reads this page back as cru.
                            pager.setCurrentItem(cru);
                            // Built last because its constructor reads pager.getCurrentItem() and
                            // assigns partlist, which the drop-down click relies on.
                            partPop=new PartPopupwindows(mContext, titleBar);

                        }
                        break;
                }
            }
        };
    }

    /**
     * Full-screen overlay whose grid lists lvGroupData; tapping the backdrop or a cell dismisses
     * it.
     */
    public class PartPopupwindows extends PopupWindow {

        public PartPopupwindows(Context context, View parent) {
            View view = View.inflate(context, R.layout.pop_home_xiala_part, null);
            Animation anim = AnimationUtils.loadAnimation(context,R.anim.fade_ins);
            view.startAnimation(anim);
            this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
            this.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
            // 点back键和其他地方使其消失,设置了这个才能触发OnDismisslistener ，设置其他控件变化等操作
            this.setBackgroundDrawable(new BitmapDrawable());
            // 设置按钮clickable
            this.setFocusable(true);
            //失去焦点就会消失
            this.setOutsideTouchable(true);
            this.setContentView(view);
            // 刷新状态
            this.update();

            RelativeLayout home_xiala_rly = (RelativeLayout) view.findViewById(R.id.home_xiala_rly1);
            LinearLayout hotwordLy = (LinearLayout) view.findViewById(R.id.hotword_ly);
            ViewGroup.LayoutParams ptmp1Params = hotwordLy.getLayoutParams();
            // The hot-word area and the grid are both sized to the stored screen width, not to the
            // popup itself.
            ptmp1Params.width = windowsWight;
            hotwordLy.setLayoutParams(ptmp1Params);

            // home_xiala_rly1 is the backdrop around the grid, so a tap outside the grid closes
            // the popup.
            home_xiala_rly.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    dismiss();
                }
            });


            partlist = (GridView) view.findViewById(R.id.group_grid_list1);
            ViewGroup.LayoutParams params2 = partlist.getLayoutParams();
            params2.width = windowsWight;
            partlist.setLayoutParams(params2);
            cru = pager.getCurrentItem();
            homepartAdater = new HomePatrAdapter(TaoLimitTimeActivity.this, lvGroupData, cru);
            partlist.setAdapter(homepartAdater);
            partlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    cru = position;
                    pager.setCurrentItem(cru, false);
                    dismiss();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The three analytics agents are paired: each resume here is matched by a pause in
        // onPause.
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
