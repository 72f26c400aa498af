/*
 * Holds one image string and implements Parcelable so it can travel in a Parcel. writeToParcel
 * writes img, the protected Parcel constructor reads it back, and CREATOR calls that constructor.
 */
package com.module.commonview.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Pic implements Parcelable {

    private String img;

    public Pic() {
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.img);
    }

    protected Pic(Parcel in) {
        this.img = in.readString();
    }

    /**
     * Parcelable types must expose this static CREATOR; newArray returns an array of nulls sized
     * by the caller.
     */
    public static final Creator<Pic> CREATOR = new Creator<Pic>() {
        @Override
        public Pic createFromParcel(Parcel source) {
            return new Pic(source);
        }

        @Override
        public Pic[] newArray(int size) {
            return new Pic[size];
        }
    };
}
