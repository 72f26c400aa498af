/*
 * Plain holder for a reply record. It uses the same author, picture and nested-reply types as
 * DiaryReplyList and adds a type string, but it has no tao field and no Parcelable support, so it
 * cannot be written into a Parcel as is. Each getter returns the stored reference, and each setter
 * replaces it with no checks or copies.
 */
package com.module.commonview.module.bean;

import java.util.List;

public class DiaryReplyList2 {

    /**
     * No constructor is declared, so the implicit no-argument one leaves every field null until a
     * setter runs.
     */
    private DiaryReplyListUserdata userdata;
    private String id;
    private List<DiaryReplyListList> list;
    private String agree_num;
    private String content;
    private String reply_num;
    private String type;
    private List<DiaryReplyListPic> pic;
    private String is_agree;
    private String set_tid;

    public DiaryReplyListUserdata getUserdata() {
        return userdata;
    }

    public void setUserdata(DiaryReplyListUserdata userdata) {
        this.userdata = userdata;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the stored list itself, so adding or removing items through it changes this reply's
     * nested list directly, and the result is null if setList was never called.
     */
    public List<DiaryReplyListList> getList() {
        return list;
    }

    public void setList(List<DiaryReplyListList> list) {
        this.list = list;
    }

    public String getAgree_num() {
        return agree_num;
    }

    public void setAgree_num(String agree_num) {
        this.agree_num = agree_num;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReply_num() {
        return reply_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<DiaryReplyListPic> getPic() {
        return pic;
    }

    public void setPic(List<DiaryReplyListPic> pic) {
        this.pic = pic;
    }

    public String getIs_agree() {
        return is_agree;
    }

    public void setIs_agree(String is_agree) {
        this.is_agree = is_agree;
    }

    public String getSet_tid() {
        return set_tid;
    }

    public void setSet_tid(String set_tid) {
        this.set_tid = set_tid;
    }
}
