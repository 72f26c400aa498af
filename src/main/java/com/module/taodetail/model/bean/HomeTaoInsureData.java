/*
 * Carries a tao item's insurance flag and pay amount, both kept as raw strings, plus a local
 * isBaoxianOpen switch that starts false, and makes them Parcelable so they can travel between
 * Android components. writeToParcel and the Parcel constructor must handle the three fields in the
 * same order (two strings, then one byte), because a Parcel is read back by position.
 */
package com.module.taodetail.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeTaoInsureData implements Parcelable {
    private String is_insure;//是否参与保险
    private String insure_pay_money;//保险金额
    private boolean isBaoxianOpen = false;

    /**
     * Only CREATOR builds instances, since the class has no public constructor. The boolean is
     * rebuilt from a byte, and any nonzero value reads as true.
     */
    protected HomeTaoInsureData(Parcel in) {
        is_insure = in.readString();
        insure_pay_money = in.readString();
        isBaoxianOpen = in.readByte() != 0;
    }

    public static final Creator<HomeTaoInsureData> CREATOR = new Creator<HomeTaoInsureData>() {
        @Override
        public HomeTaoInsureData createFromParcel(Parcel in) {
            return new HomeTaoInsureData(in);
        }

        @Override
        public HomeTaoInsureData[] newArray(int size) {
            return new HomeTaoInsureData[size];
        }
    };

    public String getIs_insure() {
        return is_insure;
    }

    public void setIs_insure(String is_insure) {
        this.is_insure = is_insure;
    }

    public String getInsure_pay_money() {
        return insure_pay_money;
    }

    public void setInsure_pay_money(String insure_pay_money) {
        this.insure_pay_money = insure_pay_money;
    }

    public boolean isBaoxianOpen() {
        return isBaoxianOpen;
    }

    public void setBaoxianOpen(boolean baoxianOpen) {
        isBaoxianOpen = baoxianOpen;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(is_insure);
        dest.writeString(insure_pay_money);
        dest.writeByte((byte) (isBaoxianOpen ? 1 : 0));
    }

}
