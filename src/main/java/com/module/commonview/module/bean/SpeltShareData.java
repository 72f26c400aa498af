/*
 * Holds the same six share strings as ShareWechat: path, description, thumbImage, title, userName
 * and webpageUrl. It is not Parcelable, so it cannot be written into a Parcel directly. Neither
 * class converts to the other, so turning one into a ShareWechat means calling each of the six
 * setters.
 */
package com.module.commonview.module.bean;

public class SpeltShareData {

    private String path;
    private String description;
    private String thumbImage;
    private String title;
    private String userName;
    private String webpageUrl;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getWebpageUrl() {
        return webpageUrl;
    }

    public void setWebpageUrl(String webpageUrl) {
        this.webpageUrl = webpageUrl;
    }
}
