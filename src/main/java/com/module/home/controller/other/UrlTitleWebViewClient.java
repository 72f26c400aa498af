/*
 * Routes links from WebUrlTitleActivity's page to native screens. otherJump hands the link to
 * showWebDetail, which parses it into a JSONObject through ParserPagramsForWebUrl. By its "type"
 * field, type 1 opens the doctor detail screen with the doctor id, and type 6 opens the
 * diaries-and-posts screen with a full URL and the post id. One Intent made in the constructor is
 * reused for every jump.
 */
package com.module.home.controller.other;

import android.content.Intent;

import com.module.commonview.activity.DiariesAndPostsActivity;
import com.module.commonview.view.webclient.BaseWebViewClientCallback;
import com.module.doctor.controller.activity.DoctorDetailsActivity592;
import com.module.home.controller.activity.WebUrlTitleActivity;
import com.quicklyack.constant.FinalConstant;
import com.nordarel.util.ParserPagramsForWebUrl;

import org.json.JSONObject;

public class UrlTitleWebViewClient implements BaseWebViewClientCallback {
    private String TAG = "UrlTitleWebViewClient";
    private WebUrlTitleActivity mActivity;
    /**
     * Reused across jumps, so extras from an earlier jump stay on it.
     */
    private Intent intent;

    public UrlTitleWebViewClient(WebUrlTitleActivity activity) {
        mActivity = activity;
        intent = new Intent();
    }

    @Override
    public void otherJump(String s) throws Exception {
        showWebDetail(s);
    }

    private void showWebDetail(String link) throws Exception {
        ParserPagramsForWebUrl parserpage = new ParserPagramsForWebUrl();
        parserpage.parserPagrms(link);
        JSONObject jsonObject = parserpage.jsonObject;
        // Other types are ignored. A missing key makes getString throw JSONException, which
        // propagates out of otherJump.
        switch (jsonObject.getString("type")) {
            case "1":
                String id = jsonObject.getString("id");
                intent.putExtra("docId", id);
                intent.putExtra("docName", "");
                intent.putExtra("partId", "");
                intent.setClass(mActivity, DoctorDetailsActivity592.class);
                mActivity.startActivity(intent);
                break;
            case "6":
                String mlink = jsonObject.getString("link");
                String id1 = jsonObject.getString("id");
                // The page's relative link is joined after the server base and FinalConstant.VER.
                intent.putExtra("url", "https://portal.example/" + FinalConstant.VER + mlink);
                intent.putExtra("qid", id1);
                intent.setClass(mActivity, DiariesAndPostsActivity.class);
                mActivity.startActivity(intent);
                break;
        }
    }
}
