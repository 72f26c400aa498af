/*
 * Carries one tag name and parcels it as a single string, so BBsListData550 can carry lists of
 * these through its CREATOR.
 */
package com.module.community.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BBsListTag implements Parcelable {

    private String name;

    public BBsListTag() {
    }

    /**
     * Reads the single string that writeToParcel writes, so the two methods must change together.
     */
    protected BBsListTag(Parcel in) {
        name = in.readString();
    }

    public static final Creator<BBsListTag> CREATOR = new Creator<BBsListTag>() {
        @Override
        public BBsListTag createFromParcel(Parcel in) {
            return new BBsListTag(in);
        }

        @Override
        public BBsListTag[] newArray(int size) {
            return new BBsListTag[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    public String getName() {
        return name;
    }
}
