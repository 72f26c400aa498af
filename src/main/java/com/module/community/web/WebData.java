/*
 * Parcelable description of a page to open, sent as an intent extra. It holds the URL, the title,
 * flags for showing the title, refresh and top bar, a removal flag, and a theme resource id. The
 * parcel constructor reads the fields in exactly the order writeToParcel writes them, so the two
 * must change together.
 */
package com.module.community.web;

import android.os.Parcel;
import android.os.Parcelable;

public class WebData implements Parcelable {

    public String url;
    public String title;

    private boolean isShowTitle = true;                            //显示标题，默认显示
    private boolean isShowRefresh = true;                          //显示刷新，默认显示
    /**
     * Unlike the title and refresh flags, the top bar defaults to hidden.
     */
    private boolean isShowTopbar = false;                          //隐藏TopBar
    private boolean isRemoveUpper = false;

    /**
     * Stays -1 until setThemeResid is called.
     */
    private int themeResid = -1;                                   //主题样式id

    public WebData() {
    }

    public WebData(String url) {
        this.url = url;
    }

    public WebData(String url, String title) {
        this.url = url;
        this.title = title;
    }

    /**
     * Each boolean is stored as one byte, 1 for true and 0 for false; any nonzero byte reads back
     * as true.
     */
    protected WebData(Parcel in) {
        url = in.readString();
        title = in.readString();
        isShowTitle = in.readByte() != 0;
        isShowRefresh = in.readByte() != 0;
        isShowTopbar = in.readByte() != 0;
        isRemoveUpper = in.readByte() != 0;
        themeResid = in.readInt();
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isShowTitle() {
        return isShowTitle;
    }

    public void setShowTitle(boolean showTitle) {
        isShowTitle = showTitle;
    }

    public boolean isShowRefresh() {
        return isShowRefresh;
    }

    public void setShowRefresh(boolean showRefresh) {
        isShowRefresh = showRefresh;
    }

    public void setShowTopbar(boolean isShowTopbar) {
        this.isShowTopbar = isShowTopbar;
    }

    public boolean isRemoveUpper() {
        return isRemoveUpper;
    }

    public void setRemoveUpper(boolean removeUpper) {
        isRemoveUpper = removeUpper;
    }

    public boolean isShowTopbar() {
        return isShowTopbar;
    }

    public int getThemeResid() {
        return themeResid;
    }

    public void setThemeResid(int themeResid) {
        this.themeResid = themeResid;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(title);
        dest.writeByte((byte) (isShowTitle ? 1 : 0));
        dest.writeByte((byte) (isShowRefresh ? 1 : 0));
        dest.writeByte((byte) (isShowTopbar ? 1 : 0));
        dest.writeByte((byte) (isRemoveUpper ? 1 : 0));
        dest.writeInt(themeResid);
    }

    /**
     * Lets Android rebuild instances from a Parcel, such as when the intent extra is read back.
     */
    public static final Creator<WebData> CREATOR = new Creator<WebData>() {
        @Override
        public WebData createFromParcel(Parcel in) {
            return new WebData(in);
        }

        @Override
        public WebData[] newArray(int size) {
            return new WebData[size];
        }
    };
}
