/*
 * Hosts the shop web page inside a pull-to-refresh layout and picks one of two modes from the
 * isBeautyTool extra: the beauty-tool page with a plain titled bar, or the shop home with a city,
 * search and cart bar. initView builds the bar and loads the page. initData fetches search terms
 * for the bar, onResume reloads when setCity reports a change and refreshes the cart count, and
 * page progress reaching 100 ends any pull-to-refresh. The back key is taken over to show an exit
 * dialog.
 */
package com.module.taodetail.controller.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.module.base.api.BaseCallBackListener;
import com.module.base.api.BaseNetWorkCallBackApi;
import com.module.base.view.YMBaseWebViewActivity;
import com.module.commonview.view.CommonTopBar;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.community.web.JsCallAndroid;
import com.module.home.controller.activity.MainCitySelectActivity560;
import com.module.home.controller.activity.SearchAllActivity668;
import com.module.home.controller.activity.SearchTopView;
import com.module.home.model.bean.HomeNewData;
import com.module.other.netWork.netWork.ServerData;
import com.module.shopping.controller.activity.ShoppingCartActivity;
import com.quicklyack.constant.FinalConstant;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.nordarel.entity.AdertAdv;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.view.CustomDialog;
import com.nordarel.xinxuan.R;

/**
 * 商城 tab：网页商城放在下拉刷新里，顶部是城市、搜索、购物车；isBeautyTool 为 "1" 时是变美工具页，顶部只有标题
 */
public class TaoActivity extends YMBaseWebViewActivity {

    @BindView(R.id.iv_tao_bg)
    ImageView mTopBg;
    @BindView(R.id.beauty_top_title)
    CommonTopBar mBeautyTitle;
    @BindView(R.id.tao_top_title)
    SearchTopView mTopTitle;
    @BindView(R.id.acty_tao_container)
    LinearLayout actyTaoContainer;
    /**
     * This is the refresh layout, not a WebView; the actual WebView from the base class is added
     * to actyTaoContainer.
     */
    @BindView(R.id.community_web_view)
    SmartRefreshLayout taoWebView;

    private boolean isBeautyTool;
    /**
     * Filled by the homeIndex request in initData and read when the search bar is tapped; it stays
     * null until that request succeeds.
     */
    private HomeNewData mHomeData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tao;
    }

    @Override
    protected void initView() {
        super.initView();
        // Only the exact string "1" selects beauty-tool mode; a missing extra gives the shop home.
        isBeautyTool = "1".equals(getIntent().getStringExtra("isBeautyTool"));
        // Page scripts reach JsCallAndroid under the name android.
        mWebView.addJavascriptInterface(new JsCallAndroid(), "android");
        mWebView.setWebViewClient(new BaseWebViewClientMessage(this));
        actyTaoContainer.addView(mWebView);

        // 启动数据里的顶部背景图
        AdertAdv.OtherBackgroundImgBean background = JSONUtil.TransformSingleBean(Cfg.loadStr(mContext, "other_background_data", ""), AdertAdv.OtherBackgroundImgBean.class);
        // The image shows only when the cached JSON parses and has a non-empty img; the same flag
        // later chooses the search bar colour, "1" with an image and "0" without.
        boolean hasBackground = background != null && !TextUtils.isEmpty(background.getImg());
        if (hasBackground) {
            mTopBg.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(background.getImg()).into(mTopBg);
        } else {
            mTopBg.setVisibility(View.GONE);
        }

        if (isBeautyTool) {
            mTopTitle.setVisibility(View.GONE);
            mBeautyTitle.setVisibility(View.VISIBLE);
            mBeautyTitle.setCenterText("变美工具");
            mBeautyTitle.getIv_left().setVisibility(View.GONE);
        } else {
            mBeautyTitle.setVisibility(View.GONE);
            mTopTitle.setVisibility(View.VISIBLE);
            mTopTitle.setColor(hasBackground ? "1" : "0");
            mTopTitle.setCity();
            mTopTitle.setOnEventClickListener(new SearchTopView.OnEventClickListener() {
                @Override
                public void onCityClick(View v, String cityName) {
                    if (Utils.isFastDoubleClick()) {
                        return;
                    }
                    Intent intent = new Intent(mContext, MainCitySelectActivity560.class);
                    intent.putExtra("curcity", cityName);
                    intent.putExtra("type", "2");
                    // Opens city selection with request code 4 and type "2"; on return, onResume
                    // calls setCity again and reloads the shop if it returns true.
                    startActivityForResult(intent, 4);
                }

                @Override
                public void onTitleClick(View v, String searchText, int index) {
                    if (Utils.isFastDoubleClick()) {
                        return;
                    }
                    Intent intent = new Intent(mContext, SearchAllActivity668.class);
                    intent.putExtra("keys", searchText);
                    if (!TextUtils.isEmpty(searchText)) {
                        // A target is attached only for a non-empty search term, taken from the
                        // loaded search entries at the tapped index.
                        intent.putExtra("target", (Parcelable) mHomeData.getSearchEntry().get(index));
                    }
                    intent.putExtra("type", "2");
                    startActivity(intent);
                }

                @Override
                public void onCartClick(View v) {
                    startActivity(new Intent(mContext, ShoppingCartActivity.class));
                }
            });
        }

        taoWebView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh reloads the URL of the current mode; the spinner is stopped from
                // onYmProgressChanged, not here.
                loadUrl(isBeautyTool ? FinalConstant.BEAUTY_TOOL : FinalConstant.TAO_HOME);
            }
        });
        loadUrl(isBeautyTool ? FinalConstant.BEAUTY_TOOL : FinalConstant.TAO_HOME);
    }

    @Override
    protected void initData() {
        if (isBeautyTool) {
            // Beauty-tool mode hides the search bar, so its terms are not fetched.
            return;
        }
        // 搜索框轮播的搜索词，和首页的一样
        new BaseNetWorkCallBackApi("homenew", "homeIndex").startCallBack(new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                // Any other code leaves mHomeData and the search bar unchanged.
                if ("1".equals(serverData.code)) {
                    mHomeData = JSONUtil.TransformSingleBean(serverData.data, HomeNewData.class);
                    if (mHomeData.getSearchEntry() != null) {
                        mTopTitle.setTitleText(mHomeData.getSearchEntry());
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isBeautyTool) {
            // 换了城市重新加载商城
            if (mTopTitle.setCity()) {
                loadUrl(FinalConstant.TAO_HOME);
            }
            // The cart count is refreshed on every resume, so changes made in the cart screen show
            // on return.
            mTopTitle.setCartNum();
        }
    }

    @Override
    protected void onYmProgressChanged(WebView view, int newProgress) {
        super.onYmProgressChanged(view, newProgress);
        if (newProgress == 100) {
            // Reached on the first load as well as on a refresh, and stops the refresh indicator
            // in both cases.
            taoWebView.finishRefresh();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键弹出退出对话框
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Uses getParent(), the activity this one is embedded in, as the dialog's context.
            CustomDialog dialog = new CustomDialog(getParent(), R.style.mystyle, R.layout.customdialog);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            // Returns false without calling super, so this activity's default back handling is
            // skipped for this key press.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
