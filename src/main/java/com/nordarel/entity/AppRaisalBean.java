/*
 * Groups a block of appraisals: a count, a title, a good-rate text, a jump URL, event_params and a
 * list of AppraisalListBean entries, each holding one user's comment with pictures.
 */
package com.nordarel.entity;

import java.util.HashMap;
import java.util.List;

public class AppRaisalBean {

    /**
     * num and comment_good_rate are strings, so a caller must parse them before arithmetic; the
     * class does not check that num matches the size of appraisalList.
     */
    private String num;
    private String title;
    private String jumpUrl;
    private String comment_good_rate;
    private List<AppraisalListBean> appraisalList;
    private HashMap<String, String> event_params;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getComment_good_rate() {
        return comment_good_rate;
    }

    public void setComment_good_rate(String comment_good_rate) {
        this.comment_good_rate = comment_good_rate;
    }

    public List<AppraisalListBean> getAppraisalList() {
        return appraisalList;
    }

    public void setAppraisalList(List<AppraisalListBean> appraisalList) {
        this.appraisalList = appraisalList;
    }

    public HashMap<String, String> getEvent_params() {
        return event_params;
    }

    public void setEvent_params(HashMap<String, String> event_params) {
        this.event_params = event_params;
    }
}
