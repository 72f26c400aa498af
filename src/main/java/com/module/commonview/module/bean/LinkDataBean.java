/*
 * Holds two strings, urltitle and url, with getters and setters. It flattens them to a Parcel so
 * the pair can travel between components, and CREATOR restores it.
 */
package com.module.commonview.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 帖子里面的内链数据
 */

public class LinkDataBean implements Parcelable {
    private String urltitle;
    private String url;

    public String getUrltitle() {
        return urltitle;
    }

    public void setUrltitle(String urltitle) {
        this.urltitle = urltitle;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(urltitle);
        dest.writeString(url);
    }
    /**
     * The public no-argument constructor leaves both fields null until the setters run.
     */
    public LinkDataBean() {
    }

    /**
     * Reads urltitle then url, matching writeToParcel; a mismatch would swap the title and the
     * address.
     */
    protected LinkDataBean(Parcel in) {
        urltitle = in.readString();
        url = in.readString();
    }

    public static final Creator<LinkDataBean> CREATOR = new Creator<LinkDataBean>() {
        @Override
        public LinkDataBean createFromParcel(Parcel in) {
            return new LinkDataBean(in);
        }

        @Override
        public LinkDataBean[] newArray(int size) {
            return new LinkDataBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
