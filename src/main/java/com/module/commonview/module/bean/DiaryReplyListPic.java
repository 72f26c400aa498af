/*
 * Wraps a single string, yuan, as a Parcelable. DiaryReplyList keeps these in its pic list and
 * rebuilds them with this CREATOR through createTypedArrayList.
 */
package com.module.commonview.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DiaryReplyListPic implements Parcelable {

    private String yuan;

    /**
     * Builds an element directly in code; the no-argument constructor below leaves yuan null.
     */
    public DiaryReplyListPic(String yuan) {
        this.yuan = yuan;
    }

    public DiaryReplyListPic() {
    }

    public String getYuan() {
        return yuan;
    }

    public void setYuan(String yuan) {
        this.yuan = yuan;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the only value written, so the parcel form is one string, and a null yuan
        // round-trips as null.
        dest.writeString(this.yuan);
    }

    protected DiaryReplyListPic(Parcel in) {
        this.yuan = in.readString();
    }

    public static final Creator<DiaryReplyListPic> CREATOR = new Creator<DiaryReplyListPic>() {
        @Override
        public DiaryReplyListPic createFromParcel(Parcel source) {
            return new DiaryReplyListPic(source);
        }

        @Override
        public DiaryReplyListPic[] newArray(int size) {
            return new DiaryReplyListPic[size];
        }
    };
}
