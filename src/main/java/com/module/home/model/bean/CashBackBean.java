/*
 * Carries the two string flags is_cashback and cashback_complete across an Android Parcel, writing
 * and reading them in that fixed order.
 */
package com.module.home.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CashBackBean implements Parcelable {

    /**
     * is_cashback : 1
     * cashback_complete : 0
     */

    private String is_cashback;
    private String cashback_complete;

    /**
     * This is the only constructor, so instances come from a Parcel. It reads in the same order
     * writeToParcel writes, so reordering either side would swap the two values.
     */
    protected CashBackBean(Parcel in) {
        is_cashback = in.readString();
        cashback_complete = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild the bean from a Parcel. Both methods
     * delegate straight to the Parcel constructor or to a plain array.
     */
    public static final Creator<CashBackBean> CREATOR = new Creator<CashBackBean>() {
        @Override
        public CashBackBean createFromParcel(Parcel in) {
            return new CashBackBean(in);
        }

        @Override
        public CashBackBean[] newArray(int size) {
            return new CashBackBean[size];
        }
    };

    public String getIs_cashback() {
        return is_cashback;
    }

    public void setIs_cashback(String is_cashback) {
        this.is_cashback = is_cashback;
    }

    public String getCashback_complete() {
        return cashback_complete;
    }

    public void setCashback_complete(String cashback_complete) {
        this.cashback_complete = cashback_complete;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(is_cashback);
        dest.writeString(cashback_complete);
    }
}
