/*
 * Enum constants are singletons, so the Parcel form needs only an index, and CREATOR maps that
 * index back to the same constant.
 */
package com.module.community.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Row kinds of the SKU lists. Parcelled by ordinal, so the order of the constants is fixed.
 */
public enum TaoListType implements Parcelable {

    DATA, DOCTOR_LIST, NOT_MORE, RECOMMEND, LEADER_BOARD, FLASH_SALE, BIG_PROMOTION, HIGH_PRICE_OF_EXCELLENT_PRODUCTS, CUSTOMIZEIMGRECOMMENT, LIKE, RECOMMEND_CATEGORY;

    public static final Creator<TaoListType> CREATOR = new Creator<TaoListType>() {
        @Override
        public TaoListType createFromParcel(Parcel in) {
            // values() lists the constants in declaration order, so 3 reads back as RECOMMEND; an
            // int outside 0 to 10 throws ArrayIndexOutOfBoundsException.
            return values()[in.readInt()];
        }

        @Override
        public TaoListType[] newArray(int size) {
            return new TaoListType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the ordinal; for example, LIKE is written as 9.
        dest.writeInt(ordinal());
    }
}
