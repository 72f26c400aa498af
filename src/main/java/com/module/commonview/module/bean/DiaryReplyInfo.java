/*
 * Holds three lists of replies, my_reply, hot_reply and new_reply, plus a new_reply_last_id string
 * and a reply_page_offect string. Each is a plain property with no checks.
 */
package com.module.commonview.module.bean;

import java.util.List;

public class DiaryReplyInfo {

    /**
     * Held as a String; this class does not compare or advance it.
     */
    private String new_reply_last_id;
    /**
     * All three lists share the DiaryReplyList2 type, and each is null until set. The getters
     * return the stored list, not a copy.
     */
    private List<DiaryReplyList2> my_reply;
    private List<DiaryReplyList2> hot_reply;
    private List<DiaryReplyList2> new_reply;
    /**
     * The class gives no meaning to this value and does not check it.
     */
    private String reply_page_offect;

    public String getNew_reply_last_id() {
        return new_reply_last_id;
    }

    public void setNew_reply_last_id(String new_reply_last_id) {
        this.new_reply_last_id = new_reply_last_id;
    }

    public List<DiaryReplyList2> getMy_reply() {
        return my_reply;
    }

    public void setMy_reply(List<DiaryReplyList2> my_reply) {
        this.my_reply = my_reply;
    }

    public List<DiaryReplyList2> getHot_reply() {
        return hot_reply;
    }

    public void setHot_reply(List<DiaryReplyList2> hot_reply) {
        this.hot_reply = hot_reply;
    }

    public List<DiaryReplyList2> getNew_reply() {
        return new_reply;
    }

    public void setNew_reply(List<DiaryReplyList2> new_reply) {
        this.new_reply = new_reply;
    }

    public String getReply_page_offect() {
        return reply_page_offect;
    }

    public void setReply_page_offect(String reply_page_offect) {
        this.reply_page_offect = reply_page_offect;
    }
}
