/*
 * Carries six share strings: a webpage URL, a thumbnail image, a title, a description, a path and
 * a user name. It can be flattened into an Android Parcel and rebuilt from one. TaoShareData and
 * VideoShareData each hold one of these under wechat. SpeltShareData uses the same six field names
 * but has no Parcel support.
 */
package com.module.commonview.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareWechat implements Parcelable {

    private String webpageUrl;
    private String thumbImage;
    private String title;
    private String description;
    private String path;
    private String userName;

    public ShareWechat() {
    }

    public String getWebpageUrl() {
        return webpageUrl;
    }

    public void setWebpageUrl(String webpageUrl) {
        this.webpageUrl = webpageUrl;
    }

    public String getThumbImage() {
        return thumbImage;
    }

    public void setThumbImage(String thumbImage) {
        this.thumbImage = thumbImage;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes six strings in a fixed order, and the Parcel constructor must read them back in
     * exactly this order. For example, swapping title and description on this side alone would
     * show the description as the title after unparcelling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.webpageUrl);
        dest.writeString(this.thumbImage);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.path);
        dest.writeString(this.userName);
    }

    /**
     * readString returns null wherever null was written, so unset fields stay null across the
     * trip.
     */
    protected ShareWechat(Parcel in) {
        this.webpageUrl = in.readString();
        this.thumbImage = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.path = in.readString();
        this.userName = in.readString();
    }

    /**
     * Android finds this field by its exact name when it rebuilds instances from a Parcel.
     */
    public static final Creator<ShareWechat> CREATOR = new Creator<ShareWechat>() {
        @Override
        public ShareWechat createFromParcel(Parcel source) {
            return new ShareWechat(source);
        }

        @Override
        public ShareWechat[] newArray(int size) {
            return new ShareWechat[size];
        }
    };
}
