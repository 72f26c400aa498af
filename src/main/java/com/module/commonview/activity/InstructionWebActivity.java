/*
 * Shows one of several explanation pages in a WebView, choosing the page address and title from
 * the "type" intent extra and loading a signed form of the address through LodUrl1. Links tapped
 * in the page pass through BaseWebViewClientMessage. Its outside-type callback sends links
 * starting with "type" either to newShowWebde (when type is "9") or to the client's own detail
 * handler, and sends all other links to WebUrlTypeUtil. Its otherJump callback sends links to
 * showWebDetail. newShowWebde maps known site paths to native screens by taking the first number
 * after the path, and opens anything else in a generic web screen. setWebType must run before
 * initWebview, because the WebView attaches the client it creates, and both must run before any
 * load.
 */
package com.module.commonview.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.baidu.mobstat.StatService;
import com.module.commonview.view.CommonTopBar;
import com.module.commonview.view.webclient.BaseWebViewClientCallback;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.commonview.view.webclient.WebViewTypeOutside;
import com.module.community.controller.activity.SlidePicTitieWebActivity;
import com.module.doctor.controller.activity.DoctorDetailsActivity592;
import com.module.doctor.controller.activity.HosDetailActivity;
import com.module.home.controller.activity.ZhuanTiWebActivity;
import com.module.other.netWork.SignUtils;
import com.module.other.netWork.netWork.WebSignData;
import com.quicklyack.constant.FinalConstant;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.util.ParserPagramsForWebUrl;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.view.MyElasticScrollView1;
import com.nordarel.xinxuan.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.ViewInject;
import org.kymjs.aframe.ui.activity.BaseActivity;

/**
 * 说明界面
 *
 */
public class InstructionWebActivity extends BaseActivity {
    private final String TAG = "InstructionWebActivity";


    /**
     * TOOL BAR
     */
    @BindView(id = R.id.instruction_web_top)
    private CommonTopBar mTop;
    @BindView(id = R.id.instruction_linearlayout3, click = true)
    private LinearLayout contentWeb;// 容器
    /**
     * Built in initWebview rather than bound from the layout, then added to contentWeb; it stays
     * null until then, which webReload checks for.
     */
    private WebView docDetWeb;
    @BindView(id = R.id.instruction_web_det_scrollview3, click = true)
    private MyElasticScrollView1 scollwebView;// 刷新
    /**
     * Query parameters of the last link parsed by showWebDetail; its "type" key decides whether
     * the call dialog opens.
     */
    public JSONObject obj_http;
    private String uid;

    /**
     * The "type" extra: it selects the page in onCreate and, when it is "9", sends "type" links to
     * newShowWebde.
     */
    private String type;
    private InstructionWebActivity mContex;
    private String mTyUrl;
    private BaseWebViewClientMessage baseWebViewClientMessage;

    @Override
    public void setRootView() {
        setContentView(R.layout.web_acty_instruction);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContex = this;
        uid = Utils.getUid();
        type = getIntent().getStringExtra("type");
        // Gives the scroll view the container that will hold the WebView added in initWebview.
        scollwebView.GetLinearLayout(contentWeb);
        // Order matters: setWebType creates the client that initWebview attaches, and LodUrl1
        // needs docDetWeb to exist already.
        setWebType();
        initWebview();
        // Types "1" to "9" each pick a fixed address constant and title; for example "7" loads
        // GAITUI under the change-and-refund rules title.
        if (type.equals("1")) {
            LodUrl1(FinalConstant.POINTS_DETAIL);
            mTop.setCenterText("颜值币明细");
        } else if (type.equals("2")) {
            LodUrl1(FinalConstant.POINTS_SHENGIMG);
            mTop.setCenterText("颜值币说明");
        } else if (type.equals("3")) {
            LodUrl1(FinalConstant.EXP_DETAIL);
            mTop.setCenterText("经验值明细");
        } else if (type.equals("4")) {
            LodUrl1(FinalConstant.JINGYAN_EXP);
            mTop.setCenterText("经验值说明");
        } else if (type.equals("5")) {
            LodUrl1(FinalConstant.YUYUE_LIUCHENG);
            mTop.setCenterText("预订流程");
        } else if (type.equals("6")) {
            LodUrl1(FinalConstant.TAO_SERVICE_DETAIL);
            mTop.setCenterText("优颜服务");
        } else if (type.equals("7")) {//改退规则
            LodUrl1(FinalConstant.GAITUI);
            mTop.setCenterText("改退规则");
        } else if (type.equals("8")) {//银行卡限额
            LodUrl1(FinalConstant.BANK_ZHIFU_LIMIT);
            mTop.setCenterText("银行卡限额");
        } else if (type.equals("9")) {//约名医
            LodUrl1(FinalConstant.MINGYI_MORE);
            mTop.setCenterText("约名医");
        }
        else {
            // Any other type value is used as a path: it is appended after the base address and
            // FinalConstant.VER, and the page gets the fee explanation title.
            LodUrl1("https://xin.beautyapp.example/" + FinalConstant.VER + type);
            mTop.setCenterText("费用说明");
        }
    }

    /**
     * 设置web类型
     */
    private void setWebType() {

        baseWebViewClientMessage = new BaseWebViewClientMessage(mContex);
        baseWebViewClientMessage.setTypeOutside(true);
        baseWebViewClientMessage.setWebViewTypeOutside(new WebViewTypeOutside() {
            @Override
            public void typeOutside(WebView view, String url) {
                // Links starting with "type" are handled inside the app: on the type 9 page they
                // go to newShowWebde, otherwise the client parses them itself; all other links go
                // to WebUrlTypeUtil with "0" as source and object id.
                if (url.startsWith("type")) {
                    if (type.equals("9")) {
                        newShowWebde(url);
                    }else{
                        baseWebViewClientMessage.showWebDetail(url);
                    }
                } else {
                    //来自于我们自身
                    WebUrlTypeUtil.getInstance(mContex).urlToApp(url, "0", "0", mTyUrl);
                }

            }

        });
        // Links the client does not route itself come back here and go through showWebDetail,
        // which may also open the call dialog.
        baseWebViewClientMessage.setBaseWebViewClientCallback(new BaseWebViewClientCallback() {
            @Override
            public void otherJump(String url) {
                showWebDetail(url);

            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initWebview() {

        docDetWeb = new WebView(mContex);
        docDetWeb.getSettings().setJavaScriptEnabled(true);
        docDetWeb.getSettings().setUseWideViewPort(true);
        docDetWeb.setWebViewClient(baseWebViewClientMessage);
        // Wrap-content size lets the WebView's height follow the page inside contentWeb.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        docDetWeb.setLayoutParams(layoutParams);
        contentWeb.addView(docDetWeb);
    }

    protected void OnReceiveData(String result) {
        // Only ends the refresh state of the scroll view; result is not read.
        scollwebView.onRefreshComplete();
    }

    public void webReload() {
        // Reloads the current page; does nothing before initWebview has run.
        if (docDetWeb != null) {
            docDetWeb.reload();
        }
    }

    /**
     * 解析链接参数并跳转，type为535时弹出拨号框
     */
    public void showWebDetail(String urlStr) {
        try {
            // Parses the link's query parameters into a JSONObject kept in obj_http.
            ParserPagramsForWebUrl pagramsForUrl = new ParserPagramsForWebUrl();
            pagramsForUrl.parserPagrms(urlStr);
            obj_http = pagramsForUrl.jsonObject;

            // The jump comes first, so a type 535 link both opens a page and then shows the call
            // dialog; if the link has no "type" key, getString throws JSONException, which is
            // caught after the jump has already started.
            newShowWebde(urlStr);
            if (obj_http.getString("type").equals("535")) {
                showDialog();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据链接跳转到对应页面
     *
     * @param url
     */
    void newShowWebde(String url) {
        // An empty link opens nothing. Otherwise the branches are checked in this order and the
        // first matching path wins; for example a link containing the post path followed by "88/"
        // opens DiariesAndPostsActivity with a postinfo address for id 88 and qid "88".
        if (url.length() > 0) {
            if (url.contains("http://m.beautyapp.example/tao/")) {
                // The id is the first run of digits after the detail path prefix.
                String id = getFirstNum(url, "http://m.beautyapp.example/tao/");
                // TaoDetailActivity gets the id, with source and objid fixed to "0".
                Intent it = new Intent();
                it.putExtra("id", id);
                it.putExtra("source", "0");
                it.putExtra("objid", "0");
                it.setClass(mContex, TaoDetailActivity.class);
                startActivity(it);
            } else if (url.contains("http://m.beautyapp.example/c/")) {
                String id = getFirstNum(url, "http://m.beautyapp.example/c/");
                // Builds the app's share-info page address from the id; the post and ask branches
                // below differ only in using postinfo and askinfo.
                String pageUrl = "https://xin.beautyapp.example/" + FinalConstant.VER + "/forum/shareinfo/id/" + id + "/";
                Intent it = new Intent();
                it.setClass(mContex, DiariesAndPostsActivity.class);
                it.putExtra("url", pageUrl);
                it.putExtra("qid", id);
                startActivity(it);

            } else if (url.contains("http://m.beautyapp.example/p/")) {
                String id = getFirstNum(url, "http://m.beautyapp.example/p/");
                String pageUrl = "https://xin.beautyapp.example/" + FinalConstant.VER + "/forum/postinfo/id/" + id + "/";
                Intent it = new Intent();
                it.setClass(mContex, DiariesAndPostsActivity.class);
                it.putExtra("url", pageUrl);
                it.putExtra("qid", id);
                startActivity(it);
            } else if (url.contains("http://m.beautyapp.example/ask/")) {
                String id = getFirstNum(url, "http://m.beautyapp.example/ask/");
                String pageUrl = "https://xin.beautyapp.example/" + FinalConstant.VER + "/forum/askinfo/id/" + id + "/";
                Intent it = new Intent();
                it.setClass(mContex, DiariesAndPostsActivity.class);
                it.putExtra("url", pageUrl);
                it.putExtra("qid", id);
                startActivity(it);
            } else if (url.contains("http://m.beautyapp.example/tao_zt/")) {
                String id = getFirstNum(url, "http://m.beautyapp.example/tao_zt/");
                // Topic pages use a separate host and a fixed default title; the id is also passed
                // as ztid.
                String pageUrl = "http://user.beautyapp.example/home/taozt/id/" + id + "/";
                Intent it = new Intent();
                it.setClass(mContex, ZhuanTiWebActivity.class);
                it.putExtra("url", pageUrl);
                it.putExtra("title", "优颜医美");// 默认
                it.putExtra("ztid", id);
                startActivity(it);
            } else if (url.contains("http://m.beautyapp.example/hospital/")) {
                String hosid = getFirstNum(url, "http://m.beautyapp.example/hospital/");
                Intent it = new Intent();
                it.setClass(mContex, HosDetailActivity.class);
                it.putExtra("hosid", hosid);
                startActivity(it);
            } else if (url.contains("http://m.beautyapp.example/dr/")) {
                String docId = getFirstNum(url, "http://m.beautyapp.example/dr/");
                Intent it = new Intent();
                it.setClass(mContex, DoctorDetailsActivity592.class);
                it.putExtra("docId", docId);
                // Name and part id are left empty, so the doctor screen receives only the id.
                it.putExtra("docName", "");
                it.putExtra("partId", "");
                startActivity(it);
            } else if (url.contains("http://m.beautyapp.example/app/ym.")) {
                // Links under the app/ym. path go to the system with ACTION_VIEW, so whichever app
                // handles that address opens it.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);

            } else {// 其他H5
                // Any other link opens in the generic web screen, with "0" for the share title and
                // picture.
                Intent it = new Intent();
                it.setClass(mContex, SlidePicTitieWebActivity.class);
                it.putExtra("url", url);
                it.putExtra("shareTitle", "0");
                it.putExtra("sharePic", "0");
                startActivity(it);
            }
        }
    }

    public String getStringNum(String str) {
        // Removes every non-digit and joins what is left; for example "a1b2 c3" gives "123".
        // Unlike getFirstNum, it does not stop after the first run of digits.
        Pattern p = Pattern.compile("[^0-9]");
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    // The first run of digits after prefix in url.
    private String getFirstNum(String url, String prefix) {
        // Searches only the text after the first occurrence of prefix; for example
        // "…/tao/1234.html?x=5" leaves "1234.html?x=5" and gives "1234". If there are no digits,
        // the result is an empty string. Callers check contains(prefix) first, so indexOf does not
        // return -1 here.
        Matcher m = Pattern.compile("[0-9]+").matcher(url.substring(url.indexOf(prefix) + prefix.length()));
        return m.find() ? m.group() : "";
    }

    /**
     * 弹出是否拨号dialog
     */
    void showDialog() {

        // Platform dialog asking whether to call the service number; the positive button places
        // the call directly with ACTION_CALL.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mContex);
        builder.setMessage("     拨打" + "400-000-0000？");

        builder.setPositiveButton("拨打",
                new android.app.AlertDialog.OnClickListener() {

                    @SuppressLint("MissingPermission")
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ViewInject.toast("正在拨打中·····");
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "4000000000"));
                        // ACTION_CALL throws a SecurityException when the call permission is not
                        // granted; the catch only prints the failure.
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        // Cancel does nothing beyond the dialog closing itself.
        builder.setNegativeButton("取消",
                new android.app.AlertDialog.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        builder.create().show();
    }

    /**
     * 加载签名后的链接
     */
    public void LodUrl1(String url) {
        // SignUtils returns the final address and the HTTP headers for it, and loadUrl receives
        // both together.
        WebSignData sign = SignUtils.getAddressAndHead(url);
        docDetWeb.loadUrl(sign.getUrl(), sign.getHttpHeaders());
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reads uid again on every resume, then reports the resume to the three analytics agents;
        // onPause reports the matching pause to the same three.
        uid = Utils.getUid();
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
