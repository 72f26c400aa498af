/*
 * Sharing poster data for a detail page, holding only a user name and moved through an Android
 * Parcel.
 */
package com.module.community.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareDetailPictorial implements Parcelable {

    private String user_name;

    public ShareDetailPictorial() {
    }

    protected ShareDetailPictorial(Parcel in) {
        // One string read matches the one string write in writeToParcel; a null name comes back as
        // null.
        user_name = in.readString();
    }

    public static final Creator<ShareDetailPictorial> CREATOR = new Creator<ShareDetailPictorial>() {
        @Override
        public ShareDetailPictorial createFromParcel(Parcel in) {
            return new ShareDetailPictorial(in);
        }

        @Override
        public ShareDetailPictorial[] newArray(int size) {
            return new ShareDetailPictorial[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(user_name);
    }

    public String getUser_name() {
        return user_name;
    }
}
