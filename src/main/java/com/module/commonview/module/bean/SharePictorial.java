/*
 * An Android Parcelable with no fields. A round trip through a Parcel writes nothing, reads
 * nothing and yields a fresh, empty instance.
 */
package com.module.commonview.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SharePictorial implements Parcelable {

    public SharePictorial() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing. Any field meant to survive parcelling would need a write here and a matching
     * read, in the same order, in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected SharePictorial(Parcel in) {
    }

    public static final Creator<SharePictorial> CREATOR = new Creator<SharePictorial>() {
        @Override
        public SharePictorial createFromParcel(Parcel source) {
            return new SharePictorial(source);
        }

        @Override
        public SharePictorial[] newArray(int size) {
            return new SharePictorial[size];
        }
    };
}
