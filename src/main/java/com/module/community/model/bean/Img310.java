/*
 * An image address with its width and height, all strings, written to and read from an Android
 * Parcel.
 */
package com.module.community.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Img310 implements Parcelable {

    private String img;
    /**
     * width and height are strings and must be parsed before they are used as numbers.
     */
    private String width;
    private String height;

    public Img310() {
    }

    protected Img310(Parcel in) {
        // Same order as writeToParcel: img, width, height.
        img = in.readString();
        width = in.readString();
        height = in.readString();
    }

    public static final Creator<Img310> CREATOR = new Creator<Img310>() {
        @Override
        public Img310 createFromParcel(Parcel in) {
            return new Img310(in);
        }

        @Override
        public Img310[] newArray(int size) {
            return new Img310[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(img);
        dest.writeString(width);
        dest.writeString(height);
    }

    public String getImg() {
        return img;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }
}
