/*
 * Handles links from the question-and-answer web page by parsing their parameters and switching on
 * type. One type opens the question details screen for a question id. Another loads a relative
 * link in this same activity, together with a flag. Any other type is ignored.
 */
package com.module.my.controller.other;

import android.content.Intent;
import android.util.Log;

import com.module.commonview.view.webclient.BaseWebViewClientCallback;
import com.module.my.controller.activity.QuestionAnswerActivity;
import com.quicklyack.constant.FinalConstant;
import com.nordarel.util.ParserPagramsForWebUrl;
import com.nordarel.util.Utils;

import org.json.JSONObject;

public class QuestionAnswerWebViewClient implements BaseWebViewClientCallback{

    private String TAG = "QuestionAnswer";
    private final QuestionAnswerActivity mActivity;
    private final Intent intent;
    private String uid;

    public QuestionAnswerWebViewClient(QuestionAnswerActivity activity){
        this.mActivity = activity;
        this.intent = new Intent();
    }

    @Override
    public void otherJump(String url) throws Exception {
        showWebDetail(url);
    }

    private void showWebDetail(String url) throws Exception{

        uid = Utils.getUid();

        ParserPagramsForWebUrl webUrl = new ParserPagramsForWebUrl();
        webUrl.parserPagrms(url);
        JSONObject jsonObject = webUrl.jsonObject;

        String type = jsonObject.getString("type");

        switch (type) {
            case "6342":
                String question_id = jsonObject.getString("question_id");

                Log.e(TAG,"跳转到问题详情"+question_id);

                // The details screen receives the question info endpoint, built from the API base
                // and FinalConstant.VER, with the question id passed as a separate argument.
                String url1 = "https://api.example/"+FinalConstant.VER+"/taoask/info/";

                Log.e(TAG,"url == "+url1);

                mActivity.pageJumpManager.jumpToQuestionDetailsActivity(
                        url1,"0",question_id);

                break;
            case "6343":
                String link = jsonObject.getString("link");

                String flag = jsonObject.getString("flag");

                Log.e(TAG,"当前页面跳转"+link);

                // The link is appended straight after the version with no separator added, so it
                // must begin with a slash to form a valid path.
                String url2 = "https://api.example/"+FinalConstant.VER+link;

                // The page is replaced inside the current activity, and flag is handed on
                // unchanged.
                mActivity.LodUrl(url2,flag);

                break;

            default:
                break;
        }
    }


}
