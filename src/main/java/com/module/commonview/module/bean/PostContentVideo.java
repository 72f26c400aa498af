/*
 * Holds a video url together with an image string and that image's width and height, all as
 * strings, and makes them Parcelable. The protected constructor reads the four fields back in the
 * order writeToParcel writes them. CREATOR lets a Parcel rebuild the object, as PostContentList
 * does for its video field.
 */
package com.module.commonview.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PostContentVideo implements Parcelable {

    private String img;
    /**
     * img_width and img_height are strings, so any numeric use needs parsing by the caller.
     */
    private String img_width;
    private String img_height;
    private String video_url;

    public PostContentVideo() {
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg_width() {
        return img_width;
    }

    public void setImg_width(String img_width) {
        this.img_width = img_width;
    }

    public String getImg_height() {
        return img_height;
    }

    public void setImg_height(String img_height) {
        this.img_height = img_height;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.img);
        dest.writeString(this.img_width);
        dest.writeString(this.img_height);
        dest.writeString(this.video_url);
    }

    /**
     * The reads run in the same order as writeToParcel, so a new field must be added at the same
     * position in both methods.
     */
    protected PostContentVideo(Parcel in) {
        this.img = in.readString();
        this.img_width = in.readString();
        this.img_height = in.readString();
        this.video_url = in.readString();
    }

    public static final Creator<PostContentVideo> CREATOR = new Creator<PostContentVideo>() {
        @Override
        public PostContentVideo createFromParcel(Parcel source) {
            return new PostContentVideo(source);
        }

        @Override
        public PostContentVideo[] newArray(int size) {
            return new PostContentVideo[size];
        }
    };
}
