/*
 * Holds five string fields for one item (id, member_price, price, title and totalAppoint) and
 * passes them through a Parcel. The constructor reads them in exactly the order writeToParcel
 * writes them, which is the declaration order.
 */
package com.module.home.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TaoBean implements Parcelable {

    private String id;
    /**
     * member_price and price are separate strings; nothing here compares or parses them.
     */
    private String member_price;
    private String price;
    private String title;
    private String totalAppoint;

    protected TaoBean(Parcel in) {
        this.id = in.readString();
        this.member_price = in.readString();
        this.price = in.readString();
        this.title = in.readString();
        this.totalAppoint = in.readString();
    }

    /**
     * CREATOR lets Parcel and Bundle APIs rebuild a TaoBean; newArray only allocates an empty
     * array of the given size.
     */
    public static final Creator<TaoBean> CREATOR = new Creator<TaoBean>() {
        @Override
        public TaoBean createFromParcel(Parcel source) {
            return new TaoBean(source);
        }

        @Override
        public TaoBean[] newArray(int size) {
            return new TaoBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getMember_price() {
        return member_price;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalAppoint() {
        return totalAppoint;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.member_price);
        dest.writeString(this.price);
        dest.writeString(this.title);
        dest.writeString(this.totalAppoint);
    }
}
