/*
 * Holds an image string plus url, width and height strings, and moves them through an Android
 * Parcel. writeToParcel writes the four strings in a fixed order, and the protected Parcel
 * constructor reads them back in that same order. CREATOR is the hook the platform uses to call
 * that constructor.
 */
package com.module.commonview.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PostContentImage implements Parcelable {

    private String img;
    private String url;
    /**
     * width and height stay strings; nothing here converts them, so callers must parse them before
     * any arithmetic.
     */
    private String width;
    private String height;

    public PostContentImage() {
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.img);
        dest.writeString(this.url);
        dest.writeString(this.width);
        dest.writeString(this.height);
    }

    /**
     * The read order must match writeToParcel exactly. If two reads were swapped, url could land
     * in img, for example, with no error, since all four values are strings.
     */
    protected PostContentImage(Parcel in) {
        this.img = in.readString();
        this.url = in.readString();
        this.width = in.readString();
        this.height = in.readString();
    }

    public static final Creator<PostContentImage> CREATOR = new Creator<PostContentImage>() {
        @Override
        public PostContentImage createFromParcel(Parcel source) {
            return new PostContentImage(source);
        }

        @Override
        public PostContentImage[] newArray(int size) {
            return new PostContentImage[size];
        }
    };
}
