/*
 * Turns links tapped in the doctor details web page into native screens: otherJump parses the
 * URL's parameters into a JSON object and switches on its type value to fill an Intent and start
 * the matching activity from the owning activity. One Intent field is built in the constructor and
 * reused by most cases, while cases 2 and 4 create fresh ones. Cases 5431 and 5432 use the doctor
 * name and id held here, not URL values. An unknown type opens nothing, and a missing key makes
 * getString throw JSONException out of otherJump.
 */
package com.module.doctor.controller.other;

import android.content.Intent;

import com.module.base.api.BaseCallBackListener;
import com.module.commonview.activity.DiariesAndPostsActivity;
import com.module.commonview.view.webclient.BaseWebViewClientCallback;
import com.module.doctor.controller.activity.AboutDocBbsListActivity;
import com.module.doctor.controller.activity.CaseFinalPageActivity;
import com.module.doctor.controller.activity.CaseListActivity;
import com.module.doctor.controller.activity.DocBbsListActivity;
import com.module.doctor.controller.activity.DocQueListWebActivity;
import com.module.doctor.controller.activity.DoctorDetailsActivity592;
import com.module.doctor.controller.activity.WantBeautifulActivity548;
import com.module.doctor.model.api.CaseDetailApi;
import com.module.my.controller.activity.TypeProblemActivity;
import com.quicklyack.constant.FinalConstant;
import com.nordarel.util.ParserPagramsForWebUrl;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DoctorDetailsWebViewClien implements BaseWebViewClientCallback {
    private DoctorDetailsActivity592 mActivity;
    /**
     * Extras are only ever added to this shared intent and never cleared, so a later jump still
     * carries keys from an earlier one; for example, docid set by type 3 is still present on a
     * following type 5 jump.
     */
    private Intent intent;
    private String partId;
    private String docName;
    private String docId;

    public DoctorDetailsWebViewClien(DoctorDetailsActivity592 mActivity, String partId, String docName, String docId) {
        this.mActivity = mActivity;
        this.partId = partId;
        this.docName = docName;
        this.docId = docId;
        intent = new Intent();
    }

    @Override
    public void otherJump(String url) throws JSONException {
        showWebDetail(url);
    }

    private void showWebDetail(String url) throws JSONException {
        ParserPagramsForWebUrl pfwUrl = new ParserPagramsForWebUrl();
        pfwUrl.parserPagrms(url);
        JSONObject jsonObject = pfwUrl.jsonObject;
        // The type key is required, and its value alone picks the target screen below.
        String type = jsonObject.getString("type");
        switch (type) {
            case "1"://type = 1 医生详情
                String id = jsonObject.getString("id");
                intent.putExtra("docId", id);
                // Empty name and part are written explicitly so that values an earlier jump left
                // on the shared intent do not reach the linked doctor's page.
                intent.putExtra("docName", "");
                intent.putExtra("partId", "");
                intent.setClass(mActivity, DoctorDetailsActivity592.class);
                mActivity.startActivity(intent);
                break;
            case "2"://type = 2 美丽百科列表
                // This local declaration shadows the field for the rest of the switch block, which
                // is why the later cases write this.intent explicitly.
                Intent intent = new Intent(mActivity, TypeProblemActivity.class);
                mActivity.startActivity(intent);
                break;
            case "3"://type = 3 美丽提案/发布项目
//                link h5链接时，参数需要po，hosid，docid
                String po = jsonObject.getString("po");
                String hosid = jsonObject.getString("hosid");
                String docid = jsonObject.getString("docid");
                this.intent.setClass(mActivity, WantBeautifulActivity548.class);
                this.intent.putExtra("po", po);
                this.intent.putExtra("hosid", hosid);
                this.intent.putExtra("docid", docid);

                // The three ids come from the URL, while share, city and both part extras are
                // fixed at "0".
                this.intent.putExtra("shareid", "0");
                this.intent.putExtra("cityId", "0");
                this.intent.putExtra("partId", "0");
                this.intent.putExtra("partId_two", "0");
                mActivity.startActivity(this.intent);
                break;
            case "4"://type = 4 案例最终页
//                需传参数id 是案列id， hosid医院id
                final String caseId = jsonObject.getString("id");
                final String hosId = jsonObject.getString("hosid");

                Map<String, Object> maps = new HashMap<>();
                maps.put("id", caseId);
                // The case detail is fetched first, and the screen opens only inside onSuccess,
                // with the returned string passed on as casefinaljson.
                new CaseDetailApi().getCallBack(mActivity, maps, new BaseCallBackListener<String>() {
                    @Override
                    public void onSuccess(String bean) {
                        Intent intent = new Intent();
                        intent.setClass(mActivity, CaseFinalPageActivity.class);
                        intent.putExtra("casefinaljson", bean);
                        intent.putExtra("id", caseId);
                        intent.putExtra("hosid", hosId);
                        mActivity.startActivity(intent);
                    }
                });
                break;
            case "5"://type = 5 项目分类列表
                String link = jsonObject.getString("link");
                this.intent.setClass(mActivity, CaseListActivity.class);
                this.intent.putExtra("link", link);
                mActivity.startActivity(this.intent);
                break;
            case "6"://type=6 日记贴
                String link1 = jsonObject.getString("link");
                String id1 = jsonObject.getString("id");
                // The page URL joins the fixed host, FinalConstant.VER and the link with no
                // separator added, so for a link of "a.html" the text after VER is exactly
                // "a.html".
                this.intent.putExtra("url", "https://xin.example/" + FinalConstant.VER + link1);
                this.intent.putExtra("qid", id1);
                this.intent.setClass(mActivity, DiariesAndPostsActivity.class);
                mActivity.startActivity(this.intent);
                break;
            case "7"://type=7 行业问答
                String link2 = jsonObject.getString("link");

                this.intent.setClass(mActivity, DocQueListWebActivity.class);
                // The type extra is fixed to "1" here, independent of the URL's own type value.
                this.intent.putExtra("type", "1");
                this.intent.putExtra("link", link2);
                mActivity.startActivity(this.intent);
                break;
            case "5431"://type = 5431 跳帖子
                this.intent.putExtra("docname", docName);
                this.intent.putExtra("docid", docId);
                this.intent.setClass(mActivity, DocBbsListActivity.class);
                mActivity.startActivity(this.intent);
                break;
            case "5432"://关于xx的帖子
                this.intent.putExtra("docname", docName);
                this.intent.putExtra("docid", docId);
                this.intent.setClass(mActivity, AboutDocBbsListActivity.class);
                mActivity.startActivity(this.intent);
                break;
        }
    }

    /**
     * Lets the activity supply the name after construction; only the 5431 and 5432 jumps made
     * afterwards see the new value.
     */
    public void setDocName(String docName) {
        this.docName = docName;
    }
}
