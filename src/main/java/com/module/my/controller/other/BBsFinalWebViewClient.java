/*
 * Handles the links that the web page shown by BBsFinalWebActivity hands to otherJump. The link's
 * query is parsed into JSON, and its "type" decides the action: open a doctor page, open the reply
 * box, or confirm and delete a reply. The reply paths store cid, qid and askorshare in fields and
 * rewire the activity's cancel and submit buttons. Submit stores the trimmed text and calls
 * sumbitHttp, which sends it together with the uid cached from the last link. A successful post
 * triggers sumitHttpCode and reloads the page, and a successful delete also reloads it.
 */
package com.module.my.controller.other;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.module.base.api.BaseCallBackListener;
import com.module.commonview.module.api.DeleteBBsApi;
import com.module.commonview.module.api.SumitHttpAip;
import com.module.commonview.view.webclient.BaseWebViewClientCallback;
import com.module.doctor.controller.activity.DoctorDetailsActivity592;
import com.module.my.controller.activity.BBsFinalWebActivity;
import com.nordarel.entity.JFJY1Data;
import com.nordarel.util.ParserPagramsForWebUrl;
import com.nordarel.util.Utils;
import com.nordarel.view.MyToast;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;

import org.json.JSONException;
import org.json.JSONObject;
import org.kymjs.aframe.ui.ViewInject;

public class BBsFinalWebViewClient implements BaseWebViewClientCallback {

    private BBsFinalWebActivity mActivity;
    /**
     * One Intent is reused for every doctor-page jump; setClass and putExtra overwrite the
     * previous target and extras each time.
     */
    private Intent intent;
    /**
     * Text of the last submitted reply, written by a submit listener just before it calls
     * sumbitHttp, which reads it.
     */
    private String sumbitContent1;
    /**
     * Refreshed on every link handled by showWebDetail, so sumbitHttp and sumitHttpCode send the
     * user id read when the last link arrived.
     */
    private String uid;
    /**
     * Set only by the two reply paths and read later by sumbitHttp, so a submit always uses
     * whatever the latest reply link stored.
     */
    private String cid, qid;
    private String askorshare = "";

    /**
     * Display duration passed to each reward toast in sumitHttpCode.
     */
    private static final int SHOW_TIME = 1000;

    public BBsFinalWebViewClient(BBsFinalWebActivity activity) {
        this.mActivity = activity;
        intent = new Intent();
    }

    @Override
    public void otherJump(String weburl) throws Exception {
        showWebDetail(weburl);
    }

    /**
     * Parses the clicked URL and dispatches on its type; getString throws JSONException for a
     * missing key, which escapes through otherJump, and an unknown type falls to default and does
     * nothing.
     */
    private void showWebDetail(String url) throws Exception {
        uid = Utils.getUid();

        ParserPagramsForWebUrl parserPagramsForWebUrl = new ParserPagramsForWebUrl();
        // parserPagrms must run first, because it fills the jsonObject field read on the next
        // line.
        parserPagramsForWebUrl.parserPagrms(url);
        JSONObject pagramJson = parserPagramsForWebUrl.jsonObject;
        String type = pagramJson.getString("type");

        switch (type) {
            case "1": {
                // 医生详情
                String id = pagramJson.getString("id");
                // Decoded as UTF-8, so for example "%20" or "+" in the link becomes a space in the
                // name shown on the doctor page.
                String docname = URLDecoder.decode(pagramJson.getString("docname"), "utf-8");

                intent.setClass(mActivity, DoctorDetailsActivity592.class);
                intent.putExtra("docId", id);
                intent.putExtra("docName", docname);
                // This path always sends an empty partId.
                intent.putExtra("partId", "");
                mActivity.startActivity(intent);
                break;
            }
            case "2": {
                // Type 2 opens the reply box with an empty field; the differences from type 5441
                // are described on sethuifu.
                sethuifu(pagramJson);

                break;
            }
            case "414": {
                // 删除回复
                String id = pagramJson.getString("id");// 回复ID
                String reply = pagramJson.getString("reply");
                String userid = pagramJson.getString("userid");// 用户id

                // Nothing is deleted here; the dialog asks first, and only its confirming button
                // calls deleteBBs.
                deleAnswerDilogR(id, userid, reply);
                break;
            }
            case "5441": {
                // 直接回复
                if (Utils.isLogin()) {
                    if (Utils.isBind()) {
                        try {
                            cid = pagramJson.getString("cid");
                            qid = pagramJson.getString("qid");
                            askorshare = pagramJson.getString("askorshare");
                            String docname = URLDecoder.decode(pagramJson.getString("docname"), "utf-8");
                            // The decoded name is wrapped in a reply prefix and put in the field
                            // with the cursor at its end, so the user types after the addressee.
                            docname = "回复 " + docname + "： ";
                            //回复辅助指导
                            mActivity.inputTxtRly.setVisibility(View.VISIBLE);
                            // Registering a listener makes the panel clickable, so taps on it are
                            // consumed instead of reaching the page beneath.
                            mActivity.inputTxtRly.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View arg0) {

                                }
                            });
                            mActivity.inputContentEt.setText(docname);
                            mActivity.inputContentEt.setSelection(mActivity.inputContentEt.getText().length());
                            //获取焦点
                            mActivity.inputContentEt.requestFocus();
                            //调用输入法
                            InputMethodManager m = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                            // Toggling with flag 0 shows the keyboard when it is hidden; the field
                            // already has focus, so typing goes there.
                            m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                            // Cancel on this path hides the box, the keyboard and the emoji panel,
                            // but keeps the typed text for the next time the box opens.
                            mActivity.cancelRly.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View arg0) {
                                    mActivity.inputTxtRly.setVisibility(View.GONE);
                                    //隐藏软键盘
                                    View view = mActivity.getWindow().peekDecorView();
                                    // peekDecorView returns null before the window decor exists;
                                    // in that case there is no window token, so hiding the
                                    // keyboard is skipped.
                                    if (view != null) {
                                        InputMethodManager inputmanger = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                        inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                    }
                                    mActivity.biaoqingContentLy.setVisibility(View.GONE);
                                }
                            });
                            mActivity.sumbitBt.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View arg0) {
                                    // Quick repeated taps are dropped, so one tap burst sends one
                                    // reply.
                                    if (!Utils.isFastDoubleClick()) {
                                        sumbitContent1 = mActivity.inputContentEt.getText().toString().trim();
                                        // The text is rejected if the activity's emoji pattern
                                        // finds a match anywhere in it.
                                        Matcher emojiMatcher = mActivity.emoji.matcher(sumbitContent1);
                                        if (emojiMatcher.find()) {
                                            MyToast.nordarelToast(mActivity, "暂不支持表情输入").show();
                                        } else {
                                            // After trim, "" gives the empty-content toast, one
                                            // character gives the too-short toast, and two or more
                                            // characters are sent; because the prefill survives
                                            // trim, an unedited box is long enough to send.
                                            if (sumbitContent1.length() > 0) {
                                                if (sumbitContent1.length() > 1) {
                                                    // Loading starts before the request, and the box and
                                                    // emoji panel are hidden without waiting for the
                                                    // response.
                                                    mActivity.baseWebViewClientMessage.startLoading();
                                                    mActivity.inputTxtRly.setVisibility(View.GONE);
                                                    mActivity.biaoqingContentLy.setVisibility(View.GONE);
                                                    sumbitHttp();
                                                    // The field is cleared at once here; sumbitHttp
                                                    // clears it again when the post succeeds.
                                                    mActivity.inputContentEt.setText("");
                                                } else {
                                                    ViewInject.toast("亲，内容至少要大于1个字哟！");
                                                }
                                            } else {
                                                ViewInject.toast("内容不能为空");
                                            }
                                        }
                                    }
                                }
                            });
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                    } else {
                        Utils.jumpBindingPhone(mActivity);
                    }
                } else {
                    Utils.jumpLogin(mActivity);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Applies the same login and binding gate and opens the same box as type 5441, but the field
     * starts empty. Cancel also clears the text and ignores quick taps. Submit hides the keyboard
     * rather than the emoji panel and leaves the text for sumbitHttp's success handler to clear.
     */
    private void sethuifu(JSONObject pagramJson) throws JSONException {
        if (Utils.isLogin()) {
            if (Utils.isBind()) {
                try {
                    cid = pagramJson.getString("cid");
                    qid = pagramJson.getString("qid");
                    askorshare = pagramJson.getString("askorshare");

                    String docname = URLDecoder.decode(pagramJson.getString("docname"), "utf-8");
                    docname = "@" + docname + ":";
                    //回复辅助指导
                    mActivity.inputTxtRly.setVisibility(View.VISIBLE);
                    mActivity.inputContentEt.setSelection(mActivity.inputContentEt.getText().length());
                    //获取焦点
                    mActivity.inputContentEt.requestFocus();
                    //调用输入法
                    InputMethodManager m = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    mActivity.inputTxtRly.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {

                        }
                    });
                    // Clears any leftover draft, so this reply always starts empty.
                    mActivity.inputContentEt.setText("");
                    mActivity.cancelRly.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            if (Utils.isFastDoubleClick()) {
                                return;
                            }
                            mActivity.inputContentEt.setText("");
                            mActivity.inputTxtRly.setVisibility(View.GONE);
                            //隐藏软键盘
                            View view = mActivity.getWindow().peekDecorView();
                            if (view != null) {
                                InputMethodManager inputmanger = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                            }
                        }
                    });
                    mActivity.sumbitBt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            if (Utils.isFastDoubleClick()) {
                                return;
                            }
                            sumbitContent1 = mActivity.inputContentEt.getText().toString().trim();
                            Matcher emojiMatcher = mActivity.emoji.matcher(sumbitContent1);
                            // The emoji and length rules are the same as on the type 5441 path:
                            // with no match, 0 characters and 1 character are refused with toasts.
                            if (emojiMatcher.find()) {
                                MyToast.nordarelToast(mActivity, "暂不支持表情输入").show();
                            } else {
                                if (sumbitContent1.length() > 0) {
                                    if (sumbitContent1.length() > 1) {
                                        mActivity.baseWebViewClientMessage.startLoading();
                                        mActivity.inputTxtRly.setVisibility(View.GONE);
                                        sumbitHttp();
                                        //隐藏软键盘
                                        View view = mActivity.getWindow().peekDecorView();
                                        if (view != null) {
                                            InputMethodManager inputmanger = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                        }
                                    } else {
                                        ViewInject.toast("亲，内容至少要大于1个字哟！");
                                    }
                                } else {
                                    ViewInject.toast("内容不能为空");
                                }
                            }
                        }
                    });
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {

                Utils.jumpBindingPhone(mActivity);
            }
        } else {
            Utils.jumpLogin(mActivity);
        }
    }

    /**
     * 删除回复
     */
    public void deleAnswerDilogR(final String id, final String userId, final String reply) {
        // The positive button does nothing but close the dialog; only the negative button's
        // listener runs the delete.
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("提示");
        builder.setMessage("确定删除吗?");
        builder.setPositiveButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog,
                                int which) {
            }
        });
        builder.setNegativeButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog,
                                int which) {

                // Guards against a double tap sending two delete requests.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                deleteBBs(id, reply);
            }
        });
        builder.show();
    }

    /**
     * Sends the reply id and reply value to the delete API and reloads the page once it succeeds;
     * no failure handling is attached here.
     */
    void deleteBBs(String id, String reply) {
        Map<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("id", id);
        stringObjectHashMap.put("reply", reply);
        DeleteBBsApi deleteBBsApi = new DeleteBBsApi();
        deleteBBsApi.getCallBack(mActivity, stringObjectHashMap, new BaseCallBackListener<String>() {
            @Override
            public void onSuccess(String s) {
                // 刷新数据
                mActivity.webReload();
            }
        });
    }

    /**
     * Builds the reply request from fields: uid from the last link, qid, cid and askorshare from
     * the last reply link, and content from the last submit; userid, type and visibility are fixed
     * strings.
     */
    void sumbitHttp() {
        Map<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("uid", uid);
        stringObjectHashMap.put("userid", "0");
        stringObjectHashMap.put("qid", qid);
        stringObjectHashMap.put("cid", cid);
        stringObjectHashMap.put("type", "1");
        stringObjectHashMap.put("askorshare", askorshare);
        stringObjectHashMap.put("content", sumbitContent1);
        stringObjectHashMap.put("visibility", "0");
        SumitHttpAip sumitHttpAip = new SumitHttpAip();
        sumitHttpAip.getCallBack(mActivity, stringObjectHashMap, new BaseCallBackListener() {
            @Override
            public void onSuccess(Object o) {
                // After a successful post, a second request with flag "7" fetches values for a
                // toast; then the field is cleared and the page reloaded so the new reply appears.
                sumitHttpCode("7");
                mActivity.inputContentEt.setText("");
                mActivity.webReload();
            }
        });
    }

    /**
     * Posts only the flag and uid; the JFJY1Data reply's integral and experience strings choose
     * which toast, if any, appears.
     */
    void sumitHttpCode(String flag) {
        SumitHttpAip sumitHttpAip = new SumitHttpAip();
        Map<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("flag", flag);
        stringObjectHashMap.put("uid", uid);
        sumitHttpAip.getCallBack(mActivity, stringObjectHashMap, new BaseCallBackListener<JFJY1Data>() {
            @Override
            public void onSuccess(JFJY1Data jfjy1Data) {
                // A null reply shows no toast.
                if (jfjy1Data != null) {
                    String jifenNu = jfjy1Data.getIntegral();
                    String jyNu = jfjy1Data.getExperience();
                    Log.e("TAG", "jifenNu == " + jifenNu);
                    Log.e("TAG", "jyNu == " + jyNu);

                    // Both values are compared as strings against "0": both nonzero gives the
                    // combined toast, only integral the second kind, only experience the third,
                    // both "0" nothing; e.g. integral "5" with experience "0" shows
                    // makeTexttext2Toast with 5.
                    if (!jifenNu.equals("0") && !jyNu.equals("0")) {
                        MyToast.makeTexttext4Toast(mActivity, jifenNu, jyNu, SHOW_TIME).show();
                    } else if (!jifenNu.equals("0")) {
                        MyToast.makeTexttext2Toast(mActivity, jifenNu, SHOW_TIME).show();
                    } else if (!jyNu.equals("0")) {
                        MyToast.makeTexttext3Toast(mActivity, jyNu, SHOW_TIME).show();
                    }
                }
            }
        });
    }

}
