/*
 * Shows a web page, whose address is FinalConstant.COMPENSTATE, in a WebView that is created in
 * code and placed inside an elastic scroll view, and offers pull-to-refresh, swipe-to-close, a
 * retry button while offline, and a share panel. onCreate builds the WebView client, then the
 * WebView, then loads the page through LodUrl1, which asks SignUtils for the final URL and request
 * headers. BaseWebViewClientMessage is both the WebView's client and the loading indicator:
 * startLoading is called before every load or reload. onResume and onPause forward lifecycle
 * events to the MobclickAgent, StatService and TCAgent analytics agents and re-check the network
 * state.
 */
package com.module.my.controller.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.module.commonview.view.share.BaseShareView;
import com.module.commonview.view.share.MyUMShareListener;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.other.netWork.SignUtils;
import com.module.other.netWork.netWork.WebSignData;
import com.quicklyack.constant.FinalConstant;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.nordarel.view.MyElasticScrollView;
import com.nordarel.wheel.widget.SildingFinishLayout;
import com.nordarel.xinxuan.R;

import org.json.JSONObject;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.ViewInject;
import org.kymjs.aframe.ui.activity.BaseActivity;
import org.kymjs.aframe.utils.SystemTool;

public class TaoCompensateWebActivity extends BaseActivity {
    private final String TAG = "TaoCompensateWebActivity";
    @BindView(id = R.id.wan_beautiful_web_back, click = true)
    private RelativeLayout back;
    @BindView(id = R.id.tao_web_share_rly111, click = true)
    private RelativeLayout shareBt;
    /**
     * Not bound from the layout: it is created in initWebview, so it stays null until then, which
     * is why webReload checks it.
     */
    private WebView docDetWeb;
    @BindView(id = R.id.wan_beautifu_linearlayout3, click = true)
    private LinearLayout contentWeb;
    @BindView(id = R.id.wan_beautifu_web_det_scrollview3, click = true)
    private MyElasticScrollView scollwebView;
    private String shareUrl = "";
    private BaseWebViewClientMessage baseWebViewClientMessage;
    private LinearLayout nowifiLy;
    private Button refreshBt;
    public JSONObject obj_http;
    private TaoCompensateWebActivity mContex;
    public Dialog dialog = null;

    @Override
    public void setRootView() {
        setContentView(R.layout.acty_tao_compensate_web);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before anything else, because the WebView client, the WebView and the network checks
        // all use this activity as their context.
        mContex = this;

        nowifiLy = (LinearLayout) findViewById(R.id.no_wifi_ly1);
        refreshBt = (Button) findViewById(R.id.refresh_bt);
        // Hands the container that will hold the WebView to the scroll view before the WebView is
        // added to it.
        scollwebView.GetLinearLayout(contentWeb);
        // Must be created before initWebview, which installs it as the WebView client, and
        // initWebview must run before LodUrl1, which needs docDetWeb.
        baseWebViewClientMessage = new BaseWebViewClientMessage(mContex);
        initWebview();
        LodUrl1(FinalConstant.COMPENSTATE);

        scollwebView.setonRefreshListener(new MyElasticScrollView.OnRefreshListener1() {
            @Override
            public void onRefresh() {
                webReload();
            }
        });

        ((SildingFinishLayout) findViewById(R.id.sildingFinishLayout)).setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {

            @Override
            public void onSildingFinish() {
                finish();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();

        MobclickAgent.onResume(this);
        StatService.onResume(this);
        TCAgent.onResume(this);
        // Checked on every resume, so the no-network panel follows connectivity changes made while
        // the screen was in the background.
        if (SystemTool.checkNet(mContex)) {
            nowifiLy.setVisibility(View.GONE);
        } else {
            nowifiLy.setVisibility(View.VISIBLE);
        }

        // Registered again on each resume; the new listener replaces the previous one instead of
        // being added to it.
        refreshBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseWebViewClientMessage.startLoading();
                // Keeps the loading indicator up for 2000 ms (onTick does nothing), then re-checks
                // the network; both branches stop the indicator before either reloading the page
                // or showing the panel and a toast.
                new CountDownTimer(2000, 1000) {

                    // 计时过程
                    @Override
                    public void onTick(long l) {
                    }

                    @Override
                    public void onFinish() {
                        if (SystemTool.checkNet(mContex)) {
                            nowifiLy.setVisibility(View.GONE);
                            baseWebViewClientMessage.stopLoading();
                            LodUrl1(FinalConstant.COMPENSTATE);
                        } else {
                            baseWebViewClientMessage.stopLoading();
                            nowifiLy.setVisibility(View.VISIBLE);
                            ViewInject.toast("网络连接失败");
                        }
                    }
                }.start();

            }
        });
    }

    //=====点击手机回退按钮的操作
    @SuppressLint("NewApi")
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super so that the slide-right exit animation applies to the finishing
        // activity; 0 means no enter animation.
        overridePendingTransition(0, R.anim.base_slide_right_out);
    }


    //初始化webView
    public void initWebview() {
        // JavaScript and wide viewport are enabled, the WebView fills its container's height, and
        // it is added to contentWeb, which is the view the scroll view was given.
        docDetWeb = new WebView(mContex);
        docDetWeb.getSettings().setJavaScriptEnabled(true);
        docDetWeb.getSettings().setUseWideViewPort(true);
        docDetWeb.setWebViewClient(baseWebViewClientMessage);
        docDetWeb.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        contentWeb.addView(docDetWeb);
    }

    //-----数据返回后结束刷新
    protected void OnReceiveData(String result1) {
        scollwebView.onRefreshComplete();
    }


    //---webview的刷新操作
    public void webReload() {
        if (null != docDetWeb) {
            baseWebViewClientMessage.startLoading();
            docDetWeb.reload();
        }
    }

    //==动态添加头链接数据
    public void LodUrl1(String url) {
        baseWebViewClientMessage.startLoading();
        // The signed address and its headers are passed together to loadUrl, so the headers are
        // sent with the first request for the page.
        WebSignData object = SignUtils.getAddressAndHead(url);
        docDetWeb.loadUrl(object.getUrl(), object.getHttpHeaders());
    }

    @SuppressLint("NewApi")
    @Override
    public void widgetClick(View v) {
        // Receives clicks from the @BindView fields marked click = true; the ids of the content
        // layout and the scroll view reach the switch but match no case.
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.wan_beautiful_web_back://返回按钮
                onBackPressed();
                break;

            case R.id.tao_web_share_rly111:
                //分享
                setShare();
                break;
        }
    }


    private void setShare() {
        // The share content and action are set first; the per-platform texts and thumbnails are
        // then set on the share board listener the view returns.
        BaseShareView baseShareView=new BaseShareView(mContex);
        baseShareView.setShareContent("乐颜先行赔付保障").ShareAction();
        baseShareView.getShareBoardlistener()
                .setSinaText("乐颜推出整形先行赔付保障：整形失败乐颜先行赔付。点击查询：http://m.company.example/tao/compensate/ 分享自@乐颜微整形APP")
                .setSinaThumb(new UMImage(mContex, R.drawable.weibo_share_peifu_xiao))
                .setSmsText("乐颜推出整形先行赔付保障：整形失败乐颜先行赔付。 http://m.company.example/tao/compensate/")
                .setTencentUrl(shareUrl)
                .setTencentTitle("乐颜先行赔付保障")
                .setTencentThumb(new UMImage(mContex, R.drawable.weibo_share_peifu)) //缩略图
                .setTencentDescription("乐颜推出整形先行赔付保障：整形失败乐颜先行赔付。")
                .setTencentText("乐颜推出整形先行赔付保障：整形失败乐颜先行赔付。")
                .getUmShareListener().setOnShareResultClickListener(new MyUMShareListener.OnShareResultClickListener() {
            @Override
            public void onShareResultClick(SHARE_MEDIA share_media) {
                // A success toast is shown for every platform except SMS.
                if (!share_media.equals(SHARE_MEDIA.SMS)) {
                    Toast.makeText(mContex, " 分享成功啦", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onShareErrorClick(SHARE_MEDIA share_media, Throwable throwable) {

            }
        });


    }


    @Override
//分享完成后执行的方法
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to UMShareAPI so that the share SDK can finish its flow and call
        // the share listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume so each analytics agent gets a matching pause for every resume.
        MobclickAgent.onPause(this);

        StatService.onPause(this);
        TCAgent.onPause(this);
    }

}
