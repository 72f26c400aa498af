/*
 * Turns links tapped inside the hospital detail web page into native screens and actions. The web
 * view client passes each intercepted URL to otherJump, which parses the URL's parameters into a
 * JSON object and switches on its "type" value. Depending on that value it opens the doctor,
 * expert, Q&A, comment, map or search screen, reloads a page in the host activity, shows a share
 * board or a call dialog, or sends a follow request. The hospital id given at construction feeds
 * statistics and auto-reply requests, and the web view is kept so follow results can be written
 * back into the page through JavaScript.
 */
package com.module.doctor.controller.other;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

import com.module.base.api.BaseCallBackListener;
import com.module.commonview.activity.DiariesAndPostsActivity;
import com.module.commonview.activity.MapHospitalWebActivity;
import com.module.commonview.module.api.AutoSendApi;
import com.module.commonview.module.api.AutoSendApi2;
import com.module.commonview.module.api.FocusAndCancelApi;
import com.module.commonview.module.bean.FocusAndCancelData;
import com.module.commonview.module.bean.ShareWechat;
import com.module.commonview.view.share.BaseShareView;
import com.module.commonview.view.share.MyUMShareListener;
import com.module.commonview.view.webclient.BaseWebViewClientCallback;
import com.module.doctor.controller.activity.DoctorDetailsActivity592;
import com.module.doctor.controller.activity.HosCommentActivity;
import com.module.doctor.controller.activity.HosDetailActivity;
import com.module.doctor.controller.activity.WantBeautifulActivity548;
import com.module.doctor.model.bean.HosShareData;
import com.module.home.controller.activity.SearchAllActivity668;
import com.module.other.netWork.netWork.ServerData;
import com.quicklyack.constant.FinalConstant;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.ParserPagramsForWebUrl;
import com.nordarel.util.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.kymjs.aframe.ui.ViewInject;

/**
 * 医院详情WebViewClient处理
 */

public class HosDetailWebViewClient implements BaseWebViewClientCallback{

    private String TAG  = "HosDetailWebViewClient";

    private HosDetailActivity mActivity;
    /**
     * Created once and reused by the doctor, expert, Q&A and map branches, while the comment and
     * search branches build their own Intent.
     */
    private Intent intent;
    /**
     * Hospital whose page is shown; used for the comment statistics event and as both hospital and
     * object id in the auto-reply requests, independent of any id carried in the clicked URL.
     */
    private String hosid;
    /**
     * Page that receives the changeText JavaScript calls after a follow request succeeds.
     */
    private WebView mWebView;

    public HosDetailWebViewClient(WebView mWebView,HosDetailActivity activity, String hosid) {
        this.mActivity = activity;
        this.hosid = hosid;
        this.intent = new Intent();
        this.mWebView = mWebView;
    }

    /**
     * Entry point from BaseWebViewClientCallback; a JSONException thrown while reading required
     * keys is not caught here and reaches the caller.
     */
    @Override
    public void otherJump(String urlStr) throws JSONException {
        Log.e(TAG,"urlStr == " + urlStr);
        showWebDetail(urlStr);
    }

    /**
     * Each branch reads its keys with getString, which throws JSONException when a key is absent,
     * so a URL missing a required key aborts the jump; an unrecognised type falls through the
     * switch and does nothing.
     */
    private void showWebDetail(String urlStr) throws JSONException {
        ParserPagramsForWebUrl p = new ParserPagramsForWebUrl();
        p.parserPagrms(urlStr);
        JSONObject mJson = p.jsonObject;

        switch (mJson.getString("type")) {
            case "1":// 医生详情
                // Only the doctor id comes from the URL; name and part are sent empty and
                // auto-send is forced to "1".
                String docId = mJson.getString("id");
                intent.putExtra("docId", docId);
                intent.putExtra("docName", "");
                intent.putExtra("partId", "");
                intent.putExtra("isAutoSend", "1");
                intent.setClass(mActivity, DoctorDetailsActivity592.class);
                mActivity.startActivity(intent);
                break;
            case "3":// 想变美专家
                String po = mJson.getString("po");
                String hospitalId = mJson.getString("hosid");
                String docid = mJson.getString("docid");
                intent.setClass(mActivity, WantBeautifulActivity548.class);
                intent.putExtra("po", po);
                intent.putExtra("hosid", hospitalId);
                intent.putExtra("docid", docid);
                // Share, city and both part extras are fixed to "0"; only po, hosid and docid come
                // from the link.
                intent.putExtra("shareid", "0");
                intent.putExtra("cityId", "0");
                intent.putExtra("partId", "0");
                intent.putExtra("partId_two", "0");
                mActivity.startActivity(intent);
                break;
            case "6"://问答
                String link1 = mJson.getString("link");
                String qid = mJson.getString("id");
                // The link is appended directly after the version with no separator added, unlike
                // the "531" branch, which inserts a slash.
                intent.putExtra("url", "https://api.example/" + FinalConstant.VER + link1);
                intent.putExtra("qid", qid);
                intent.setClass(mActivity, DiariesAndPostsActivity.class);
                mActivity.startActivity(intent);
                break;
            case "531"://加载链接，链接第4段起为键值对参数
                String link = mJson.getString("link");
                Log.e(TAG,"link531 == " + link);
                // Both the full URL and the parameter map derive from the same link string.
                String url = "https://api.example/" + FinalConstant.VER+"/"+link;
                String[] mShopMsg = link.split("/");
                HashMap<String, Object> maps = new HashMap<>();
                // Segments from index 3 on are read as key/value pairs; for "a/b/c/k1/v1/k2" this
                // stores k1=v1, then at i=5 there is no sixth segment, so the unpaired "k2" is
                // dropped. A repeated key keeps its last value.
                for (int i = 3; i < mShopMsg.length; i = i + 2) {
                    if (i+1<mShopMsg.length) {
                        maps.put(mShopMsg[i] + "", mShopMsg[i + 1] + "");
                    }
                }
                // The host activity loads the page itself, so this branch stays on the current
                // screen instead of starting a new one.
                mActivity.LodUrl1(url, maps);
                break;
            case "534"://医院评价
                String link534 = mJson.getString("link");

                // Records a hospital-comment statistics event for the stored hospital id before
                // opening the comment screen.
                Utils.tongjiApp(mActivity,"hospital_comment","hospital",hosid,"13");
                Intent intentComment = new Intent();
                // The link is passed as-is, without the API host and version prefix used by other
                // branches.
                intentComment.putExtra("url", link534);
                intentComment.setClass(mActivity, HosCommentActivity.class);
                mActivity.startActivity(intentComment);

                break;
            case "535"://弹出电话框
                showDialog();
                break;

            case "541"://查看具体地点
                // Uses the hospital id carried in the URL, not the stored field, for both the
                // statistics event and the map screen.
                String hosId = mJson.getString("hosid");
                Utils.tongjiApp(mActivity,"hospital_address","hospital",hosId,"13");
                intent.setClass(mActivity, MapHospitalWebActivity.class);
                intent.putExtra("hosid", hosId);
                mActivity.startActivity(intent);
                break;

            case "6521":
                String searchkey = mJson.getString("searchkey");

                // The search key arrives URL-encoded; if decoding fails, keys stays empty and the
                // search still opens. URLDecoder also throws IllegalArgumentException on a
                // malformed escape, which is not caught here.
                String keys = "";
                try {
                    keys = URLDecoder.decode(searchkey, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                String id = mJson.getString("id");

                Intent hos = new Intent(mActivity, SearchAllActivity668.class);
                hos.putExtra("keys", keys);
                hos.putExtra("hospital_id", id);
                // Marks the search as scoped to a hospital, together with hospital_id.
                hos.putExtra("type", "5");
                mActivity.startActivity(hos);
                break;
            case "6523"://跳转显示分享
                String shareData = mJson.getString("sharedata");
                // The one-argument decode uses the platform default charset rather than the
                // explicit UTF-8 used for the search key.
                String s = URLDecoder.decode(shareData);
                Log.e(TAG,"decode==" + s);
                try {
                    // Any failure while parsing the share data or building the share view is
                    // caught below and only logged, so no share board appears.
                    HosShareData bean = JSONUtil.TransformSingleBean(s,HosShareData.class);
                    String   hosName = bean.getHos_name();
                    String   hosAddress = bean.getAddress();
                    String  shareUrl = bean.getUrl();
                    String  shareImgUrl = bean.getImg();
                    ShareWechat   mWechat = bean.getWechat();

                    Log.e(TAG, "mHos_name == "+hosName);
                    Log.e(TAG, "mHos_address == "+hosAddress);
                    Log.e(TAG, "shareUrl == "+shareUrl);
                    Log.e(TAG, "shareImgUrl == "+shareImgUrl);
                    Log.e(TAG, "mWechat == "+mWechat);

                    // The WeChat data from the bean drives ShareAction, while the listener chain
                    // below sets separate content for Sina, SMS and Tencent.
                    BaseShareView mShareView = new BaseShareView(mActivity);
                    mShareView.setShareContent("111")
                            .ShareAction(mWechat);
                    mShareView.getShareBoardlistener()
                            //新浪单独分享内容设置
                            .setSinaText(hosName + "," + hosAddress+","+shareUrl+"@示例APP")
                            .setSinaThumb(new UMImage(mActivity, shareImgUrl))
                            //短信单独设置
                            .setSmsText(hosName+"，"+hosName+"，"+shareUrl)
                            //腾讯单独分享内容设置
                            .setTencentUrl(shareUrl)
                            .setTencentTitle(hosName)
                            .setTencentThumb(new UMImage(mActivity, shareImgUrl))
                            .setTencentDescription(hosAddress)
                            .setTencentText(hosAddress)
                            .getUmShareListener()
                            .setOnShareResultClickListener(new MyUMShareListener.OnShareResultClickListener() {
                                // SMS results produce no toast; every other platform shows the
                                // success message.
                                @Override
                                public void onShareResultClick(SHARE_MEDIA platform) {
                                    if(platform.equals(SHARE_MEDIA.SMS)){
                                    }else{
                                        Toast.makeText(mActivity," 分享成功啦",Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onShareErrorClick(SHARE_MEDIA platform, Throwable t) {
                                }
                            });

                    // Leaves the switch after a successful setup; the break after the catch is
                    // reached only when an exception was thrown.
                    break;
                }catch (Exception e){
                    Log.e(TAG,"e == "+e.toString());
                    e.printStackTrace();
                }

                break;

            case "6753"://关注按钮点击

                // When the user is not logged in and bound, the click does nothing further here.
                if (Utils.isLoginAndBind(mActivity)){
                    HashMap<String, Object> follow = new HashMap<>();

                    // isNull is true for an absent key as well as a JSON null, so missing fields
                    // are left out of the request instead of throwing, and the request may go out
                    // with neither key.
                    if (!mJson.isNull("obj_type")) {
                        String obj_type = mJson.getString("obj_type");
                        follow.put("type", obj_type);
                    }
                    if (!mJson.isNull("obj_id")) {
                        String project_id = mJson.getString("obj_id");
                        follow.put("objid", project_id);
                    }

                    FocusAndCancelApi followApi = new FocusAndCancelApi();
                    // The request runs asynchronously; the page label is updated only from inside
                    // this callback.
                    followApi.getCallBack(mActivity, follow, new BaseCallBackListener<ServerData>() {
                        @Override
                        public void onSuccess(ServerData serverData) {
                            // Only server code "1" is handled; any other code leaves the page
                            // unchanged and shows no toast.
                            if ("1".equals(serverData.code)) {
                                try {
                                    FocusAndCancelData data = JSONUtil.TransformSingleBean(serverData.data, FocusAndCancelData.class);
                                    // A null following state makes this switch throw
                                    // NullPointerException, which the catch below swallows along
                                    // with parse failures.
                                    switch (data.getIs_following()) {
                                        case "0"://未关注
                                            // Calls the page's changeText JavaScript function to
                                            // set the button label.
                                            mWebView.loadUrl("javascript:changeText(\"关注\")");
                                            break;
                                        case "1"://已关注
                                            // A new follow also fires two auto-reply requests,
                                            // whose results are only logged; the page label has
                                            // already been set before they complete.
                                            mWebView.loadUrl("javascript:changeText(\"已关注\")");
                                            //自动回复
                                            HashMap<String, Object> mHashMap = new HashMap<>();
                                            mHashMap.put("hos_id", hosid);
                                            mHashMap.put("pos", "9");
                                            // First auto-reply request: stored hospital id with
                                            // position "9".
                                            new AutoSendApi().getCallBack(mActivity, mHashMap, new BaseCallBackListener<ServerData>() {
                                                @Override
                                                public void onSuccess(ServerData data) {
                                                    if ("1".equals(data.code)) {
                                                        Log.e(TAG,data.message);
                                                    }
                                                }
                                            });

                                            //AutoSendApi2的自动回复
                                            HashMap<String, Object> mHashMap2 = new HashMap<>();
                                            mHashMap2.put("obj_type", "9");
                                            mHashMap2.put("obj_id", hosid);
                                            mHashMap2.put("hos_id", hosid);
                                            // Second auto-reply request: object type "9", with the
                                            // stored hospital id used for both object and hospital
                                            // id.
                                            new AutoSendApi2().getCallBack(mActivity, mHashMap2, new BaseCallBackListener<ServerData>() {
                                                @Override
                                                public void onSuccess(ServerData data) {
                                                    if ("1".equals(data.code)) {
                                                        Log.e(TAG,"AutoSendApi2 =="+data.message);
                                                    }
                                                }
                                            });
                                            break;
                                        // Same as the followed case, with the mutual-follow label.
                                        case "2"://互相关注
                                            mWebView.loadUrl("javascript:changeText(\"互相关注\")");
                                            //自动回复
                                            HashMap<String, Object> mHashMap1 = new HashMap<>();
                                            mHashMap1.put("hos_id", hosid);
                                            mHashMap1.put("pos", "9");
                                            new AutoSendApi().getCallBack(mActivity, mHashMap1, new BaseCallBackListener<ServerData>() {
                                                @Override
                                                public void onSuccess(ServerData data) {
                                                    if ("1".equals(data.code)) {
                                                        Log.e(TAG,data.message);
                                                    }
                                                }
                                            });

                                            //AutoSendApi2的自动回复
                                            HashMap<String, Object> mHashMap3 = new HashMap<>();
                                            mHashMap3.put("obj_type", "9");
                                            mHashMap3.put("obj_id", hosid);
                                            mHashMap3.put("hos_id", hosid);
                                            new AutoSendApi2().getCallBack(mActivity, mHashMap3, new BaseCallBackListener<ServerData>() {
                                                @Override
                                                public void onSuccess(ServerData data) {
                                                    if ("1".equals(data.code)) {
                                                        Log.e(TAG,"AutoSendApi2 =="+data.message);
                                                    }
                                                }
                                            });
                                            break;

                                        default:
                                            break;
                                    }

                                    // Shown for every following state handled here, including
                                    // unknown values, once parsing succeeded.
                                    Toast.makeText(mActivity, serverData.message, Toast.LENGTH_SHORT).show();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                }


                break;
        }

    }

    // 弹窗拨打电话的操作
    private void showDialog() {
        // Builds a confirmation dialog; only the positive button places the call.
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setMessage("     拨打400-555-0100？");
        builder.setPositiveButton("拨打",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        try {
                            // The toast appears before the permission check, so it shows even when
                            // no call is placed.
                            ViewInject.toast("正在拨打中·····");
                            // ACTION_CALL dials immediately without opening the dialer, which
                            // requires the CALL_PHONE permission.
                            Intent phoneIntent = new Intent(
                                    "android.intent.action.CALL", Uri
                                    .parse("tel:4005550100"));
                            // 没有拨号权限时不拨打
                            if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                // No permission request is made here, so without CALL_PHONE the
                                // tap ends silently after the toast.
                                return;
                            }
                            mActivity.startActivity(phoneIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
        // The negative button has no action of its own; the dialog is simply dismissed.
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {

                    }
                });
        builder.create().show();

    }
}
