/*
 * A parts entry of the community home, with a url name, title and image, written to and rebuilt
 * from an Android Parcel.
 */
package com.module.community.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeCommunityPartsData implements Parcelable {

    private String url_name;
    private String title;
    private String img;

    public HomeCommunityPartsData() {
    }

    protected HomeCommunityPartsData(Parcel in) {
        // Reads the three strings in the exact order writeToParcel writes them; since all three
        // are strings, swapping either side mixes up fields without any error.
        url_name = in.readString();
        title = in.readString();
        img = in.readString();
    }

    public static final Creator<HomeCommunityPartsData> CREATOR = new Creator<HomeCommunityPartsData>() {
        @Override
        public HomeCommunityPartsData createFromParcel(Parcel in) {
            return new HomeCommunityPartsData(in);
        }

        @Override
        public HomeCommunityPartsData[] newArray(int size) {
            return new HomeCommunityPartsData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the format that the Parcel constructor reads back.
        dest.writeString(url_name);
        dest.writeString(title);
        dest.writeString(img);
    }

    public String getUrl_name() {
        return url_name;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }
}
