/*
 * Builds Intents for the app's screens and launches them from whichever of an Activity or a
 * Context the instance was built with. Each jumpTo method copies its arguments into extras under
 * fixed keys and hands the Intent and target class to startJump, or to startCallbackJump when a
 * result is wanted. startJump prefers the Activity and falls back to the Context.
 * startCallbackJump needs the Activity, since startActivityForResult exists only there. The jump,
 * jump1, jump2 and jump3 methods bypass both helpers and use mContext directly, so they need an
 * instance made with the Context constructor.
 */
package com.module.commonview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.module.commonview.activity.ChatActivity;
import com.module.commonview.activity.LookProblemsActivity;
import com.module.commonview.activity.ProjectDetailActivity638;
import com.module.commonview.activity.QuestionsActivity;
import com.module.commonview.module.bean.ChatParmarsData;
import com.module.my.controller.activity.QuestionAnswerActivity;
import com.module.my.controller.activity.QuestionDetailsActivity;
import com.module.my.controller.activity.WriteNoteActivity;
import com.module.other.activity.CashWebViewActivity;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

import java.util.ArrayList;
import java.util.Map;

public class PageJumpManager {

    public static final int DEFAULT_LOGO = -100;

    private String TAG = "PageJumpManager";

    /**
     * Only one of these two is set, depending on the constructor used; the other stays null, and
     * the launch helpers test for null to pick which one starts the screen.
     */
    private Activity mActivity;
    private Context mContext;

    public PageJumpManager(Activity activity) {
        super();

        mActivity = activity;
    }

    public PageJumpManager(Context context) {
        super();

        mContext = context;
    }

    /**
     * 项目筛选结果界面 oneid,twoid,threeid,onetitle,twotitle,threetitle,medthod
     * @param params
     */
    public void jumpToProjectDetailActivity550(Map<String, String> params) {

        // Every key is copied even when it is absent from params; Map.get then yields null and the
        // extra is stored as null. params itself must not be null. The key spelling "medthod" is
        // what the target receives.
        Intent intent = new Intent();
        intent.putExtra("oneid", params.get("oneid"));
        intent.putExtra("onetitle", params.get("onetitle"));
        intent.putExtra("twoid", params.get("twoid"));
        intent.putExtra("twotitle", params.get("twotitle"));
        intent.putExtra("threeid", params.get("threeid"));
        intent.putExtra("threetitle", params.get("threetitle"));
        intent.putExtra("medthod", params.get("medthod"));

        startJump(intent, ProjectDetailActivity638.class);
    }

    /**
     * Copies only the non-empty fields of data into extras, so the chat screen sees a missing key
     * rather than an empty string; TextUtils.isEmpty treats both null and "" as empty. data must
     * not be null.
     */
    public void jumpToChatBaseActivity(ChatParmarsData data) {

        Intent intent = new Intent();

        if (!TextUtils.isEmpty(data.getDirectId())) {
            intent.putExtra("directId", data.getDirectId());
        }
        if (!TextUtils.isEmpty(data.getObjId())) {
            intent.putExtra("objId", data.getObjId());
        }
        if (!TextUtils.isEmpty(data.getObjType())) {
            intent.putExtra("objType", data.getObjType());
        }
        if (!TextUtils.isEmpty(data.getTitle())) {
            intent.putExtra("title", data.getTitle());
        }
        if (!TextUtils.isEmpty(data.getPrice())) {
            intent.putExtra("price", data.getPrice());
        }
        if (!TextUtils.isEmpty(data.getImg())) {
            intent.putExtra("img", data.getImg());
        }
        // The member price travels under the key "plus", not under a name matching its getter.
        if (!TextUtils.isEmpty(data.getMemberPrice())) {
            intent.putExtra("plus", data.getMemberPrice());
        }
        if (!TextUtils.isEmpty(data.getUrl())) {
            intent.putExtra("url", data.getUrl());
        }
        if (!TextUtils.isEmpty(data.getYmClass())) {
            intent.putExtra("ymClass", data.getYmClass());
        }
        if (!TextUtils.isEmpty(data.getYmId())) {
            intent.putExtra("ymId", data.getYmId());
        }
        if (!TextUtils.isEmpty(data.getSkuId())) {
            intent.putExtra("skuId", data.getSkuId());
        }

        if (!TextUtils.isEmpty(data.getZt_title())) {
            intent.putExtra("zt_title", data.getZt_title());
        }
        if (!TextUtils.isEmpty(data.getZt_id())) {
            intent.putExtra("zt_id", data.getZt_id());
        }

        if (!TextUtils.isEmpty(data.getGroup_id())) {
            intent.putExtra("group_id", data.getGroup_id());
        }

        if (!TextUtils.isEmpty(data.getClassid())) {
            intent.putExtra("classid", data.getClassid());
        }

        if (!TextUtils.isEmpty(data.getContent())) {
            intent.putExtra("content", data.getContent());
        }

        if (!TextUtils.isEmpty(data.getQuick_reply())) {
            intent.putExtra("quick_reply", data.getQuick_reply());
        }


        // With every field empty the chat screen still starts, but with no extras at all.
        startJump(intent, ChatActivity.class);
    }

    /**
     * 提问页面 taoid,img,title,priceDiscount,price
     * @param taoid
     * @param img
     * @param title
     * @param priceDiscount
     * @param price
     */
    public void jumpToQuestionsActivity(String taoid, String img, String title, String priceDiscount, String price) {

        Intent intent = new Intent();
        intent.putExtra("taoid", taoid);
        intent.putExtra("img", img);
        intent.putExtra("title", title);
        intent.putExtra("priceDiscount", priceDiscount);
        intent.putExtra("price", price);

        // Logs the passed values at error level before launching; title is left out of the log.
        Log.e(TAG, "taoid == " + taoid);
        Log.e(TAG, "img == " + img);
        Log.e(TAG, "priceDiscount == " + priceDiscount);
        Log.e(TAG, "price == " + price);
        startJump(intent, QuestionsActivity.class);
    }


    /**
     * 查看提问页面
     * @param taoid
     * @param title
     * @param diary_id
     */
    public void jumpToLookProblemsActivity(String taoid, String title, String diary_id) {

        Intent intent = new Intent();
        intent.putExtra("taoid", taoid);
        intent.putExtra("title", title);
        intent.putExtra("diary_id", diary_id);

        // Only taoid and title are logged; diary_id is passed but not written to the log.
        Log.e(TAG, "taoid 1== " + taoid);
        Log.e(TAG, "title 1== " + title);

        startJump(intent, LookProblemsActivity.class);
    }


    /**
     * 跳转提现界面
     * @param url
     * @param title
     */
    public void jumpToCashWebViewActivity(String url, String title) {

        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.putExtra("title", title);

        // Same two extras as jumpToQuestionAnswerActivity; only the target class differs.
        startJump(intent, CashWebViewActivity.class);
    }


    /**
     * 跳转提问界面
     * @param url
     * @param title
     */
    public void jumpToQuestionAnswerActivity(String url, String title) {

        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.putExtra("title", title);

        startJump(intent, QuestionAnswerActivity.class);
    }

    /**
     * 跳转到问题详情界面
     * @param url
     * @param title
     * @param questionId
     */
    public void jumpToQuestionDetailsActivity(String url, String title, String questionId) {

        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("questionId", questionId);

        startJump(intent, QuestionDetailsActivity.class);
    }


    /**
     * 发表日记界面
     * @param params
     */
    public void jumpToWriteNoteActivity(int requestCode, Map<String, String> params) {

        Intent intent = new Intent();

        // Only the type entry is logged, read straight from params before any extras are copied.
        Log.e(TAG, "mMap.get(\"type\") === " + params.get("type"));

        // All nineteen keys are copied unconditionally, so absent entries arrive as null extras.
        intent.putExtra("cateid", params.get("cateid"));
        intent.putExtra("userid", params.get("userid"));
        intent.putExtra("hosid", params.get("hosid"));
        intent.putExtra("hosname", params.get("hosname"));
        intent.putExtra("docname", params.get("docname"));
        intent.putExtra("fee", params.get("fee"));
        intent.putExtra("taoid", params.get("taoid"));
        intent.putExtra("server_id", params.get("server_id"));
        intent.putExtra("sharetime", params.get("sharetime"));
        intent.putExtra("type", params.get("type"));
        intent.putExtra("noteid", params.get("noteid"));
        intent.putExtra("notetitle", params.get("notetitle"));
        intent.putExtra("addtype", params.get("addtype"));
        intent.putExtra("beforemaxday", params.get("beforemaxday"));
        intent.putExtra("consumer_certificate", params.get("consumer_certificate"));
        intent.putExtra("noteiv", params.get("noteiv"));
        intent.putExtra("notetitle_", params.get("notetitle_"));
        intent.putExtra("notefutitle", params.get("notefutitle"));
        intent.putExtra("page", params.get("page"));

        // A positive requestCode asks for a result. With requestCode 3 the screen is started for
        // result and reports back under 3; with 0 or a negative value it is started plainly. If a
        // result is asked for on a Context-only instance, nothing is launched.
        if (requestCode > 0) {
            startCallbackJump(intent, WriteNoteActivity.class, requestCode);
        } else {
            startJump(intent, WriteNoteActivity.class);
        }
    }


    /**
     * 获取相册图片列表
     * @param requestCode
     * @param max_number
     * @param min_size
     * @param show_camera
     * @param selected_lists
     */
    public void jumpToImagesSelectorActivity(int requestCode, int max_number, int min_size, boolean show_camera,
                                             ArrayList<String> selected_lists) {
        Intent intent = new Intent();

        intent.putExtra("selector_max_image_number", max_number);
        intent.putExtra("selector_min_image_size", min_size);
        intent.putExtra("selector_show_camera", show_camera);
        intent.putStringArrayListExtra("selector_initial_selected_list", selected_lists);
        // Always starts for a result, so nothing is launched unless the instance was built with an
        // Activity; the result returns to that Activity's onActivityResult under requestCode.
        startCallbackJump(intent, ImagesSelectorActivity.class, requestCode);
    }


    /**
     * Sets the target class on the prepared Intent and starts it from mActivity when present, else
     * from mContext; if both are null the call returns without launching.
     */
    private void startJump(Intent intent, Class aClass) {

        if (mActivity != null) {
            intent.setClass(mActivity, aClass);
            mActivity.startActivity(intent);
        } else if (mContext != null) {
            intent.setClass(mContext, aClass);
            mContext.startActivity(intent);
        }
    }

    /**
     * Only mActivity is tried: a Context has no startActivityForResult, so on a Context-only
     * instance the Intent is dropped without error.
     */
    private void startCallbackJump(Intent intent, Class aClass, int requestCode) {

        if (mActivity != null) {
            intent.setClass(mActivity, aClass);
            mActivity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Needs mContext to be non-null. An instance built from an Activity leaves it null, and
     * setClass would then throw a NullPointerException; the same holds for the other jump
     * overloads and for jump1, jump2 and jump3.
     */
    public void jump(String url, String qid, Class aClass) {
        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.putExtra("qid", qid);
        intent.setClass(mContext, aClass);
        mContext.startActivity(intent);
    }

    /**
     * Keys match the parameter names; a null argument is stored as a null extra.
     */
    public void jump(String id, String source, String objid, Class aClass) {

        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.putExtra("source", source);
        intent.putExtra("objid", objid);
        intent.setClass(mContext, aClass);
        mContext.startActivity(intent);
    }


    /**
     * Passes title and pic under the keys shareTitle and sharePic, alongside url.
     */
    public void jump1(String title, String pic, String url, Class aClass) {

        Intent intent = new Intent();
        intent.putExtra("shareTitle", title);
        intent.putExtra("sharePic", pic);
        intent.putExtra("url", url);
        intent.setClass(mContext, aClass);
        mContext.startActivity(intent);
    }


    /**
     * Sends url and title together with ztid, under the same key names as the arguments.
     */
    public void jump2(String url, String title, String ztid, Class aClass) {

        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("ztid", ztid);
        intent.setClass(mContext, aClass);
        mContext.startActivity(intent);
    }

    /**
     * Renames its arguments on the way out: id becomes docId, title becomes docName and part
     * becomes partId.
     */
    public void jump3(String id, String title, String part, Class aClass) {
        Intent intent = new Intent();
        intent.putExtra("docId", id);
        intent.putExtra("docName", title);
        intent.putExtra("partId", part);
        intent.setClass(mContext, aClass);
        mContext.startActivity(intent);
    }

    public void jump(String hosid, Class aClass) {

        Intent intent = new Intent();
        intent.putExtra("hosid", hosid);
        intent.setClass(mContext, aClass);
        mContext.startActivity(intent);
    }
}
