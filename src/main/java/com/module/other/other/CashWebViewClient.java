/*
 * Handles links that a web page hands off through the otherJump callback. The URL's query
 * parameters are parsed into a JSON object, and its "type" value picks an action. Types "6" and
 * "1" start a diary/post screen or a doctor details screen through one shared Intent. Type "6313"
 * copies share fields onto the owning CashWebViewActivity and asks it to set up sharing. Any other
 * type does nothing.
 */
package com.module.other.other;

import android.content.Intent;

import com.module.commonview.activity.DiariesAndPostsActivity;
import com.module.commonview.view.webclient.BaseWebViewClientCallback;
import com.module.doctor.controller.activity.DoctorDetailsActivity592;
import com.module.other.activity.CashWebViewActivity;
import com.quicklyack.constant.FinalConstant;
import com.nordarel.util.ParserPagramsForWebUrl;
import com.nordarel.util.Utils;

import java.net.URLDecoder;

import org.json.JSONObject;

public class CashWebViewClient implements BaseWebViewClientCallback{
    private final CashWebViewActivity mActivity;
    /**
     * One Intent is reused for every jump. setClass and putExtra overwrite the earlier target and
     * any extras with the same name, but extras from an earlier jump that the current branch does
     * not set stay on it.
     */
    private final Intent intent;
    private String uid;

    public CashWebViewClient(CashWebViewActivity activity) {
        mActivity = activity;
        intent = new Intent();
    }

    @Override
    public void otherJump(String url) throws Exception{
        showWebDetail(url);
    }

    /**
     * 解析URL
     *
     * @param url
     * @throws Exception
     */

    private void showWebDetail(String url) throws Exception {
        uid = Utils.getUid();
        ParserPagramsForWebUrl parserPagramsForWebUrl = new ParserPagramsForWebUrl();
        parserPagramsForWebUrl.parserPagrms(url);
        /** 所有参数 */
        JSONObject object_ = parserPagramsForWebUrl.jsonObject;
        // JSONObject.getString throws a JSONException when the key is absent, so a URL without a
        // type parameter ends in an exception thrown out of otherJump.
        String type = object_.getString("type");
        switch (type) {
            case "6":
                String document_id = object_.getString("link");
                // The page address is the fixed host, then FinalConstant.VER, then the link
                // parameter, joined with no separator.
                String url1 = "https://xin.nordarel.com/" + FinalConstant.VER + document_id;
                String qid = object_.getString("id");
                intent.setClass(mActivity, DiariesAndPostsActivity.class);
                intent.putExtra("url", url1);
                intent.putExtra("qid", qid);
                mActivity.startActivity(intent);
                break;
            case "1":
                String doctor_id = object_.getString("id");
                intent.setClass(mActivity, DoctorDetailsActivity592.class);
                intent.putExtra("docId", doctor_id);
                intent.putExtra("docName", "");
                intent.putExtra("partId", "");
                mActivity.startActivity(intent);
                break;
            case "6313": // 分享设置
                // Title and content are URL-decoded as UTF-8, while the image and share URL are
                // stored as given. setShare runs only when the decoded content is non-empty.
                mActivity.shareTitle =  URLDecoder.decode(object_.getString("sharetitle"), "utf-8");
                mActivity.shareContent = URLDecoder.decode(object_.getString("sharecontent"), "utf-8");
                mActivity.shareImgUrl = object_.getString("shareimg");
                mActivity.shareUrl = object_.getString("shareurl");
                if (mActivity.shareContent != null && mActivity.shareContent.length() > 0) {
                    mActivity.setShare();
                }
                break;
        }
    }
}
