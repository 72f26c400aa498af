/*
 * Handles links from the question details page: a link of type 6341 makes the activity fetch its
 * bottom data over the network again, and any other type is ignored.
 */
package com.module.my.controller.other;

import android.content.Intent;

import com.module.commonview.view.webclient.BaseWebViewClientCallback;
import com.module.my.controller.activity.QuestionDetailsActivity;
import com.nordarel.util.ParserPagramsForWebUrl;
import com.nordarel.util.Utils;

import org.json.JSONObject;

public class QuestionDetailsWebViewClient implements BaseWebViewClientCallback {

    private String TAG = "QuestionDetailsWebViewClient";
    private final QuestionDetailsActivity mActivity;
    private final Intent intent;
    private String uid;

    public QuestionDetailsWebViewClient(QuestionDetailsActivity activity) {
        this.mActivity = activity;
        this.intent = new Intent();
    }

    @Override
    public void otherJump(String url) throws Exception {
        showWebDetail(url);
    }

    private void showWebDetail(String url) throws Exception {

        uid = Utils.getUid();

        ParserPagramsForWebUrl webUrl = new ParserPagramsForWebUrl();
        webUrl.parserPagrms(url);
        JSONObject jsonObject = webUrl.jsonObject;

        String type = jsonObject.getString("type");

        switch (type) {
            case "6341":
                // getString throws when question_id is missing, so the refresh runs only for links
                // that carry the key; the value itself is not passed to initBottHttp.
                String question_id = jsonObject.getString("question_id");

                //******问答刷新请求网络数据*****//
                mActivity.initBottHttp();
                break;

            default:
                break;
        }
    }


}
