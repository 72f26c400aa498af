/*
 * Parcelable pair of an image and a URL; the public no-argument constructor creates an empty
 * entry, while CREATOR rebuilds one from a Parcel.
 */
package com.module.home.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeAskEntry implements Parcelable {

    private String img;
    private String url;

    public HomeAskEntry() {
    }

    /**
     * Reads img before url, matching the order writeToParcel writes them; swapping either side
     * would exchange the two values after a round trip.
     */
    protected HomeAskEntry(Parcel in) {
        this.img = in.readString();
        this.url = in.readString();
    }

    public static final Creator<HomeAskEntry> CREATOR = new Creator<HomeAskEntry>() {
        @Override
        public HomeAskEntry createFromParcel(Parcel source) {
            return new HomeAskEntry(source);
        }

        @Override
        public HomeAskEntry[] newArray(int size) {
            return new HomeAskEntry[size];
        }
    };

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.img);
        dest.writeString(this.url);
    }
}
