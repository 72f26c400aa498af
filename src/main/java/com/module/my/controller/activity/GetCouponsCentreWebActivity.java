/*
 * Shows a coupon-centre web page in a WebView built in code, with a city filter, a coupon-type
 * filter and a share button above it. initView builds the request from a base address plus either
 * the intent's "link" extra or, when the intent carries a ParamsMap, path segments and key/value
 * pairs parsed from it into maps. Every load goes through the overridden loadUrl pair, which hands
 * baseUrl and maps to SignUtils for the final address and headers. That includes the first load,
 * pull-to-refresh, resume and each filter pick. The two popups write their choice into maps and
 * reload, and initpop repaints the filter tabs to match whichever popup is open.
 */
package com.module.my.controller.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.module.base.view.YMBaseWebViewActivity;
import com.module.commonview.module.bean.ShareWechat;
import com.module.commonview.view.BaseCityPopwindows;
import com.module.commonview.view.BaseSortPopupwindows;
import com.module.commonview.view.share.BaseShareView;
import com.module.commonview.view.share.MyShareBoardlistener;
import com.module.commonview.view.share.MyUMShareListener;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.my.controller.other.ParamsMap;
import com.module.my.controller.other.SignCallBack;
import com.module.other.module.bean.TaoPopItemData;
import com.module.other.netWork.SignUtils;
import com.module.other.netWork.netWork.WebSignData;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.quicklyack.constant.FinalConstant;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.nordarel.util.Cfg;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GetCouponsCentreWebActivity extends YMBaseWebViewActivity{
    public static final String TAG = "GetCouponsCentreWebActivity";
    /**
     * Intent key of the ParamsMap extra; when it is present, the plain "link" extra is not used.
     */
    public static final String PARAMS = "params";
    @BindView(R.id.sign_paent_container)
    RelativeLayout signPaentContainer;
    @BindView(R.id.wan_beautiful_web_back)
    RelativeLayout wanBeautifulWebBack;
    @BindView(R.id.wan_beautifu_docname)
    TextView wanBeautifuDocname;
    @BindView(R.id.sign_container)
    RelativeLayout signContainer;
    @BindView(R.id.all_ly)
    LinearLayout allLy;
    @BindView(R.id.sign_web_view)
    SmartRefreshLayout taoWebView;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    public WebView docDetWeb;
    private Context mContex;
    private String link;

    private ShareWechat shareWechat;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.rl_location)
    RelativeLayout rlLocation;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;

    private String mCity = "全国";
    private BaseCityPopwindows cityPop;
    private BaseSortPopupwindows sortPop;
    private List<TaoPopItemData> lvSortData = new ArrayList<>();
    private SignCallBack signCallBack;
    /**
     * A value of "1" hides the header bar; any other value, or none, keeps it visible.
     */
    private String isHide;
    private MyShareBoardlistener shareBoardlistener;
    /**
     * Built once in initView and never reset, so every later reload reuses the same address.
     */
    private StringBuilder baseUrl;
    /**
     * Query parameters shared by every load; city and type picks add or overwrite keys, so an
     * earlier filter stays when the other changes.
     */
    HashMap<String, Object> maps = new HashMap<>();


    @Override
    protected void initData() {
    }

    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    protected void initView() {
        super.initView();
        mContex = this;
        int statusbarHeight = QMUIStatusBarHelper.getStatusbarHeight(mContext);
        link = getIntent().getStringExtra("link");
        Bundle bundle = this.getIntent().getExtras();
        baseUrl = new StringBuilder("https://api.app.example/" + FinalConstant.VER + "/");
        ParamsMap paramMap = (ParamsMap) bundle.get(PARAMS);
        if (paramMap != null) {//判断是否是从h5跳过来的页面
            Map<String, String> map = paramMap.getMap();
            Set<String> keySet = map.keySet();
            Iterator<String> it = keySet.iterator();
            while (it.hasNext()) {
                String key = it.next();
                String val = map.get(key);
                if ("link".equals(key)) {
                    if (val != null) {
                        // 前两段拼到地址上，其余按 key/value 成对放入参数
                        String[] split = val.split("/");
                        // Index 0 is skipped. For "/a/b/k1/v1/k2", split gives 6 parts: "a/" and
                        // "b/" are appended, k1 maps to v1, and the lone k2 is dropped because i+1
                        // is not below 6. The pre-increment makes each pair use two slots.
                        for (int i = 1; i < split.length; i++) {
                            if (i == 1) {
                                baseUrl.append(split[1]).append("/");
                            } else if (i == 2) {
                                baseUrl.append(split[2]).append("/");
                            } else if (i + 1 < split.length) {
                                maps.put(split[i], split[++i]);
                            }
                        }
                    }
                } else if ("isHide".equals(key)) {
                    isHide = val;
                } else {
                    // Every other key goes straight into maps as a request parameter.
                    maps.put(key, val);
                }
            }
        } else {//非跳过来的页面
            baseUrl.append(link);
        }

        // Must run before the isHide branch, which reads docDetWeb's layout params, and before any
        // loadUrl call, which uses docDetWeb.
        initWebView();
        if (!TextUtils.isEmpty(isHide)) {
            // With "1", the header is hidden and the web view itself is pushed below the status
            // bar; otherwise the header takes that top margin.
            if ("1".equals(isHide)) {
                signPaentContainer.setVisibility(View.GONE);
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) docDetWeb.getLayoutParams();
                mlp.topMargin = statusbarHeight;
                docDetWeb.setLayoutParams(mlp);
            } else {
                signPaentContainer.setVisibility(View.VISIBLE);
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) signPaentContainer.getLayoutParams();
                mlp.topMargin = statusbarHeight;
                signPaentContainer.setLayoutParams(mlp);
            }
        } else {
            signPaentContainer.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) signPaentContainer.getLayoutParams();
            mlp.topMargin = statusbarHeight;
            signPaentContainer.setLayoutParams(mlp);
        }

        // A non-empty maps picks the parameter version of loadUrl; onRefresh and onResume repeat
        // the same choice.
        if (maps.size() > 0) {
            loadUrl(baseUrl.toString(), maps);
        } else {
            loadUrl(baseUrl.toString());
        }

        // loadCity and loadSort create cityPop and sortPop, which initListener dereferences, so
        // they must run first.
        loadCity();
        loadSort();
        initShare();
        initListener();
    }

    /**
     * Fills the mini-program share data that the share button passes to BaseShareView.
     */
    private void initShare() {
        shareWechat = new ShareWechat();
        shareWechat.setTitle("领券中心");
        shareWechat.setDescription("海量神券免费领，变美再也不用担心剁手啦！");
        shareWechat.setPath("pages/lottery-active/get-coupon/get-coupon");
        shareWechat.setThumbImage("https://img.app.example/tag/1537175266b8740.jpg");
        shareWechat.setUserName("YOUR_MINIPROGRAM_ID");
        shareWechat.setWebpageUrl("https://m.app.example/");
    }

    /**
     * Two fixed options with ids "1" and "2" sit at list indexes 0 and 1; the label starts on the
     * first.
     */
    private void loadSort() {
        tvType.setText("定金券");
        TaoPopItemData item1 = new TaoPopItemData();
        item1.set_id("1");
        item1.setName("定金券");

        TaoPopItemData item2 = new TaoPopItemData();
        item2.set_id("2");
        item2.setName("尾款券");
        lvSortData.add(item1);
        lvSortData.add(item2);
        sortPop = new BaseSortPopupwindows(this, rlType, lvSortData);
    }


    private void loadCity() {
        // Reads the city saved by onAllClick; an empty value or the stored "失败" (failure) marker
        // falls back to "全国" (nationwide).
        mCity = Cfg.loadStr(this, "dw_city", "");
        if (mCity.length() > 0) {
            if (mCity.equals("失败")) {
                mCity = "全国";
            }
        } else {
            mCity = "全国";
        }
        tvLocation.setText(mCity);

        cityPop = new BaseCityPopwindows(this, rlLocation);
    }

    private void initListener() {
        // Reloads the page; the spinner is closed in onProgressChanged when progress reaches 100.
        taoWebView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (maps.size() > 0) {
                    loadUrl(baseUrl.toString(), maps);
                } else {
                    loadUrl(baseUrl.toString());
                }
            }
        });
        wanBeautifulWebBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
//        分享
        iv_share.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a tap that follows the previous one too closely.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                BaseShareView baseShareView = new BaseShareView(mContext);
                baseShareView.ShareAction(shareWechat);
                MyShareBoardlistener shareBoardlistener = baseShareView.getShareBoardlistener();
                // Sets the per-platform text and images. The Sina, SMS and Tencent entries carry
                // baseUrl only, without the parameters in maps.
                MyUMShareListener listener = shareBoardlistener.
                        setSinaText("#整形#海量神券免费领，变美再也不用担心剁手啦！" + baseUrl + "分享自@示例微整形APP").
                                setSinaThumb(new UMImage(mContext, "https://img.app.example/tag/1537175266b8740.jpg"))
                        .setSmsText("海量神券免费领，变美再也不用担心剁手啦！，" + baseUrl).
                        setTencentUrl(baseUrl.toString()).
                                setTencentTitle("海量神券免费领，变美再也不用担心剁手啦！").
                                setTencentThumb(new UMImage(mContext, "https://img.app.example/tag/1537175266b8740.jpg")).
                                setTencentDescription("海量神券免费领，变美再也不用担心剁手啦！").
                                setTencentText("海量神券免费领，变美再也不用担心剁手啦！").getUmShareListener();
                listener.setOnShareResultClickListener(new MyUMShareListener.OnShareResultClickListener() {
                    @Override
                    public void onShareResultClick(SHARE_MEDIA platform) {
                        // Shows a success toast for every platform except SMS; share errors get no
                        // feedback.
                        if (!platform.equals(SHARE_MEDIA.SMS)) {
                            Toast.makeText(mContext, " 分享成功啦", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onShareErrorClick(SHARE_MEDIA platform, Throwable t) {

                    }
                });
            }
        });

        rlLocation.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the popup, repaints both tabs, then refreshes the popup's list on every
                // tap.
                if (cityPop.isShowing()) {
                    cityPop.dismiss();
                } else {
                    cityPop.showPop();
                }
                initpop();
                cityPop.initViewData();
            }
        });

        cityPop.setOnAllClickListener(new BaseCityPopwindows.OnAllClickListener() {
            @Override
            public void onAllClick(String city) {
                // Saves under the same key loadCity reads, so the chosen city shows on the next
                // open, then reloads with it as the "city" parameter.
                Cfg.saveStr(GetCouponsCentreWebActivity.this, "dw_city", city);
                tvLocation.setText(city);
                maps.put("city", city);
                cityPop.dismiss();
                initpop();
                reshData();
            }
        });

        cityPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                initpop();
            }
        });

        rlType.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sortPop.isShowing()) {
                    sortPop.dismiss();
                } else {
                    sortPop.showPop();
                }
                initpop();
            }
        });


        sortPop.setOnSequencingClickListener(new BaseSortPopupwindows.OnSequencingClickListener() {
            @Override
            public void onSequencingClick(int id, String type, String content) {
                // id is used as an index into lvSortData, so it must be 0 or 1. For example, id 1
                // shows 尾款券 and sends type "2".
                sortPop.setAdapter(id);
                tvType.setText(lvSortData.get(id).getName());
                sortPop.dismiss();
                initpop();
                maps.put("type", lvSortData.get(id).get_id());
                reshData();
            }
        });

        sortPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                initpop();
            }
        });

    }

    /**
     * Always uses the parameter version, because each caller has just put a value into maps.
     */
    private void reshData() {
        loadUrl(baseUrl.toString(), maps);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupons_center;
    }


    public void onViewClicked(View view) {
    }

    @Override
    protected void onResume() {
        // Reloads each time the activity comes back to the foreground, including right after
        // initView's first load.
        super.onResume();
        if (maps.size() > 0) {
            loadUrl(baseUrl.toString(), maps);
        } else {
            loadUrl(baseUrl.toString());
        }
    }


    private void initWebView() {
        // A new WebView replaces whatever signContainer held, and SignCallBack is exposed to the
        // page's script under the name "android".
        docDetWeb = new WebView(mContex);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        docDetWeb.setLayoutParams(layoutParams);
        signContainer.removeAllViews();
        signContainer.addView(docDetWeb);
        BaseWebViewClientMessage baseWebViewClientMessage = new BaseWebViewClientMessage(this);
        docDetWeb.setHorizontalScrollBarEnabled(false);
        docDetWeb.setVerticalScrollBarEnabled(false);
        docDetWeb.setLongClickable(true);
        docDetWeb.setScrollbarFadingEnabled(true);
        docDetWeb.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        docDetWeb.setDrawingCacheEnabled(true);
        docDetWeb.setWebViewClient(baseWebViewClientMessage);
        signCallBack = new SignCallBack(this, docDetWeb);
        docDetWeb.addJavascriptInterface(signCallBack, "android");
        WebSettings webSettings = docDetWeb.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setSaveFormData(true);
        webSettings.setSavePassword(true);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        webSettings.setSupportZoom(true);
        // This later call replaces LOAD_DEFAULT, so pages load with LOAD_NO_CACHE.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);//调整到适合webview大小
        webSettings.supportMultipleWindows();
        webSettings.setNeedInitialFocus(true);
        // Mixed-content mode exists only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        docDetWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                wanBeautifuDocname.setText(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Full progress ends the pull-to-refresh state, whether a refresh or another load
                // started it.
                if (newProgress == 100) {
                    taoWebView.finishRefresh();
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Location is granted only when the page origin has the same host as baseUrl; a
                // null origin or another host is denied. retain is false, so the decision is not
                // remembered.
                String host = Uri.parse(baseUrl.toString()).getHost();
                boolean allow = origin != null && host != null && host.equals(Uri.parse(origin).getHost());
                callback.invoke(origin, allow, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });
    }




    @Override
    protected void loadUrl(String url) {
        // SignUtils turns the address into the final URL and the HTTP headers that WebView sends
        // with it.
        WebSignData addressAndHead = SignUtils.getAddressAndHead(url);
        docDetWeb.loadUrl(addressAndHead.getUrl(), addressAndHead.getHttpHeaders());
    }


    @Override
    protected void loadUrl(String url, Map<String, Object> map) {
        // Same as the single-argument version, but the parameters in map also go into the request.
        WebSignData addressAndHead = SignUtils.getAddressAndHead(url, map);
        docDetWeb.loadUrl(addressAndHead.getUrl(), addressAndHead.getHttpHeaders());
    }


    /**
     * Each tab turns pink, with a pink arrow, while its popup is showing and grey otherwise; the
     * null checks cover calls before both popups exist.
     */
    private void initpop() {

        if (cityPop != null && cityPop.isShowing()) {
            tvLocation.setTextColor(Color.parseColor("#FF527F"));
            ivLocation.setBackgroundResource(R.drawable.open_pink_project);
        } else {
            tvLocation.setTextColor(Color.parseColor("#333333"));
            ivLocation.setBackgroundResource(R.drawable.open_gray_project);
        }

        if (sortPop != null && sortPop.isShowing()) {
            tvType.setTextColor(Color.parseColor("#FF527F"));
            ivType.setBackgroundResource(R.drawable.open_pink_project);
        } else {
            tvType.setTextColor(Color.parseColor("#333333"));
            ivType.setBackgroundResource(R.drawable.open_gray_project);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any popup still open when the activity is destroyed.
        if (cityPop != null) {
            cityPop.dismiss();
        }

        if (sortPop != null) {
            sortPop.dismiss();
        }
    }
}
