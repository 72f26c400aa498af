/*
 * Holds eleven strings that PhotoBrowsListData keeps in its taoData field. Each field has a plain
 * getter and setter with no checks, so every value, the prices included, stays a string and is
 * null until set.
 */
package com.module.commonview.module.bean;

public class PhotoBrowsListTaoData {

    /**
     * is_rongyun is a text flag, not a boolean, so callers compare its string value.
     */
    private String is_rongyun;
    private String hos_userid;
    /**
     * id and _id are two separate fields whose accessors are getId/setId and get_id/set_id;
     * setting one never changes the other.
     */
    private String id;
    private String title;
    /**
     * price_discount and member_price are strings, so any comparison or sum needs parsing first.
     */
    private String price_discount;
    private String member_price;
    private String img;
    private String hospital_id;
    private String doc_id;
    private String _id;
    private String url;

    public String getIs_rongyun() {
        return is_rongyun;
    }

    public void setIs_rongyun(String is_rongyun) {
        this.is_rongyun = is_rongyun;
    }

    public String getHos_userid() {
        return hos_userid;
    }

    public void setHos_userid(String hos_userid) {
        this.hos_userid = hos_userid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice_discount() {
        return price_discount;
    }

    public void setPrice_discount(String price_discount) {
        this.price_discount = price_discount;
    }

    public String getMember_price() {
        return member_price;
    }

    public void setMember_price(String member_price) {
        this.member_price = member_price;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getHospital_id() {
        return hospital_id;
    }

    public void setHospital_id(String hospital_id) {
        this.hospital_id = hospital_id;
    }

    public String getDoc_id() {
        return doc_id;
    }

    public void setDoc_id(String doc_id) {
        this.doc_id = doc_id;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
