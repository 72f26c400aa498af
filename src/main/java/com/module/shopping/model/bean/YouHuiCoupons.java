/*
 * Holds seven read-only coupon strings: card_id, money, title, mankeyong, shiyongtiaojian, time
 * and couponsType. It implements Parcelable so it can travel in an Intent or Bundle.
 */
package com.module.shopping.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class YouHuiCoupons implements Parcelable {

    private String card_id;
    /**
     * DingjinCouponsRank and WkCouponsRank sort by this with Float.parseFloat, largest first, so a
     * null or non-numeric value throws. For "20" and "50", "50" comes first.
     */
    private String money;
    private String title;
    private String mankeyong;
    private String shiyongtiaojian;
    private String time;
    private String couponsType;

    public YouHuiCoupons() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A new field must go at the same
     * place in both methods, or every later field is read into the wrong slot.
     */
    protected YouHuiCoupons(Parcel in) {
        card_id = in.readString();
        money = in.readString();
        title = in.readString();
        mankeyong = in.readString();
        shiyongtiaojian = in.readString();
        time = in.readString();
        couponsType = in.readString();
    }

    public static final Creator<YouHuiCoupons> CREATOR = new Creator<YouHuiCoupons>() {
        @Override
        public YouHuiCoupons createFromParcel(Parcel in) {
            return new YouHuiCoupons(in);
        }

        @Override
        public YouHuiCoupons[] newArray(int size) {
            return new YouHuiCoupons[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(card_id);
        dest.writeString(money);
        dest.writeString(title);
        dest.writeString(mankeyong);
        dest.writeString(shiyongtiaojian);
        dest.writeString(time);
        dest.writeString(couponsType);
    }

    public String getCard_id() {
        return card_id;
    }

    public String getMoney() {
        return money;
    }

    public String getTitle() {
        return title;
    }

    public String getMankeyong() {
        return mankeyong;
    }

    public String getShiyongtiaojian() {
        return shiyongtiaojian;
    }

    public String getTime() {
        return time;
    }

    public String getCouponsType() {
        return couponsType;
    }
}
