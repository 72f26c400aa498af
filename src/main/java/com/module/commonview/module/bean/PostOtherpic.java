/*
 * Holds one picture entry of PostListData's pic list, with width, height, an is_video flag, an
 * image and a video url, all as strings, and makes it Parcelable. writeToParcel writes the five
 * strings in a fixed order, and the protected constructor reads them in that same order. CREATOR
 * rebuilds the entry from a Parcel.
 */
package com.module.commonview.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PostOtherpic implements Parcelable {

    private String width;
    private String height;
    /**
     * is_video is a string flag, so callers decide whether the entry is a video by comparing its
     * text. video_url can be set or null independently of it.
     */
    private String is_video;
    private String img;
    private String video_url;

    public PostOtherpic() {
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

    public String getIs_video() {
        return is_video;
    }

    public void setIs_video(String is_video) {
        this.is_video = is_video;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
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
        dest.writeString(this.width);
        dest.writeString(this.height);
        dest.writeString(this.is_video);
        dest.writeString(this.img);
        dest.writeString(this.video_url);
    }

    protected PostOtherpic(Parcel in) {
        // If a read is moved out of step with writeToParcel, values shift silently between fields,
        // since all five are strings.
        this.width = in.readString();
        this.height = in.readString();
        this.is_video = in.readString();
        this.img = in.readString();
        this.video_url = in.readString();
    }

    public static final Creator<PostOtherpic> CREATOR = new Creator<PostOtherpic>() {
        @Override
        public PostOtherpic createFromParcel(Parcel source) {
            return new PostOtherpic(source);
        }

        @Override
        public PostOtherpic[] newArray(int size) {
            return new PostOtherpic[size];
        }
    };
}
