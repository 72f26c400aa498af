/*
 * Holds two control strings, isHide and isRefresh, that SearchResultDoctorList carries nested
 * inside its own parcel. Both are written and read as plain strings in one fixed order.
 */
package com.module.home.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchResultDoctorControlParams implements Parcelable {

    /**
     * Both values are Strings, not booleans, so callers compare text; a null is written and read
     * back as null.
     */
    private String isHide;
    private String isRefresh;

    /**
     * Reads isHide then isRefresh, matching writeToParcel. Swapping one side alone would exchange
     * the two values without any error.
     */
    protected SearchResultDoctorControlParams(Parcel in) {
        this.isHide = in.readString();
        this.isRefresh = in.readString();
    }

    public static final Creator<SearchResultDoctorControlParams> CREATOR = new Creator<SearchResultDoctorControlParams>() {
        @Override
        public SearchResultDoctorControlParams createFromParcel(Parcel source) {
            return new SearchResultDoctorControlParams(source);
        }

        @Override
        public SearchResultDoctorControlParams[] newArray(int size) {
            return new SearchResultDoctorControlParams[size];
        }
    };

    public String getIsHide() {
        return isHide;
    }

    public String getIsRefresh() {
        return isRefresh;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.isHide);
        dest.writeString(this.isRefresh);
    }
}
