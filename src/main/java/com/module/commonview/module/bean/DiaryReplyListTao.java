/*
 * Parcelable record of twelve string fields (url, title, list_cover_image, several ids, three
 * price strings and flags), held as the tao field of DiaryReplyList. Every field is a String, so
 * writeToParcel and the Parcel constructor are two parallel runs of writeString and readString
 * calls that must stay in identical order.
 */
package com.module.commonview.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DiaryReplyListTao implements Parcelable {

    /**
     * Every value, prices and ids included, is kept as text exactly as set. Nothing here parses or
     * validates it, so a price such as "1999.00" stays a string, and null is allowed.
     */
    private String url;
    private String title;
    private String list_cover_image;
    private String dacu66_id;
    private String fanxian;
    private String is_rongyun;
    /**
     * member_price, price_discount and price are three separate strings, and this class enforces
     * no relation between them.
     */
    private String member_price;
    private String price_discount;
    private String price;
    private String hos_userid;
    private String id;
    private String is_tao;

    public DiaryReplyListTao() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getList_cover_image() {
        return list_cover_image;
    }

    public void setList_cover_image(String list_cover_image) {
        this.list_cover_image = list_cover_image;
    }

    public String getDacu66_id() {
        return dacu66_id;
    }

    public void setDacu66_id(String dacu66_id) {
        this.dacu66_id = dacu66_id;
    }

    public String getFanxian() {
        return fanxian;
    }

    public void setFanxian(String fanxian) {
        this.fanxian = fanxian;
    }

    public String getIs_rongyun() {
        return is_rongyun;
    }

    public void setIs_rongyun(String is_rongyun) {
        this.is_rongyun = is_rongyun;
    }

    public String getMember_price() {
        return member_price;
    }

    public void setMember_price(String member_price) {
        this.member_price = member_price;
    }

    public String getPrice_discount() {
        return price_discount;
    }

    public void setPrice_discount(String price_discount) {
        this.price_discount = price_discount;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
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

    public String getIs_tao() {
        return is_tao;
    }

    public void setIs_tao(String is_tao) {
        this.is_tao = is_tao;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Positional layout of twelve strings in declaration order. Adding a field means adding one
     * writeString here and one readString at the same position in the constructor. For example, if
     * a new writeString is inserted before id and no readString is added, the constructor reads
     * the new value into id and the old id into is_tao.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.title);
        dest.writeString(this.list_cover_image);
        dest.writeString(this.dacu66_id);
        dest.writeString(this.fanxian);
        dest.writeString(this.is_rongyun);
        dest.writeString(this.member_price);
        dest.writeString(this.price_discount);
        dest.writeString(this.price);
        dest.writeString(this.hos_userid);
        dest.writeString(this.id);
        dest.writeString(this.is_tao);
    }

    /**
     * Reads the twelve strings back in the order above. readString returns null for any value that
     * was written as null.
     */
    protected DiaryReplyListTao(Parcel in) {
        this.url = in.readString();
        this.title = in.readString();
        this.list_cover_image = in.readString();
        this.dacu66_id = in.readString();
        this.fanxian = in.readString();
        this.is_rongyun = in.readString();
        this.member_price = in.readString();
        this.price_discount = in.readString();
        this.price = in.readString();
        this.hos_userid = in.readString();
        this.id = in.readString();
        this.is_tao = in.readString();
    }

    /**
     * This CREATOR is what DiaryReplyList's readParcelable call uses, after loading the class
     * through DiaryReplyListTao's own class loader.
     */
    public static final Creator<DiaryReplyListTao> CREATOR = new Creator<DiaryReplyListTao>() {
        @Override
        public DiaryReplyListTao createFromParcel(Parcel source) {
            return new DiaryReplyListTao(source);
        }

        @Override
        public DiaryReplyListTao[] newArray(int size) {
            return new DiaryReplyListTao[size];
        }
    };
}
