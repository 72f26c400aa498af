/*
 * Handles links from the new-user WebView page and shares that page to WeChat Moments. otherJump
 * parses a link into a JSONObject through ParserPagramsForWebUrl and, by its "type" field, opens
 * the doctor detail screen (type 1) or the diaries-and-posts screen (type 6). One Intent held by
 * the instance is reused for every jump. setShare builds a web card from the given map, shares it,
 * and on the result calls the page's JavaScript showCover with success or failure. On success it
 * also posts to setCookieUrl when that is not empty.
 */
package com.module.home.controller.other;

import android.content.Intent;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.module.commonview.activity.DiariesAndPostsActivity;
import com.module.commonview.chatnet.CookieConfig;
import com.module.commonview.view.share.MyUMShareListener;
import com.module.commonview.view.webclient.BaseWebViewClientCallback;
import com.module.doctor.controller.activity.DoctorDetailsActivity592;
import com.module.home.controller.activity.NewUserActivity;
import com.quicklyack.constant.FinalConstant;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.Log;
import com.nordarel.util.ParserPagramsForWebUrl;
import com.nordarel.util.Utils;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class NewUserViewClient implements BaseWebViewClientCallback {

    private String TAG = "ZhuanTiWebViewClient";

    private final NewUserActivity mActivity;
    /**
     * Created once and reused, so extras put by an earlier jump stay on it for later ones.
     */
    private final Intent intent;

    private String uid;


    public NewUserViewClient(NewUserActivity activity) {
        mActivity = activity;
        intent = new Intent();
    }

    @Override
    public void otherJump(String s) throws Exception {
        showWebDetail(s);
    }


    private void showWebDetail(String link) throws Exception {
        uid = Utils.getUid();
        ParserPagramsForWebUrl parserpage = new ParserPagramsForWebUrl();
        parserpage.parserPagrms(link);
        JSONObject jsonObject = parserpage.jsonObject;
        // Types other than "1" and "6" fall through and do nothing. A missing key makes getString
        // throw JSONException, which otherJump passes on to its caller.
        switch (jsonObject.getString("type")) {
            case "1":
                String id = jsonObject.getString("id");
                intent.setClass(mActivity, DoctorDetailsActivity592.class);
                intent.putExtra("docId", id);
                // Only the id comes from the link; name and part are sent as empty strings.
                intent.putExtra("docName", "");
                intent.putExtra("partId", "");
                mActivity.startActivity(intent);
                break;
            case "6":
                String mlink = jsonObject.getString("link");
                String id1 = jsonObject.getString("id");
                intent.setClass(mActivity, DiariesAndPostsActivity.class);
                // The page's relative link is joined after the server base and FinalConstant.VER
                // to form the full URL.
                intent.putExtra("url", "https://portal.example/" + FinalConstant.VER + mlink);
                intent.putExtra("qid", id1);
                mActivity.startActivity(intent);
                break;
        }
    }


    public void setShare(final String setCookieUrl, final HashMap<String, String> tecentJson) {

        UMShareListener shareListener = new MyUMShareListener(mActivity);

        // Checks that WeChat itself is installed even though the target is Moments. If it is
        // missing, a toast asks the user to install it and nothing is shared.
        boolean wb = UMShareAPI.get(mActivity).isInstall(mActivity, SHARE_MEDIA.WEIXIN);
        if (!wb) {
            Toast.makeText(mActivity, "请先安装微信", Toast.LENGTH_SHORT).show();
            return;
        }

        // Reads tencentUrl as the link, tencentTitle as both title and description, shareImgUrl as
        // the thumbnail and tencentText as the share text.
        UMWeb web = new UMWeb(tecentJson.get("tencentUrl"));
        web.setTitle(tecentJson.get("tencentTitle"));//标题
        web.setThumb(new UMImage(mActivity, tecentJson.get("shareImgUrl")));  //缩略图
        web.setDescription(tecentJson.get("tencentTitle"));//描述

        new ShareAction(mActivity)
                .withText(tecentJson.get("tencentText"))
                .withMedia(web)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener)
                .share();

        ((MyUMShareListener) shareListener).setOnShareResultClickListener(new MyUMShareListener.OnShareResultClickListener() {
            @Override
            public void onShareResultClick(SHARE_MEDIA platform) {
                Toast.makeText(mActivity, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
                // Posting to the WebView runs the JavaScript call on the UI thread's queue.
                mActivity.docDetWeb.post(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.docDetWeb.loadUrl("javascript:showCover('succeed')");
                    }
                });
                // An empty setCookieUrl skips the follow-up request. Otherwise the cookie is set
                // before the POST, and only a successful response is logged.
                if (!"".equals(setCookieUrl)) {
                    CookieConfig.getInstance().setCookie("https", "account.example", "account.example");
                    OkGo.post(setCookieUrl)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    Log.d(TAG, "s------------>" + s);
                                }
                            });
                }
            }

            @Override
            public void onShareErrorClick(SHARE_MEDIA platform, Throwable t) {
                Toast.makeText(mActivity, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
                // The failure path only calls showCover with 'fail'; no request is sent.
                mActivity.docDetWeb.post(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.docDetWeb.loadUrl("javascript:showCover('fail')");
                    }
                });
            }
        });
    }
}
