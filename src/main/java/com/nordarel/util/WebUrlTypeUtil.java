/*
 * Turns a link into a native screen. urlToApp tests the string against an ordered chain of
 * substring checks and one strict host/path check, then launches the matching activity; anything
 * unmatched opens in a web view. The helpers below take ids and parameters out of the URL by
 * stripping the scheme and splitting on slashes, query marks, ampersands and equals signs, and
 * those values become intent extras. A few branches call a server API (scan payment, coupon claim)
 * and act only in its success callback. Every launch goes through the Context given to
 * getInstance, which is cast to Activity, so that context must be an Activity.
 */
package com.nordarel.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.module.base.api.BaseCallBackListener;
import com.module.commonview.PageJumpManager;
import com.module.commonview.activity.DiariesAndPostsActivity;
import com.module.commonview.activity.TaoDetailActivity;
import com.module.commonview.module.api.DaiJinJuanApi;
import com.module.commonview.module.bean.ShareWechat;
import com.module.commonview.module.bean.VideoShareData;
import com.module.community.controller.activity.PersonCenterActivity641;
import com.module.community.controller.activity.VideoListActivity;
import com.module.community.web.WebData;
import com.module.community.web.WebUtil;
import com.module.community.web.WebViewUrlLoading;
import com.module.doctor.controller.activity.DoctorDetailsActivity592;
import com.module.doctor.controller.activity.HosDetailActivity;
import com.module.doctor.model.api.SaoPayApi;
import com.module.home.controller.activity.ProjectDetailsActivity;
import com.module.home.controller.activity.YueMingYiActivity;
import com.module.home.controller.activity.ZhuanTiWebActivity;
import com.module.home.model.bean.SaozfData;
import com.module.my.controller.activity.CreditActivity;
import com.module.my.controller.activity.MyDaijinjuanActivity;
import com.module.my.controller.activity.QuanziDetailActivity;
import com.module.my.controller.activity.VideoPlayerActivity;
import com.module.my.view.orderpay.BalancePaymentActivity;
import com.module.my.view.orderpay.OrderMethodActivity594;
import com.module.my.view.orderpay.OrderZhiFuStatus1Activity;
import com.module.other.netWork.netWork.FinalConstant1;
import com.module.other.netWork.netWork.ServerData;
import com.module.shopping.controller.activity.ShoppingCartActivity;
import com.quicklyack.constant.FinalConstant;
import com.nordarel.view.EditExitDialog;
import com.nordarel.xinxuan.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.kymjs.aframe.ui.ViewInject;

/**
 * Holds one activity and its PageJumpManager, and routes URLs from that activity; build it with
 * getInstance, since both constructors are private.
 */
public class WebUrlTypeUtil {

    /**
     * The activity that starts every screen; the dispatcher casts it back to Activity for
     * startActivityForResult, and saoPay casts it to call finish.
     */
    private Context mContext;
    /**
     * Keeps the most recently built instance; getInstance overwrites it on every call.
     */
    private static WebUrlTypeUtil webUtils;
    /**
     * Built from the same activity in the constructor; only the cash-withdrawal branch uses it.
     */
    private PageJumpManager pageJumpManager;
    /**
     * The Activity cast runs here, so passing an application or service context throws
     * ClassCastException at construction rather than at navigation time.
     */
    private WebUrlTypeUtil(Context mContext) {
        this.mContext = mContext;
        pageJumpManager = new PageJumpManager((Activity) mContext);
    }

    /**
     * Leaves mContext and pageJumpManager null; getInstance never calls it.
     */
    private WebUrlTypeUtil(){

    }
    /**
     * Each call creates a new instance bound to the given context and replaces the stored one, so
     * the caller always gets an object tied to the activity it passes now, not to an earlier one.
     */
    public static WebUrlTypeUtil getInstance(Context context) {

        webUtils = new WebUrlTypeUtil(context);

        return webUtils;
    }

    /**
     * Passes "0" for both values, which the /tao/ branch treats as unset and replaces with values
     * parsed from the URL.
     */
    public void urlToApp(String urlStr) {
        urlToApp(urlStr, "0", "0");
    }

    public void urlToApp(String urlStr, String isAutoSend, String objid) {

        // Supplies no video map, an empty callId and no share data, so the mp4 branch falls back
        // to empty share strings.
        urlToApp(urlStr, null, "", isAutoSend, objid, null);
    }

    /**
     * referer Cfg保存
     */
    public void urlToApp(String urlStr,
                         String isAutoSend,
                         String objid,
                         String referer) {

        // Dispatches first and stores the referer afterwards, under the key "referer" through
        // Cfg.saveStr.
        urlToApp(urlStr, null, "", isAutoSend, objid, null);
        Cfg.saveStr(mContext, "referer", referer);
    }


    public void urlToApp(String urlStr,
                         Map<String, String> simpleVideoBeanMap,
                         String callId,
                         String isAutoSend,
                         String objid
    ) {

        // Forwards with no share data; only the mp4 branch reads taoShareData.
        urlToApp(urlStr,
                simpleVideoBeanMap,
                callId,
                isAutoSend,
                objid,
                null);
    }


    public void urlToApp(String urlStr,
                         String isAutoSend,
                         String objid,
                         VideoShareData taoShareData
    ) {

        // Used when a video link carries share data; that data reaches only the player screen or
        // the non-wifi dialog.
        urlToApp(urlStr,
                null,
                "",
                isAutoSend,
                objid,
                taoShareData);
    }

    public void urlToApp(String urlStr,
                         Map<String, String> simpleVideoBeanMap,
                         String callId,
                         String isAutoSend,
                         String objid,
                         VideoShareData taoShareData

    ) {
        // The branches are tested top to bottom and the first match wins. Most tests are plain
        // substring checks, so a pattern that appears anywhere in the string, including inside a
        // query, selects that branch.
        Log.e("shipinurl", "urlStr 33333 === " + urlStr);
        if (urlStr.contains("m.site.example/tao/")) {

            // For a URL of the form host/tao/123/?u=45 the id is "123" and getTwogNum gives u =
            // "45". For host/tao/123.html?u=45 the id is also "123", but the query is in segment 2
            // rather than 3, so u stays "0".
            String idStr = getStringNum(urlStr);
            String u = "0";
            if (urlStr.contains("?")) {
                u = getTwogNum(urlStr);
            }

            // Only the first character of u becomes the source: with u = "45", source is "4" and
            // objid is "45". A caller value overrides these unless it is empty or "0".
            String substring = u.charAt(0) + "";
            if (TextUtils.isEmpty(isAutoSend) || isAutoSend.equals("0")) {
                isAutoSend = substring;
            }

            if (TextUtils.isEmpty(objid) || objid.equals("0")) {
                objid = u;
            }

            Log.e(TAG, "objid == " + objid);
            Log.e(TAG, "source == " + isAutoSend);

            Intent intent = new Intent();
            intent.putExtra("id", idStr);
            intent.putExtra("source", isAutoSend);
            intent.putExtra("objid", objid);
            intent.putExtra("url", urlStr);
            intent.putExtra("u", u);
            // The "isAutoSend" extra is always the fixed "4", while the derived value travels
            // under "source".
            intent.putExtra("isAutoSend", "4");
            intent.setClass(mContext, TaoDetailActivity.class);
            ((Activity) mContext).startActivityForResult(intent, 13);

        } else if (urlStr.contains("m.site.example/c/")) {

            // The numeric id is rebuilt into a shareinfo URL under the FinalConstant.VER path.
            // This branch alone adds is_new = 1, and request code 10 comes back to the hosting
            // activity's onActivityResult.
            String idStr = getStringNum(urlStr);

            String url = "https://xin.site.example/" + FinalConstant.VER + "/forum/shareinfo/id/" + idStr + "/";
            Intent intent = new Intent();
            intent.setClass(mContext, DiariesAndPostsActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("qid", idStr);
            intent.putExtra("is_new", 1);

            ((Activity) mContext).startActivityForResult(intent, 10);

        } else if (urlStr.contains("m.site.example/article/")) {

            // The article, p and case branches all build the same postinfo URL and differ only in
            // the path they match; the ask branch below uses askinfo instead.
            String idStr = getStringNum(urlStr);
            String url = "https://xin.site.example/" + FinalConstant.VER + "/forum/postinfo/id/" + idStr + "/";
            Intent intent = new Intent();
            intent.setClass(mContext, DiariesAndPostsActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("qid", idStr);
            ((Activity) mContext).startActivityForResult(intent, 10);

        } else if (urlStr.contains("m.site.example/p/")) {

            String idStr = getStringNum(urlStr);
            String url = "https://xin.site.example/" + FinalConstant.VER + "/forum/postinfo/id/" + idStr + "/";
            Intent intent = new Intent();
            intent.setClass(mContext, DiariesAndPostsActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("qid", idStr);
            ((Activity) mContext).startActivityForResult(intent, 10);

        } else if (urlStr.contains("m.site.example/ask/")) {

            String idStr = getStringNum(urlStr);
            String url = "https://xin.site.example/" + FinalConstant.VER + "/forum/askinfo/id/" + idStr + "/";
            Intent intent = new Intent();
            intent.setClass(mContext, DiariesAndPostsActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("qid", idStr);
            ((Activity) mContext).startActivityForResult(intent, 10);

        } else if (urlStr.contains("m.site.example/case/")) {

            String idStr = getStringNum(urlStr);
            String url = "https://xin.site.example/" + FinalConstant.VER + "/forum/postinfo/id/" + idStr + "/";
            Intent intent = new Intent();
            intent.setClass(mContext, DiariesAndPostsActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("qid", idStr);
            ((Activity) mContext).startActivityForResult(intent, 10);

        } else if (urlStr.contains("m.site.example/tao_zt/")) {

            // getId takes the text before the first dot of the segment after the path name
            // ("88.html" gives "88"). The parameter map also carries that id under "ztid".
            String idStr = getId(urlStr);
            Map<String, String> map = getParamsArr(urlStr);
            Log.e(TAG, "paramsArr = " + map.toString());
            String zturl = "https://user.site.example/home/taozt/id/" + idStr + "/";
            Log.e(TAG, "专题详情url == " + zturl);

            // When the link is opened from ProjectDetailsActivity, its oneLabelId is added as a
            // partid segment before the query parameters.
            if (mContext instanceof ProjectDetailsActivity) {
                ProjectDetailsActivity projectDetailsActivity = (ProjectDetailsActivity) mContext;
                zturl = zturl + "partid/" + projectDetailsActivity.oneLabelId + "/";
            }

            // A source of "10" records the opening through Utils.ztrecordHttp, tagged with
            // "BBsDetail" plus objid.
            if (isAutoSend.equals("10")) {
                Utils.ztrecordHttp(mContext, "BBsDetail" + objid);
            }

            // Each parameter becomes a key segment and a value segment: host/tao_zt/88.html?a=1
            // gives the map {a=1, ztid=88} and a URL ending in id/88/a/1/ztid/88/. HashMap
            // iteration order is unspecified, so the order of these segments is not fixed.
            Set<Map.Entry<String, String>> entries = map.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                String key = entry.getKey();
                String value = entry.getValue();
                System.out.println(key + ":" + value);
                zturl = zturl + key + "/";
                zturl = zturl + value + "/";
            }

            Log.e(TAG, "zturl ==" + zturl);
            //点击 专题话题进入专题二级页
            Intent intent = new Intent(mContext, ZhuanTiWebActivity.class);
            intent.putExtra("url", zturl);
            intent.putExtra("title", "0");
            intent.putExtra("ztid", idStr);
            mContext.startActivity(intent);

        } else if (urlStr.contains("m.site.example/hospital/")) {

            // The hospital id is segment 2 after the scheme is stripped, with any .html and ?u=
            // part removed.
            String hosId = getStringNum(urlStr);

            Intent hosIntent = new Intent(mContext, HosDetailActivity.class);
            hosIntent.putExtra("hosid", hosId);
            mContext.startActivity(hosIntent);

        } else if (urlStr.contains("m.site.example/dr/")) {

            String params = "";
            // The query becomes a path string for the doctor screen, with ztid renamed to id:
            // host/dr/5.html?p=2 gives "p/2/id/5/", with segment order following the HashMap.
            Map<String, String> map = getParamsArr(urlStr);
            Set<Map.Entry<String, String>> entries = map.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                String key = entry.getKey();
                String value = entry.getValue();
                if ("ztid".equals(key)) {
                    key = "id";
                }
                System.out.println(key + ":" + value);
                params = params + key + "/";
                params = params + value + "/";
            }

            Intent intentDoc = new Intent();
            intentDoc.setClass(mContext, DoctorDetailsActivity592.class);
            intentDoc.putExtra("params", params);
            intentDoc.putExtra("docName", "");
            intentDoc.putExtra("partId", "");
            // Marks this entry with a fixed "3"; the /doctor/ branch below passes docId instead of
            // params and sets no such flag.
            intentDoc.putExtra("isAutoSend", "3");
            mContext.startActivity(intentDoc);

        } else if (urlStr.contains("m.site.example/mingyi/")) {

            Intent intentmYMY = new Intent();
            // The screen receives the whole original URL rather than a parsed id.
            intentmYMY.putExtra("url", urlStr);
            intentmYMY.setClass(mContext, YueMingYiActivity.class);
            mContext.startActivity(intentmYMY);

        } else if (urlStr.contains("m.site.example/fan/")) {

            // Removes the exact prefix for the matching scheme and then every slash, so a URL
            // ending in /fan/abc/ yields the name "abc".
            if (urlStr.contains("https")) {
                urlStr = urlStr.replace("https://m.site.example/fan/", "");
            } else {
                urlStr = urlStr.replace("http://m.site.example/fan/", "");
            }

            urlStr = urlStr.replace("/", "");
            Intent intentmFan = new Intent();
            intentmFan.putExtra("url_name", urlStr);
            intentmFan.setClass(mContext, QuanziDetailActivity.class);
            mContext.startActivity(intentmFan);

        } else if (urlStr.contains("m.site.example/shopingcart")) {

            // Opens the cart with no extras; anything after the matched text is ignored.
            Intent intentCart = new Intent(mContext, ShoppingCartActivity.class);
            mContext.startActivity(intentCart);

        } else if (isHostPath(urlStr, "www.site.example", "/api/duiba/duiba.php")) {

            // This is the only branch with a strict check: the scheme must be http or https, the
            // host must match exactly, ignoring case, and the path must start with the given
            // prefix. The user must be logged in and have a bound phone; otherwise the login or
            // binding screen opens instead.
            String uid = Utils.getUid();

            if (Utils.isLogin()) {

                if (Utils.isBind()) {

                    Intent intentCredit = new Intent();
                    intentCredit.setClass(mContext, CreditActivity.class);
                    intentCredit.putExtra("navColor", "#fafafa");
                    intentCredit.putExtra("titleColor", "#636a76");
                    // The uid is appended with "&", so the incoming URL is expected to already
                    // carry a query string.
                    intentCredit.putExtra("url", urlStr + "&uid=" + uid);
                    mContext.startActivity(intentCredit);

                } else {
                    Utils.jumpBindingPhone(mContext);
                }

            } else {

                Utils.jumpLogin(mContext);
            }

        } else if (urlStr.contains("javascript:getcoupons")) {

            // The coupon id comes from getStringNum. The claim uses the same login and then
            // phone-binding gate as the branch above.
            String idStr = getStringNum(urlStr);
            if (Utils.isLogin()) {

                if (Utils.isBind()) {

                    daijinjuanLingqu(idStr);

                } else {

                    Utils.jumpBindingPhone(mContext);

                }

            } else {

                Utils.jumpLogin(mContext);
            }

        } else if (urlStr.contains("user.site.example/marketing/pay/")) { //扫码支付弹框
            // Reads the segment after "id" and the one after "weikuan": a path ending in
            // /id/77/weikuan/1 gives "77" and "1", and either value is "0" when its name is
            // absent.
            String id_order = getSegmentationUrl(urlStr, "id");
            String weikuan = getSegmentationUrl(urlStr, "weikuan");
            saoPay(id_order, weikuan);
        } else if (urlStr.contains("user.site.example/marketing/index/")) { //-->尾款结算页
            Log.e(TAG, "urlStr === " + urlStr);
            // Appends the market constant from FinalConstant1 with "&", again assuming the URL
            // already has a query.
            String url = urlStr + "&market=" + FinalConstant1.NORDAREL_MARKET;
            Log.e(TAG, "尾款结算页url === " + url);
            Intent intenttel = new Intent(mContext, BalancePaymentActivity.class);
            intenttel.putExtra("url", url);
            intenttel.putExtra("title", "0");
            mContext.startActivity(intenttel);
        } else if (urlStr.contains("user.site.example/coupons/mmycoupons/")) {

            // Statistics reporting is wrapped so that a parse or reporting failure is only logged
            // and the navigation check below still runs.
            try {

                Log.e(TAG, "urlStr == " + urlStr);
                Uri uri = Uri.parse(urlStr);
                String eventName = uri.getQueryParameter("event_name");
                String eventOthers = uri.getQueryParameter("event_others");
                Log.e(TAG, "eventName == " + eventName);
                Log.e(TAG, "eventOthers == " + eventOthers);
                Utils.tongjiApp(mContext, eventName, "0", eventOthers, "");

            } catch (Exception e) {

                e.printStackTrace();
                Log.e(TAG, "e == " + e.toString());
            }

            Log.e(TAG, "Utils.isLoginAndBind(mContext) == " + Utils.isLoginAndBind(mContext));
            // The coupon list opens only when Utils.isLoginAndBind returns true; otherwise this
            // branch starts nothing itself.
            if (Utils.isLoginAndBind(mContext)) {

                Log.e(TAG, "跳转.....");
                Intent intent = new Intent(mContext, MyDaijinjuanActivity.class);
                mContext.startActivity(intent);
            }

        } else if (urlStr.contains("player.site.example/") && urlStr.contains(".mp4")) {

            // Both the player host and ".mp4" must appear. Share fields start as empty strings
            // with no ShareWechat, and they are filled only when share data was supplied.
            Log.e(TAG, "taoShareData === " + taoShareData);
            String shareTitle = "";
            String shareContent = "";
            String shareUrl = "";
            String shareImgUrl = "";
            ShareWechat shareWechat = null;
            if (taoShareData != null) {

                shareTitle = taoShareData.getTitle();
                shareContent = taoShareData.getContent();
                shareUrl = taoShareData.getUrl();
                shareImgUrl = taoShareData.getImg_weibo();
                shareWechat = taoShareData.getWechat();
            }

            // On wifi the player starts at once; on any other network the confirmation dialog
            // builds the same intent only after the user agrees.
            if (NetworkStatus.isWifi(mContext)) {//播放wifi

                Log.e(TAG, "urlStr === " + urlStr);
                Log.e(TAG, "shareTitle === " + shareTitle);
                Log.e(TAG, "shareContent === " + shareContent);
                Log.e(TAG, "shareUrl === " + shareUrl);
                Log.e(TAG, "shareImgUrl === " + shareImgUrl);
                Log.e(TAG, "objid === " + objid);

                Intent intentVideo = new Intent(mContext, VideoPlayerActivity.class);
                intentVideo.putExtra("is_network_video", true);
                intentVideo.putExtra("selectNum", urlStr);
                intentVideo.putExtra("shareTitle", shareTitle);
                intentVideo.putExtra("shareContent", shareContent);
                intentVideo.putExtra("shareUrl", shareUrl);
                intentVideo.putExtra("shareImgUrl", shareImgUrl);
                intentVideo.putExtra("objid", objid);

                Log.e(TAG,"wechat222 == " + shareWechat);
                // is_program becomes "1", with six wechat* strings added to the extras, only when
                // both the share data and its ShareWechat exist; otherwise it is "0".
                if (taoShareData != null && shareWechat != null) {

                    intentVideo.putExtra("is_program", "1");
                    Bundle bundle = new Bundle();
                    bundle.putString("wechatTitle", shareWechat.getTitle());
                    bundle.putString("wechatDescription", shareWechat.getDescription());
                    bundle.putString("wechatPath", shareWechat.getPath());
                    bundle.putString("wechatThumbImage", shareWechat.getThumbImage());
                    bundle.putString("wechatUserName", shareWechat.getUserName());
                    bundle.putString("wechatWebpageUrl", shareWechat.getWebpageUrl());

                    intentVideo.putExtras(bundle);

                } else {

                    intentVideo.putExtra("is_program", "0");
                }
                mContext.startActivity(intentVideo);

            } else {

                showDialogExitEdit3(urlStr, taoShareData, objid);
            }

        }else if(urlStr.contains("m.site.example/video")){

            // Both values are read as the segment after their name: a path ending in
            // /video/id/3/flag/1 gives id "3" and flag "1"; missing names give "0".
            String id = getSegmentationUrl(urlStr,"id");
            String flag = getSegmentationUrl(urlStr,"flag");
            Log.e(TAG, "id == " + id);
            Log.e(TAG, "flag == " + flag);

            Intent videoIntent = new Intent(mContext, VideoListActivity.class);
            videoIntent.putExtra("id", id);
            videoIntent.putExtra("flag", flag);
            mContext.startActivity(videoIntent);

        }else if (urlStr.contains("user.site.example/cash/cash/")) {//提现页面

            // Withdrawal pages go to PageJumpManager with the URL unchanged and a second argument
            // of "0".
            pageJumpManager.jumpToCashWebViewActivity(urlStr,"0");

        } else if (urlStr.contains("m.site.example/u/home/") || urlStr.contains("m.site.example/u/")) {

            Log.e(TAG, "urlStr === " + urlStr);

            // getStringNumOne joins every digit in the whole URL, so digits in the host or query
            // are merged into the user id along with those in the path.
            String PersonId = getStringNumOne(urlStr);
            Log.e(TAG, "sid === " + PersonId);
            Intent intent1 = new Intent(mContext, PersonCenterActivity641.class);
            intent1.putExtra("id", PersonId);
            mContext.startActivity(intent1);

        }else if(urlStr.contains("m.site.example/doctor/")){

            // Unlike the /dr/ branch, this passes a plain docId taken from segment 2.
            String docId = getStringNum(urlStr);
            Intent intentDoc = new Intent();
            intentDoc.setClass(mContext, DoctorDetailsActivity592.class);
            intentDoc.putExtra("docId", docId);
            intentDoc.putExtra("docName", "");
            intentDoc.putExtra("partId", "");
            mContext.startActivity(intentDoc);

        }else if(urlStr.contains("m.site.example/app/cooperation.php")){//合作申请

            // The cooperation page opens through an external ACTION_VIEW intent instead of the
            // in-app web screen.
            Intent launchBrowser = new Intent("android.intent.action.VIEW",Uri.parse(urlStr));
            mContext.startActivity(launchBrowser);

        } else if(urlStr.contains("m.site.example/taskcenter/")){

            // The incoming URL is ignored; a fixed task-hub path opens with its title and refresh
            // control shown.
            WebData data = new WebData("/task/taskhub/");
            data.setShowTitle(true);
            data.setShowRefresh(true);

            WebUtil.getInstance().startWebActivity(mContext,data);

        } else if (urlStr.startsWith("type")){

            // Strings starting with "type" are not web addresses and are handed to
            // WebViewUrlLoading as they are.
            WebViewUrlLoading.getInstance().showWebDetail(mContext,urlStr);

        } else { //url不符合规则

            // Any string that matched no rule above opens as an ordinary web page.
            WebUtil.getInstance().startWebActivity(mContext,urlStr);
        }


    }


    /**
     * Asks for confirmation before playing a network video off wifi, carrying the same URL, share
     * data and objid as the wifi path.
     */
    void showDialogExitEdit3(final String urlStr, final VideoShareData taoShareData, final String objid) {

        final EditExitDialog editDialog = new EditExitDialog(mContext, R.style.mystyle, R.layout.dialog_phone_zhuan);
        // Touching outside does not close the dialog, so the user has to pick one of the two
        // buttons.
        editDialog.setCanceledOnTouchOutside(false);
        editDialog.show();

        TextView title = editDialog.findViewById(R.id.dialog_exit_title_tv);
        title.setText("非wifi提示");

        TextView dialogMsg = editDialog.findViewById(R.id.dialog_exit_content_tv);
        dialogMsg.setText("您当前处于非wifi下，确定继续浏览该视频？");

        // TextView.setHeight takes pixels, so the message box is 50 px tall regardless of screen
        // density.
        dialogMsg.setHeight(50);

        Button btn1 = editDialog.findViewById(R.id.confirm_btn1_edit);
        btn1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Repeats the wifi branch's extraction and extras so the player receives the same
                // keys whichever path opens it.
                String shareTitle = "";
                String shareContent = "";
                String shareUrl = "";
                String shareImgUrl = "";
                ShareWechat shareWechat = null;
                if (taoShareData != null) {

                    shareTitle = taoShareData.getTitle();
                    shareContent = taoShareData.getContent();
                    shareUrl = taoShareData.getUrl();
                    shareImgUrl = taoShareData.getImg_weibo();
                    shareWechat = taoShareData.getWechat();
                }

                Intent intentVideo = new Intent(mContext, VideoPlayerActivity.class);
                intentVideo.putExtra("is_network_video", true);
                intentVideo.putExtra("selectNum", urlStr);

                intentVideo.putExtra("shareTitle", shareTitle);
                intentVideo.putExtra("shareContent", shareContent);
                intentVideo.putExtra("shareUrl", shareUrl);
                intentVideo.putExtra("shareImgUrl", shareImgUrl);
                intentVideo.putExtra("objid", objid);

                Log.e(TAG,"wechat222 == " + shareWechat);
                if (taoShareData != null && shareWechat != null) {

                    intentVideo.putExtra("is_program", "1");
                    Bundle bundle = new Bundle();
                    bundle.putString("wechatTitle", shareWechat.getTitle());
                    bundle.putString("wechatDescription", shareWechat.getDescription());
                    bundle.putString("wechatPath", shareWechat.getPath());
                    bundle.putString("wechatThumbImage", shareWechat.getThumbImage());
                    bundle.putString("wechatUserName", shareWechat.getUserName());
                    bundle.putString("wechatWebpageUrl", shareWechat.getWebpageUrl());

                    intentVideo.putExtras(bundle);

                } else {

                    intentVideo.putExtra("is_program", "0");
                }

                // The player starts before the dialog is dismissed.
                mContext.startActivity(intentVideo);
                editDialog.dismiss();
            }
        });

        Button btn2 = editDialog.findViewById(R.id.cancel_btn1_edit);
        btn2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Cancel only closes the dialog; no video starts.
                editDialog.dismiss();
            }
        });
    }

    /**
     * 扫码支付
     */
    void saoPay(String orderid, String weikuan) {
        // A weikuan of "1" sends flag "3"; any other value, including "0" for a missing segment,
        // sends flag "1".
        Log.e(TAG, "orderid == " + orderid);
        String flag = "1";
        if ("1".equals(weikuan)) {
            flag = "3";
        }

        Map<String, Object> maps = new HashMap<>();
        maps.put("order_id", orderid);
        maps.put("flag", flag);

        SaoPayApi saozfApi = new SaoPayApi();
        // Nothing happens until the API reports success; the callback then picks the next screen
        // from the returned price.
        saozfApi.getCallBack(mContext, maps, new BaseCallBackListener<SaozfData>() {
            @SuppressWarnings("unused")
            @Override
            public void onSuccess(SaozfData bean) {
                Log.e(TAG, "onSuccess ....");
                String price = bean.getPrice();
                String order_id = bean.getOrder_id();
                String tao_name = bean.getTao_name();
                String tao_id = bean.getTao_id();
                String is_insure = bean.getIs_insure();
                String is_repayment = bean.getIs_repayment();
                String is_repayment_mimo = bean.getIs_repayment_mimo();

                Bundle bundle = new Bundle();
                Intent intentZhifu = new Intent();
                // price must parse as a float. Above zero opens the payment-method screen; zero or
                // below opens the payment-status screen directly.
                if (Float.parseFloat(price) > 0) {

                    intentZhifu.setClass(mContext, OrderMethodActivity594.class);
                    bundle.putString("price", price);
                    bundle.putString("server_id", "0");
                    bundle.putString("order_id", order_id);
                    bundle.putString("order_time", "30m");
                    bundle.putString("type", "2");
                    bundle.putString("sku_type", "1");
                    bundle.putString("is_repayment", is_repayment);
                    bundle.putString("is_repayment_mimo", is_repayment_mimo);
                    bundle.putString("weikuan", weikuan);

                    //是否是拼团
                    bundle.putString("is_group", "0");
                    bundle.putString("group_id", "");

                } else {

                    // The zero-price bundle also carries tao_title, taoid and number = "1", which
                    // the paid path does not include.
                    intentZhifu.setClass(mContext, OrderZhiFuStatus1Activity.class);
                    bundle.putString("price", price);
                    bundle.putString("tao_title", tao_name);
                    bundle.putString("server_id", "0");
                    bundle.putString("order_id", order_id);
                    bundle.putString("taoid", tao_id);
                    bundle.putString("order_time", "30m");
                    bundle.putString("type", "2");
                    bundle.putString("sku_type", "1");
                    bundle.putString("is_repayment", is_repayment);
                    bundle.putString("is_repayment_mimo", is_repayment_mimo);
                    bundle.putString("weikuan", weikuan);
                    bundle.putString("number", "1");

                    //是否是拼团
                    bundle.putString("is_group", "0");
                    bundle.putString("group_id", "");

                }
                // All values travel inside one Bundle stored under the "data" extra, not as
                // top-level extras.
                intentZhifu.putExtra("data", bundle);

                // After starting the next screen, the hosting activity finishes, so Back does not
                // return to it.
                mContext.startActivity(intentZhifu);
                ((Activity) mContext).finish();

            }
        });
    }


    /**
     * Log tag shared by every log call in this class.
     */
    private String TAG = "WebUrlTypeUtil";

    /**
     * 判断url的host和path是否匹配
     */
    private boolean isHostPath(String urlStr, String host, String path) {
        // With the arguments the duiba branch passes, a secure URL on that host with a path under
        // the duiba script matches, while the same path on any other host fails.
        Uri uri = Uri.parse(urlStr);
        String scheme = uri.getScheme();
        String uriPath = uri.getPath();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && host.equalsIgnoreCase(uri.getHost())
                && uriPath != null && uriPath.startsWith(path);
    }

    /**
     * 获取url第4段中u=后的值
     */
    public String getTwogNum(String url) {
        // Example: host/tao/123/?u=45 splits into four parts; part 3 holds "u=", and the text
        // after it, "45", is returned. Fewer than four parts, or no "u=", returns "0".
        if (url.contains("https")) {
            url = url.replace("https://", "");
        } else {
            url = url.replace("http://", "");
        }

        String[] split = url.split("/");
        if (split.length > 3 && split[3].contains("u=")) {
            String[] split1 = split[3].split("u=");
            return split1[1];
        }

        return "0";
    }

    /**
     * 获取url第3段中u=后的值
     */
    public String getTwogNum2(String url) {

        // Example: host/tao/123.html?u=45 has part 2 "123.html?u=45", which splits at "u=" to give
        // "45"; without "u=" it returns "0".
        if (url.contains("https")) {
            url = url.replace("https://", "");
        } else {
            url = url.replace("http://", "");
        }
        String[] split = url.split("/");
        if (split[2].contains("u=")) {
            String[] split1 = split[2].split("u=");
            return split1[1];
        }

        return "0";
    }

    /**
     * Rewrites a topic link into the taozt path form. Example: a segment "88.html?a=1&b=2" becomes
     * "88/a=1&b=2", then "88/a=1/b=2", then "88/a/1/b/2". A result is returned only when the
     * segment holds ".html?", "&" and "=", otherwise null; the parameter map is only logged.
     */
    private String changeUrl(String url) {

        Map<String, String> map = getParamsArr(url);
        Log.e(TAG, "paramsArr = " + map.toString());
        Set<String> strings = map.keySet();
        if (url.contains("https")) {
            url = url.replace("https://", "");
        } else {
            url = url.replace("http://", "");
        }
        String[] split = url.split("/");
        for (int i = 0; i < split.length; i++) {

            if (split[i].contains(".html?")) {

                String replace = split[i].replace(".html", "");
                String newUrl = replace.replace("?", "/");
                if (newUrl.contains("&")) {
                    String conceal = newUrl.replace("&", "/");
                    if (conceal.contains("=")) {
                        String id = conceal.replace("=", "/");
                        // An empty key or value leaves a doubled slash, which is collapsed once
                        // here.
                        if (id.contains("//")) {
                            return "https://user.site.example/home/taozt/id/" + id.replace("//", "/");
                        }
                        return "https://user.site.example/home/taozt/id/" + id;
                    }
                }
            }
        }

        return null;
    }

    /**
     * 获取参数
     * 专题参数解析
     */
    public Map<String, String> getParamsArr(String url) {

        // Splits at the first "?". The id comes from the part before it and pairs come from the
        // part after. Example: host/tao_zt/88.html?a=1&b&c=3 gives {a=1, b="", c=3, ztid=88}.
        // Without "?", the map holds only ztid.
        Map<String, String> map = new HashMap<>();
        String ztid = "0";
        if (url.contains("?")) {

            String[] split = url.split("\\?");
            if (!TextUtils.isEmpty(split[0])) {
                ztid = getId(split[0]);
                Log.e(TAG, "ztid = " + ztid);
            }

            if (!TextUtils.isEmpty(split[1])) {
                String[] paramsStrArr = split[1].split("&");
                Log.e(TAG, "paramsStrArr = " + Arrays.toString(paramsStrArr));
                int length = paramsStrArr.length;
                if (length > 0) {
                    for (int i = 0; i < length; i++) {
                        if (!TextUtils.isEmpty(paramsStrArr[i])) {
                            String[] paramsArr = paramsStrArr[i].split("=");
                            Log.e(TAG, "paramsArr = " + Arrays.toString(paramsArr));
                            for (int j = 0; j < paramsArr.length; j++) {
                                // The pre-increment consumes the next element as the value and
                                // skips it in the loop: "a=1" stores a→1, "b" stores b→"", and
                                // "a=1=2" stores a→1 and then 2→"".
                                map.put(paramsArr[j], ++j < paramsArr.length ? paramsArr[j] : "");

                            }
                        }
                    }
                }
            }
        } else {
            ztid = getId(url);
            Log.e(TAG, "ztid = " + ztid);
        }
        // ztid is put last, so it replaces any ztid that came from the query string.
        map.put("ztid", ztid);
        return map;
    }

    /**
     * Strips the scheme, then reads segment 2, dropping ".html" and anything from "?u=":
     * host/tao/123.html?u=45 gives "123". An empty segment 2 gives "0". When the split yields
     * fewer than three parts, the index exception is caught and "" is returned.
     */
    public String getStringNum(String url) {
        try {

            if (url.contains("https")) {
                url = url.replace("https://", "");
            } else {
                url = url.replace("http://", "");
            }
            String[] split = url.split("/");

            if (split[2] != null) {
                if (split[2].length() > 0) {
                    if (split[2].contains(".html")) {
                        String replace = split[2].replace(".html", "");
                        if (replace.contains("?u=")) {
                            String[] split1 = replace.split("\\?u=");
                            return split1[0];
                        }
                        return replace;
                    }
                    return split[2];
                } else {
                    return "0";
                }

            } else {
                return "0";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns segment 2 up to its first dot ("88.html" gives "88", "88" stays "88"), or null when
     * that segment is empty.
     */
    private String getId(String url) {
        if (url.contains("https")) {
            url = url.replace("https://", "");
        } else {
            url = url.replace("http://", "");
        }

        String[] split = url.split("/");
        if (!TextUtils.isEmpty(split[2])) {
            String[] split1 = split[2].split("\\.");
            return split1[0];
        }
        return null;
    }


    /**
     * 获取数字
     */
    public String getStringNumOne(String oldStr) {
        // Every character that is not a decimal digit is removed: "u/home/12/?x=3" gives "123".
        String regEx = "[^0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(oldStr);
        return m.replaceAll("").trim();
    }

    /**
    * 取url中目标段后面的一段
    */
    public String getSegmentationUrl(String urlStr,String targetStr){
        // Only the first segment exactly equal to targetStr counts, and the segment after it is
        // the result; when no segment matches, "0" is returned.
        String[] url = urlStr.split("/");
        int index = -1;
        for (int i = 0; i < url.length; i++) {
            if (url[i].equals(targetStr)) {
                index = i;
                break;
            }
        }
        String result = "0";
        if (index >= 0) {
            result = url[++index];
        }
        return result;
    }

    /**
     * h5优惠卷领取
     */
    void daijinjuanLingqu(String id) {
        // Sends the current uid and the coupon id to the claim API. On success the server's
        // message is shown as a toast, and a null response is only logged.
        String uid = Utils.getUid();
        Map<String, Object> maps = new HashMap<>();
        maps.put("uid", uid);
        maps.put("id", id);

        DaiJinJuanApi daiJinJuanApi = new DaiJinJuanApi();
        daiJinJuanApi.getCallBack(mContext, maps, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData data) {
                if (data != null) {
                    ViewInject.toast(data.message);
                } else {
                    Log.e(TAG, "data == null");
                }
            }
        });
    }
}
