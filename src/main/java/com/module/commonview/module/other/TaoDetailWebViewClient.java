/*
 * Routes link actions from the web content of TaoDetailActivity. showWebDetail parses the URL's
 * parameters into JSON and switches on "type". Depending on the type, it opens doctor details,
 * opens a diary or post page, calls the stored phone number, opens InstructionWebActivity, or
 * places a comment fragment in sku_container. The phone number and product id come from
 * setPhone400 and setTaoId and stay null until those are called. One Intent field serves every
 * jump, so extras put by an earlier case are still present when a later case starts an activity.
 */
package com.module.commonview.module.other;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import com.module.commonview.activity.DiariesAndPostsActivity;
import com.module.commonview.activity.InstructionWebActivity;
import com.module.commonview.activity.TaoDetailActivity;
import com.module.commonview.fragment.CommentFragment;
import com.module.commonview.view.webclient.BaseWebViewClientCallback;
import com.module.doctor.controller.activity.DoctorDetailsActivity592;
import com.quicklyack.constant.FinalConstant;
import com.nordarel.util.ParserPagramsForWebUrl;
import com.nordarel.xinxuan.R;

import org.json.JSONObject;
import org.kymjs.aframe.ui.ViewInject;

public class TaoDetailWebViewClient implements BaseWebViewClientCallback {
    private TaoDetailActivity mActivity;
    private Intent intent;
    private String phone400;
    private String mTaoId;
    private String TAG = "TaoDetailWebViewClient";

    public TaoDetailWebViewClient(TaoDetailActivity taoDetailActivity) {
        mActivity = taoDetailActivity;
        intent = new Intent();
    }

    @Override
    public void otherJump(String url) throws Exception {
        showWebDetail(url);
    }

    /**
     * ACTION_CALL needs the CALL_PHONE permission. The lint check is suppressed here, and a
     * refused call surfaces as an exception that the catch below logs.
     */
    @SuppressLint("MissingPermission")
    private void showWebDetail(String url) throws Exception {
        ParserPagramsForWebUrl parserPagramsForWebUrl = new ParserPagramsForWebUrl();
        parserPagramsForWebUrl.parserPagrms(url);
        JSONObject jsonObject = parserPagramsForWebUrl.jsonObject;
        // A URL without a type parameter makes getString throw, which leaves otherJump.
        String type = jsonObject.getString("type");
        switch (type) {
            case "1":// 跳转到医生详情

                String docId = jsonObject.getString("id");
                intent.putExtra("docId", docId);
                // docName and partId are sent as empty strings; only the doctor id comes from the
                // link.
                intent.putExtra("docName", "");
                intent.putExtra("partId", "");
                intent.setClass(mActivity, DoctorDetailsActivity592.class);
                mActivity.startActivity(intent);
                break;
            case "5414":// 咨询医生
                break;
            case "6"://跳转到日记详情
                String link6 = jsonObject.getString("link");
                String qid = jsonObject.getString("id");
                // The page address is the fixed host plus FinalConstant.VER plus the link value
                // from the URL, appended in that order with no separator added.
                String url6 = "https://www.app.example/" + FinalConstant.VER + link6;
                intent.putExtra("url", url6);
                intent.putExtra("qid", qid);
                intent.setClass(mActivity, DiariesAndPostsActivity.class);
                mActivity.startActivity(intent);
                break;
            case "535":// 拨打400

                Log.e(TAG, "phone400 == " + phone400);
                ViewInject.toast( "正在拨打中·····");
                // If setPhone400 was never called, string concatenation turns the number into the
                // text "null".
                Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone400));
                try {
                    mActivity.startActivity(callIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, "e == " + e.toString());
                }
                break;
            case "541"://跳转到立即购买页面。
                intent.putExtra("type", "6");
                intent.setClass(mActivity, InstructionWebActivity.class);
                mActivity.startActivity(intent);
                break;
            case "521"://跳转症状自查页面
                break;
            case "6550"://查看评价

                // Replaces whatever is in sku_container with a new comment fragment. The fragment
                // gets the list URL, the sort and flag values from the link, and the product id
                // from setTaoId.
                CommentFragment frag = new CommentFragment();
                FragmentManager fragMgr = mActivity.getSupportFragmentManager();
                Bundle b = new Bundle();
                String sort = jsonObject.getString("sort");
                String flag = jsonObject.getString("flag");
                b.putString("url", FinalConstant.TAO_DELY);
                b.putString("sort", sort);
                b.putString("flag", flag);
                b.putString("tao_id", mTaoId);

                frag.setArguments(b);
                FragmentTransaction tx = fragMgr.beginTransaction();
                tx.replace(R.id.sku_container, frag);
                // commit runs the replacement later on the main thread; calling it after the
                // activity has saved its state throws IllegalStateException.
                tx.commit();
                break;
        }
    }

    /**
     * Number dialled for type "535"; it must be set before the page can trigger that link.
     */
    public void setPhone400(String phone400) {
        this.phone400 = phone400;
    }

    /**
     * Product id passed as tao_id to the comment fragment for type "6550".
     */
    public void setTaoId(String id) {
        this.mTaoId = id;
    }
}
