/*
 * Hosts the app's tab pages under one bottom bar and opens whatever the launch intent asks for.
 * onCreate first reports itself to both statistics aspects. It then builds the bar from the tab
 * setup stored under "start_tabbar", or from the default tabs, and selects the bar's tabPos. After
 * that it handles the intent's link or params, shows the stored home popup, fetches an upload
 * token and starts one location fix. onNewIntent repeats the intent handling for later launches,
 * the static mainBottomBar and mContext let other pages reach the bar and this activity, and
 * onDestroy clears mContext only while it still points here.
 */
package com.module;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.module.api.QiNiuTokenApi;
import com.module.commonview.module.bean.QiNiuBean;
import com.module.commonview.view.MainTableButtonView;
import com.module.community.model.bean.ZhuanTi;
import com.module.community.statistical.AspectJPath;
import com.module.community.statistical.push.PushStatistical;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.entity.StartTabbar;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.view.AlertPopWindow;
import com.nordarel.xinxuan.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.HashMap;

/**
 * 主页面：底部五个 tab（MainTableButtonView），每个 tab 是一个页面。
 * 启动数据里有底部 tab 配置时用服务器的 tab，否则用本地的五个；有首页弹层时弹出一次。
 */
public class MainTableActivity extends TabActivity {

    private static final String TAG = "MainTableActivity";
    /**
     * Describe onCreate and onDestroy once per class load; each run of those methods wraps its
     * part in a JoinPoint for the two statistics aspects.
     */
    private static final JoinPoint.StaticPart ON_CREATE_PART;
    private static final JoinPoint.StaticPart ON_DESTROY_PART;

    /**
     * 底部 tab 栏，别的页面用它切换 tab
     */
    public static MainTableButtonView mainBottomBar;
    /**
     * 首页弹层的链接，从弹层打开的页面把它当来源统计
     */
    public static String tancengUrl = "";
    /**
     * 需要把结果交给主页面的 startActivityForResult 从这里发起
     */
    public static MainTableActivity mContext;
    /**
     * 社区 tab 默认打开的标签（controller + action）
     */
    public String mTabCa = "0";

    static {
        Factory factory = new Factory("MainTableActivity.java", MainTableActivity.class);
        ON_CREATE_PART = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate",
                "com.module.MainTableActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 70);
        ON_DESTROY_PART = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy",
                "com.module.MainTableActivity", "", "", "", "void"), 150);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The aspects get the join point before super.onCreate, so they see the page before any of
        // its own setup runs.
        JoinPoint point = Factory.makeJP(ON_CREATE_PART, this, this, savedInstanceState);
        AspectJPath.aspectOf().methodCreate(point);
        PushStatistical.aspectOf().methodCreate(point);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acty_main_table);
        mContext = this;
        // mTabCa stays "0" when the extra is missing or empty.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("tab_ca"))) {
            mTabCa = getIntent().getStringExtra("tab_ca");
        }

        mainBottomBar = (MainTableButtonView) findViewById(R.id.main_bottom_bar);
        StartTabbar tabbar = JSONUtil.TransformSingleBean(Cfg.loadStr(this, "start_tabbar", ""), StartTabbar.class);
        // The stored setup is used only when it has both a tab list and a background image;
        // otherwise the default tabs are built.
        if (tabbar != null && tabbar.getTab() != null && tabbar.getBgimage() != null) {
            mainBottomBar.initNetworkView(getTabHost(), tabbar, "值得买");
        } else {
            // false: no selection while the bar is built (buttons 3 and 4 are not there yet); setCheckedPos below selects
            mainBottomBar.initDefaultView(getTabHost(), "值得买", false);
        }
        mainBottomBar.setCheckedPos(mainBottomBar.tabPos);

        // Intent handling comes after the bar exists, because a "6312" params value selects a tab
        // on it.
        openFromIntent(getIntent());
        showAlert();
        loadQiNiuToken();
        locate();
    }

    // 启动时定位一次：定位到的城市（去掉省/市/自治区）存为 "locating_city"，选城市的页面显示它
    private void locate() {
        final LocationClient client = new LocationClient(getApplicationContext());
        client.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Unregistering in the first callback means only one fix is handled per launch.
                client.unRegisterLocationListener(this);
                String city = location.getCity();
                // A one-character city is skipped; otherwise a single trailing 省, 市 or 自治区 is cut,
                // so "杭州市" is stored as "杭州".
                if (city != null && city.length() > 1) {
                    Cfg.saveStr(MainTableActivity.this, "locating_city", city.replaceFirst("(省|市|自治区)$", ""));
                }
            }
        });
        client.start();
    }

    // 七牛上传的 token：上传的地方读 "qiniutoken"，只在七牛答 expired token 时自己再取
    private void loadQiNiuToken() {
        new QiNiuTokenApi().getCallBack(this, new HashMap<String, Object>(), new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                // Any code but "1" leaves the token stored earlier in place.
                if ("1".equals(serverData.code)) {
                    QiNiuBean qiNiuBean = JSONUtil.TransformSingleBean(serverData.data, QiNiuBean.class);
                    Cfg.saveStr(MainTableActivity.this, "qiniutoken", qiNiuBean.getQiniu_token());
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see this newest intent, not the one that first
        // created the page.
        setIntent(intent);
        openFromIntent(intent);
    }

    /**
     * 推送或网页在应用没运行时经启动页带来的去向：link 打开对应页面，6312 打开消息 tab
     */
    private void openFromIntent(Intent intent) {
        String link = intent.getStringExtra("link");
        String params = intent.getStringExtra("params");
        // A non-empty link wins; params are looked at only when there is no link, and match when
        // "6312" appears anywhere in them.
        if (!TextUtils.isEmpty(link)) {
            WebUrlTypeUtil.getInstance(this).urlToApp(link, "0", "0");
        } else if (params != null && params.contains("6312")) {
            // Falls back to tab index 3 when "message_index" was never stored.
            mainBottomBar.setCheckedPos(Cfg.loadInt(this, "message_index", 3));
        }
    }

    // 首页弹层：启动数据里有、还没关过时弹出
    private void showAlert() {
        final ZhuanTi alert = JSONUtil.TransformSingleBean(Cfg.loadStr(this, "ad_alert_data", ""), ZhuanTi.class);
        // No popup when nothing is stored, the stored item has no image, or "alert_close" is "1".
        if (alert == null || TextUtils.isEmpty(alert.getImg()) || "1".equals(Cfg.loadStr(this, "alert_close", ""))) {
            return;
        }
        // Set before the popup appears so pages opened from it can read the link; a null link
        // becomes an empty string.
        tancengUrl = alert.getLink() == null ? "" : alert.getLink();
        // Posting on the bar defers the popup to a later turn of its message queue, and
        // isFinishing skips it if the page is already closing by then.
        mainBottomBar.post(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    new AlertPopWindow(MainTableActivity.this, alert).showAtLocation(mainBottomBar, Gravity.CENTER, 0, 0);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        JoinPoint point = Factory.makeJP(ON_DESTROY_PART, this, this);
        AspectJPath.aspectOf().methodDestroy(point);
        PushStatistical.aspectOf().methodDestroy(point);
        // A newer MainTableActivity may already have replaced mContext, so only this instance's
        // own reference is cleared.
        if (mContext == this) {
            mContext = null;
        }
        super.onDestroy();
    }
}
