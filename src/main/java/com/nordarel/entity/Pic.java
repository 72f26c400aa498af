/*
 * Holds an image string and have_pic, and implements Parcelable so an instance can be written to a
 * Parcel and rebuilt through CREATOR. writeToParcel and the Parcel constructor must keep the same
 * field order.
 */
package com.nordarel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Pic implements Parcelable {

    private String img;
    private String have_pic;

    public Pic() {
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getHave_pic() {
        return have_pic;
    }

    public void setHave_pic(String have_pic) {
        this.have_pic = have_pic;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.img);
        dest.writeString(this.have_pic);
    }

    /**
     * Reads img then have_pic, mirroring writeToParcel; swapping either order would put each value
     * into the other field.
     */
    protected Pic(Parcel in) {
        this.img = in.readString();
        this.have_pic = in.readString();
    }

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
