/*
 * Holds six strings, userid, qid, askorshare, nickname, _id and cid, each with its own getter and
 * setter. All of them start as null.
 */
package com.module.commonview.module.bean;

public class SumbitPhotoData {

    private String userid;
    private String qid;
    private String askorshare;
    private String nickname;
    /**
     * The leading underscore carries into the accessor names, which are get_id and set_id.
     */
    private String _id;
    private String cid;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public String getAskorshare() {
        return askorshare;
    }

    public void setAskorshare(String askorshare) {
        this.askorshare = askorshare;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }
}
