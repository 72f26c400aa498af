/*
 * Two-string Parcelable nested in HomeTaoData, which writes it with writeParcelable and reads it
 * back using this class's class loader.
 */
package com.module.taodetail.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PromotionNoticeTextData implements Parcelable {

    private String promotionNotice;
    private String promotionType;

    public PromotionNoticeTextData() {
    }

    public String getPromotionNotice() {
        return promotionNotice;
    }

    public void setPromotionNotice(String promotionNotice) {
        this.promotionNotice = promotionNotice;
    }

    public String getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes promotionNotice then promotionType; the constructor below must read in that order, or
     * the two values come back swapped.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.promotionNotice);
        dest.writeString(this.promotionType);
    }

    /**
     * Protected, so outside code rebuilds instances through CREATOR, which readParcelable finds by
     * reflection after resolving the stored class name.
     */
    protected PromotionNoticeTextData(Parcel in) {
        this.promotionNotice = in.readString();
        this.promotionType = in.readString();
    }

    public static final Creator<PromotionNoticeTextData> CREATOR = new Creator<PromotionNoticeTextData>() {
        @Override
        public PromotionNoticeTextData createFromParcel(Parcel source) {
            return new PromotionNoticeTextData(source);
        }

        @Override
        public PromotionNoticeTextData[] newArray(int size) {
            return new PromotionNoticeTextData[size];
        }
    };
}
