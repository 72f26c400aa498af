/*
 * Shows a ranking web page in a WebView built in code, sized from saved screen dimensions and the
 * measured title bar, and turns taps on its links into app navigation. onCreate measures the title
 * bar and status bar, prefixes the link extra with the site root and API version, then creates and
 * loads the WebView, so the sizes must be known before initWebview runs. MyWebViewClientMessage
 * intercepts every navigation: links starting with "type" are parsed by showWebDetail, which
 * dispatches on the type code to doctor, hospital, diary, topic, chat, profile, product and rules
 * screens. Further rank pages stay in this WebView and all other links go to WebUrlTypeUtil, while
 * a LoadingProgress dialog runs from each explicit load until a page finishes.
 */
package com.module.my.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.module.commonview.PageJumpManager;
import com.module.commonview.activity.DiariesAndPostsActivity;
import com.module.commonview.activity.TaoDetailActivity;
import com.module.commonview.module.bean.ChatParmarsData;
import com.module.commonview.view.CommonTopBar;
import com.module.community.controller.activity.PersonCenterActivity641;
import com.module.community.controller.activity.SlidePicTitieWebActivity;
import com.module.doctor.controller.activity.DoctorDetailsActivity592;
import com.module.doctor.controller.activity.HosDetailActivity;
import com.module.home.controller.activity.ZhuanTiWebActivity;
import com.module.home.view.LoadingProgress;
import com.quicklyack.constant.FinalConstant;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.util.Cfg;
import com.nordarel.util.ParserPagramsForWebUrl;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.util.WriteNoteManager;
import com.nordarel.view.BaoxianPopWindow;
import com.nordarel.view.EditExitDialog;
import com.nordarel.xinxuan.R;

import java.net.URLDecoder;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.activity.BaseActivity;

public class WebPaiMingActivity extends BaseActivity {
    private Activity mContex;

    @BindView(id = R.id.basic_web_top)
    private CommonTopBar mTop;

    @BindView(id = R.id.all_content)
    private LinearLayout contentLy;
    @BindView(id = R.id.title_bar_rly)
    private RelativeLayout biaoView;
    @BindView(id = R.id.wan_beautifu_linearlayout3, click = true)
    private LinearLayout contentWeb;
    private WebView docDetWeb;
    public JSONObject obj_http;

    private String mTyUrl;
    private String uid;
    private String url;
    private String title;
    private String city;
    /**
     * Started by LodUrl1 and webReload and stopped in onPageFinished.
     */
    private LoadingProgress mDialog;

    /**
     * Measured title bar height in pixels, combined with statusBarHeight to size the WebView.
     */
    private int bTheight;
    private int statusBarHeight;
    /**
     * Screen height and width read from saved settings; both default to 0 when nothing was saved.
     */
    private int windowsH;
    private int windowsW;

    private final String TAG = "WebPaiMingActivity";


    @Override
    public void setRootView() {
        setContentView(R.layout.acty_peifu_basic_web);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContex = this;

        mDialog = new LoadingProgress(mContex);
        // Must be created here because the type 5983 branch of showWebDetail uses it to open the
        // chat screen.
        pageJumpManager = new PageJumpManager(mContex);

        windowsH = Cfg.loadInt(mContex, "windowsHight", 0);
        windowsW = Cfg.loadInt(mContex, "windowsWight", 0);
        // Specs of size 0 in UNSPECIFIED mode let the title bar report its natural height before
        // any layout pass has measured it.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        //重新测量

        biaoView.measure(w, h);
        bTheight = biaoView.getMeasuredHeight();
        Rect rectangle = new Rect();
        Window window = getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        // The top of the window's visible frame is taken as the status bar height.
        statusBarHeight = rectangle.top;

        // 获取参数
        Intent intent = getIntent();

        url = intent.getStringExtra("link");
        title = intent.getStringExtra("title");
        city = intent.getStringExtra("city");
        // The link extra is a path appended after the site root and FinalConstant.VER; a missing
        // extra becomes the text "null".
        url = "https://www.app.example/" + FinalConstant.VER + url;

        mTop.setCenterText(title);

        // initWebview reads bTheight, statusBarHeight and windowsH, so it must follow the
        // measurements above, and LodUrl1 needs the WebView that initWebview creates.
        initWebview();
        LodUrl1(url);

        mTop.setLeftViewClickListener(new CommonTopBar.ClickCallBack() {

            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, R.anim.base_slide_right_out);
    }

    public void initWebview() {
        docDetWeb = new WebView(mContex);
        docDetWeb.getSettings().setJavaScriptEnabled(true);
        docDetWeb.getSettings().setUseWideViewPort(true);
        docDetWeb.setWebViewClient(new MyWebViewClientMessage());

        LinearLayout.LayoutParams re = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        docDetWeb.setLayoutParams(re);

        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) docDetWeb.getLayoutParams(); //取控件当前的布局参数

        // The WebView height is the saved window height minus the title bar, twice the status bar
        // and 60 more pixels. With windowsH 1920, bTheight 150 and statusBarHeight 75, bian is 150
        // + 150 + 60 = 360 and the height becomes 1560.
        int bian = bTheight + statusBarHeight * 2 + 60;
        linearParams.height = windowsH - bian;
        linearParams.weight = windowsW;
        docDetWeb.setLayoutParams(linearParams);

        contentWeb.addView(docDetWeb);
    }

    protected void OnReceiveData(String result) {
    }

    /**
     * webview reload
     */
    public void webReload() {
        // Does nothing before initWebview has run; otherwise it shows the loading dialog, which
        // onPageFinished stops.
        if (docDetWeb != null) {
            mDialog.startLoading();
            docDetWeb.reload();
        }
    }

    /**
     * 解析返回的H5 页面的url 判断具体
     *
     * @param url 根据具体的接口类型判断页面跳转
     */
    private BaoxianPopWindow baoxianPop;
    /**
     * Created in onCreate; used only by the chat branch of showWebDetail.
     */
    private PageJumpManager pageJumpManager;

    /**
     * Parses a link that starts with "type" into obj_http and tests its type against each code in
     * turn. The tests are separate ifs, but a type string can equal only one code, so at most one
     * branch acts. Branches with their own try swallow any failure there. In the others a missing
     * key throws JSONException to the outer catch, which ends the dispatch.
     */
    public void showWebDetail(String url) {
        ParserPagramsForWebUrl ppfw;
        try {
            ppfw = new ParserPagramsForWebUrl();

            ppfw.parserPagrms(url);
            obj_http = ppfw.jsonObject;

            // Type 1 opens doctor details for the given id, with an empty name and part id.
            if (obj_http.getString("type").equals("1")) {
                try {
                    String id = obj_http.getString("id");

                    Intent intent = new Intent();
                    intent.setClass(mContex, DoctorDetailsActivity592.class);

                    intent.putExtra("docId", id);
                    intent.putExtra("docName", "");
                    intent.putExtra("partId", "");
                    startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // Type 6 opens the diary and post screen; its link is a path that gets the same site
            // prefix as the page address.
            if (obj_http.getString("type").equals("6")) {
                String link_raiders = obj_http.getString("link");
                String id = obj_http.getString("id");
                Intent zhuanti = new Intent();
                zhuanti.setClass(mContex, DiariesAndPostsActivity.class);
                zhuanti.putExtra("url", "https://www.app.example/" + FinalConstant.VER + link_raiders);
                zhuanti.putExtra("qid", id);
                startActivity(zhuanti);
            }

            // Type 999 passes the link unchanged, with "0" for the share title and the share
            // picture.
            if (obj_http.getString("type").equals("999")) {
                String id = obj_http.getString("link");

                Intent intent = new Intent();
                intent.setClass(mContex, SlidePicTitieWebActivity.class);

                intent.putExtra("url", id);
                intent.putExtra("shareTitle", "0");
                intent.putExtra("sharePic", "0");
                startActivity(intent);
            }

            // Type 511 reads the hospital id from the hosid key instead of id.
            if (obj_http.getString("type").equals("511")) {

                try {
                    String hosId = obj_http.getString("hosid");

                    Intent intent = new Intent();
                    intent.setClass(mContex, HosDetailActivity.class);

                    intent.putExtra("hosid", hosId);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Type 5981 reacts only when the user is not logged in, by offering the login dialog.
            if (obj_http.getString("type").equals("5981")) {
                String agema = obj_http.getString("id");

                String uid = Utils.getUid();

                if (Utils.isLogin()) {

                } else {
                    showDialogExitEdit();

                }
            }
            if (obj_http.getString("type").equals("5982")) {

            }
            // 私信
            if (obj_http.getString("type").equals("5983")) {
                // Type 5983 opens a chat with the id as the direct id and "0" for every object and
                // class field.
                String artId = obj_http.getString("id");

                ChatParmarsData parmars = new ChatParmarsData.ChatParmarsBuilder()
                        .setDirectId(artId)
                        .setObjId("0")
                        .setObjType("0")
                        .setYmClass("0")
                        .setYmId("0")
                        .build();

                pageJumpManager.jumpToChatBaseActivity(parmars);
            }

            // Type 431 opens a user's personal center for the given id.
            if (obj_http.getString("type").equals("431")) {
                try {
                    String id = obj_http.getString("id");

                    Intent intent = new Intent();
                    intent.setClass(mContex, PersonCenterActivity641.class);

                    intent.putExtra("id", id);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (obj_http.getString("type").equals("1000")) {
                try {

                    String zhuantiurl = obj_http.getString("link");
                    String title = obj_http.getString("title");
                    // The title arrives URL-encoded and is decoded as UTF-8 before it is passed
                    // on; a decoding failure is caught with the rest of this branch.
                    title = URLDecoder.decode(title, "utf-8");
                    String ztid = obj_http.getString("id");

                    Intent intent = new Intent();
                    intent.setClass(mContex, ZhuanTiWebActivity.class);
                    intent.putExtra("url", zhuantiurl);
                    intent.putExtra("title", title);
                    intent.putExtra("ztid", ztid);

                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (obj_http.getString("type").equals("418")) {
                try {
                    String taoid = obj_http.getString("id");

                    Intent intent = new Intent();
                    intent.putExtra("id", taoid);
                    // Type 418 opens product details with source "10" and object id "0".
                    intent.putExtra("source", "10");
                    intent.putExtra("objid", "0");

                    intent.setClass(mContex, TaoDetailActivity.class);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (obj_http.getString("type").equals("432")) {

                String uid = Utils.getUid();

                // Type 432 needs a logged-in user with a bound phone. A user who is not logged in
                // is sent to login, a logged-in user without a bound phone is sent to phone
                // binding, and only a bound user reaches the write-note manager's ifAlert call.
                if (Utils.isLogin()) {
                    if (Utils.isBind()) {
                        WriteNoteManager mWriteNoteManager = WriteNoteManager.getInstance(mContex);
                        mWriteNoteManager.ifAlert(null);

                    } else {
                        Utils.jumpBindingPhone(mContex);
                    }
                } else {
                    Utils.jumpLogin(mContex);
                }
            }

            if (obj_http.getString("type").equals("6156")) {
                String boardtype = obj_http.getString("boardtype");

                // Overwrites the url field, which held the page address from onCreate, with the
                // ranking rules address; the loaded page's address stays in mTyUrl.
                url = FinalConstant.PAIHANGBANG_GUIZE;
                HashMap<String, Object> maps = new HashMap<String, Object>();
                maps.put("boardtype", boardtype);

                // The rules popup gets the board type as a request parameter and is centred over
                // the whole content layout.
                baoxianPop = new BaoxianPopWindow(mContex, url, maps);
                baoxianPop.showAtLocation(contentLy, Gravity.CENTER, 0, 0);

            }
            if (obj_http.getString("type").equals("6061")) {
                try {
                    String uid = Utils.getUid();

                    // Type 6061 is gated like 432, plus a stored hj_token that must be non-empty;
                    // the token defaults to empty when none was saved.
                    String hjToken = Cfg.loadStr(mContex, "hj_token", "");
                    if (Utils.isLogin()) {
                        if (Utils.isBind()) {
                            if (hjToken.length() > 0) {
                                String relateid = obj_http.getString("relateid");
                                String flag = obj_http.getString("flag");

                                Bundle extrasPlayer = new Bundle();
                                // flag must be an integer string, because Integer.parseInt
                                // otherwise throws NumberFormatException, which the inner catch
                                // handles.
                                extrasPlayer.putInt("type", Integer.parseInt(flag));
                                extrasPlayer.putString("sn", "");
                                extrasPlayer.putString("liveId", relateid);
                                extrasPlayer.putString("replayId", relateid);
                                extrasPlayer.putString("background", "");
                                extrasPlayer.putString("channel", "");
                                extrasPlayer.putString("usign", "");
                            }
                        } else {
                            Utils.jumpBindingPhone(mContex);
                        }
                    } else {
                        Utils.jumpLogin(mContex);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

    }

    /**
     * Dialog views kept as fields; each call to showDialogExitEdit replaces them with the views of
     * the new dialog.
     */
    Button cancelBt;
    Button trueBt11;
    TextView titleTv;

    /**
     * Asks the user to log in. Touches outside the dialog do not close it, and both buttons ignore
     * rapid repeat taps. Cancel only dismisses the dialog, while confirm dismisses it and then
     * opens login.
     */
    void showDialogExitEdit() {
        final EditExitDialog editDialog = new EditExitDialog(mContex, R.style.mystyle, R.layout.dialog_edit_exit);
        editDialog.setCanceledOnTouchOutside(false);
        editDialog.show();

        titleTv = (TextView) editDialog.findViewById(R.id.dialog_exit_content_tv);
        titleTv.setText("亲，您还没有登录哦~");

        cancelBt = (Button) editDialog.findViewById(R.id.cancel_btn1_edit);
        cancelBt.setText("取消");
        cancelBt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                editDialog.dismiss();
            }
        });
        trueBt11 = (Button) editDialog.findViewById(R.id.confirm_btn1_edit);
        trueBt11.setText("马上登录");
        trueBt11.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                editDialog.dismiss();
                //跳转登陆页面
                Utils.jumpLogin(mContex);
            }
        });
    }


    public void LodUrl1(String aaa) {
        mDialog.startLoading();
        // The address is kept so that shouldOverrideUrlLoading can pass it to WebUrlTypeUtil along
        // with each outside link.
        mTyUrl = aaa;
        docDetWeb.loadUrl(mTyUrl);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The analytics services are told the page resumed; onPause sends the matching pause
        // calls.
        MobclickAgent.onResume(this);// 友盟
        StatService.onResume(mContex);
        TCAgent.onResume(mContex);
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);// 友盟
        StatService.onPause(mContex);
        TCAgent.onPause(mContex);
    }

    public class MyWebViewClientMessage extends WebViewClient {
        public void onExceededDatabaseQuota(String url,
                                            String databaseIdentifier, long currentQuota,
                                            long estimatedDatabaseSize, long totalUsedQuota,
                                            WebStorage.QuotaUpdater quotaUpdater) {

            // Asks for twice the estimated size, so an estimate of 1,000,000 bytes requests a
            // quota of 2,000,000 bytes.
            quotaUpdater.updateQuota(estimatedDatabaseSize * 2);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // The "type" prefix is tested first; such links never load in the WebView and go to
            // showWebDetail instead.
            if (url.startsWith("type")) {
                showWebDetail(url);
            } else if (url.startsWith("https://www.app.example/" + FinalConstant.VER + "/rank/rank/")) {
                // Further rank pages and the city picker are loaded into this same WebView
                // explicitly, because returning true below cancels the WebView's own navigation.
                docDetWeb.loadUrl(url);

            } else if (url.startsWith("https://www.app.example/" + FinalConstant.VER + "/rank/choosecity/")) {
                docDetWeb.loadUrl(url);
            } else {

                // Any other link becomes app navigation, with "0", "0" and the current page
                // address as the extra arguments.
                WebUrlTypeUtil.getInstance(mContex).urlToApp(url, "0", "0", mTyUrl);
            }


            // Returning true in every case means the WebView never follows a link by itself; only
            // the explicit loadUrl calls above change the page.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Every finished page runs the refresh hook and stops the loading dialog, including
            // rank pages loaded from links.
            OnReceiveData("");
            mDialog.stopLoading();

            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view,
                                       SslErrorHandler handler, SslError error) {
            // 证书无效时中止加载
            handler.cancel();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        public void toProjectDetailActivity(String url) {

        }
    }
}
