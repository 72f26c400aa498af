/*
 * Holds seven cashback strings, among them a title, a link title and a url, and makes them
 * Parcelable. writeToParcel and the protected Parcel constructor walk the fields in the same fixed
 * order. CREATOR lets Android rebuild single objects and arrays.
 */
package com.module.commonview.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DiaryHosDocFanXian implements Parcelable {

    private String cashback_type;
    /**
     * cashback_money and cashback_degree stay as text; nothing here parses them or checks them as
     * numbers.
     */
    private String cashback_money;
    private String cashback_desc;
    private String cashback_degree;
    private String href_title;
    private String url;
    private String cashback_title;

    public DiaryHosDocFanXian() {
    }

    public String getCashback_type() {
        return cashback_type;
    }

    public void setCashback_type(String cashback_type) {
        this.cashback_type = cashback_type;
    }

    public String getCashback_money() {
        return cashback_money;
    }

    public void setCashback_money(String cashback_money) {
        this.cashback_money = cashback_money;
    }

    public String getCashback_desc() {
        return cashback_desc;
    }

    public void setCashback_desc(String cashback_desc) {
        this.cashback_desc = cashback_desc;
    }

    public String getCashback_degree() {
        return cashback_degree;
    }

    public void setCashback_degree(String cashback_degree) {
        this.cashback_degree = cashback_degree;
    }

    public String getHref_title() {
        return href_title;
    }

    public void setHref_title(String href_title) {
        this.href_title = href_title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCashback_title() {
        return cashback_title;
    }

    public void setCashback_title(String cashback_title) {
        this.cashback_title = cashback_title;
    }

    @Override
    public int describeContents() {
        // Returns 0 because there are no file descriptors to flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each string is written by position with no name, so this order is the contract with the
        // constructor below. A null field is written as null and read back as null.
        dest.writeString(this.cashback_type);
        dest.writeString(this.cashback_money);
        dest.writeString(this.cashback_desc);
        dest.writeString(this.cashback_degree);
        dest.writeString(this.href_title);
        dest.writeString(this.url);
        dest.writeString(this.cashback_title);
    }

    /**
     * Reads the seven strings in the order writeToParcel wrote them. For example, moving the url
     * read above href_title would swap those two values.
     */
    protected DiaryHosDocFanXian(Parcel in) {
        this.cashback_type = in.readString();
        this.cashback_money = in.readString();
        this.cashback_desc = in.readString();
        this.cashback_degree = in.readString();
        this.href_title = in.readString();
        this.url = in.readString();
        this.cashback_title = in.readString();
    }

    public static final Creator<DiaryHosDocFanXian> CREATOR = new Creator<DiaryHosDocFanXian>() {
        @Override
        public DiaryHosDocFanXian createFromParcel(Parcel source) {
            return new DiaryHosDocFanXian(source);
        }

        // Returns an array of the requested size with every slot null.
        @Override
        public DiaryHosDocFanXian[] newArray(int size) {
            return new DiaryHosDocFanXian[size];
        }
    };
}
