/*
 * A Parcelable type with no fields. writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so a round trip through CREATOR always yields a new, empty instance.
 */
package com.module.commonview.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DiaryReplyLisListTao implements Parcelable {

    public DiaryReplyLisListTao() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Reads no bytes, so the parcel position stays where it was for whatever field follows this
     * object in an enclosing parcel.
     */
    protected DiaryReplyLisListTao(Parcel in) {
    }

    public static final Creator<DiaryReplyLisListTao> CREATOR = new Creator<DiaryReplyLisListTao>() {
        @Override
        public DiaryReplyLisListTao createFromParcel(Parcel source) {
            return new DiaryReplyLisListTao(source);
        }

        @Override
        public DiaryReplyLisListTao[] newArray(int size) {
            return new DiaryReplyLisListTao[size];
        }
    };
}
