/*
 * Routes links tapped on the user's posts web page. The URL's parameters are parsed into JSON, and
 * type "1" opens DiariesAndPostsActivity with the link, id and askorshare. Type "6" opens
 * DiariesAndPostsActivity when the URL text contains "userid", otherwise BBsFinalWebActivity. Any
 * other type does nothing.
 */
package com.module.my.controller.other;

import android.content.Intent;

import com.module.commonview.activity.DiariesAndPostsActivity;
import com.module.commonview.view.webclient.BaseWebViewClientCallback;
import com.module.my.controller.activity.BBsFinalWebActivity;
import com.module.my.controller.activity.MyPostsActivity;
import com.nordarel.util.ParserPagramsForWebUrl;
import com.nordarel.util.Utils;

import org.json.JSONObject;

public class MyPostsWebViewClient implements BaseWebViewClientCallback {
    private String TAG = "MyPostsWebViewClient";
    private MyPostsActivity mActivity;
    /**
     * Used only by case "1"; case "6" builds its own local Intent, so extras set there never reach
     * this one.
     */
    private Intent intent;
    private String uid;

    public MyPostsWebViewClient(MyPostsActivity mActivity) {
        this.mActivity = mActivity;
        intent = new Intent();
    }

    @Override
    public void otherJump(String finalUrl) throws Exception {
        showWebDetail(finalUrl);
    }

    /**
     * 根据Url链接分类
     *
     * @param url
     */

    private void showWebDetail(String url) throws Exception {
        uid = Utils.getUid();
        ParserPagramsForWebUrl parserPagramsForWebUrl = new ParserPagramsForWebUrl();
        parserPagramsForWebUrl.parserPagrms(url);
        JSONObject jsonObject = parserPagramsForWebUrl.jsonObject;
        String type = jsonObject.getString("type");
        // All four keys are read before the switch, so a URL missing any of them throws
        // JSONException even when its type would be ignored.
        String group_id = jsonObject.getString("id");
        String askorshare = jsonObject.getString("askorshare");
        String link = jsonObject.getString("link");


        switch (type) {
            case "1":  //日记详情
                intent.putExtra("url", link);
                intent.putExtra("qid", group_id);
                intent.putExtra("askorshare", askorshare);
                intent.setClass(mActivity, DiariesAndPostsActivity.class);
                mActivity.startActivity(intent);
                break;

            case "6":  //帖子详情
                // The check is on the raw URL text, so "userid" appearing anywhere in it selects
                // this branch, and the JSON must then hold a "userid" key or getString throws.
                if (url.contains("userid")) {
                    String userid = jsonObject.getString("userid");
                    Intent intent = new Intent();
                    intent.setClass(mActivity, DiariesAndPostsActivity.class);
                    intent.putExtra("url", link);
                    intent.putExtra("louc", "0");
                    intent.putExtra("qid", "0");
                    intent.putExtra("userid", userid);
                    intent.putExtra("typeroot", "0");
                    // The later qid extra replaces the "0" put above, so the screen receives
                    // group_id; the same holds in the else branch.
                    intent.putExtra("qid", group_id);
                    intent.putExtra("askorshare", askorshare);
                    mActivity.startActivity(intent);

                } else {
                    Intent intent = new Intent();
                    intent.setClass(mActivity, BBsFinalWebActivity.class);
                    intent.putExtra("url", link);
                    intent.putExtra("louc", "0");
                    intent.putExtra("qid", "0");
                    // No user id is available on this path, so "0" is sent.
                    intent.putExtra("userid", "0");
                    intent.putExtra("typeroot", "0");
                    intent.putExtra("qid", group_id);
                    intent.putExtra("askorshare", askorshare);
                    mActivity.startActivity(intent);
                }

                break;

            default:
                break;
        }


    }

}
