/*
 * Carries a description, event parameters, two image values, a title and a URL, and moves them
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * the six fields in the same order, since a Parcel stores no field names and is read back purely
 * by position; CREATOR ties the two together for the framework.
 */
package com.module.home.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class BbsBean implements Parcelable {

    private String desc;
    /**
     * Written with writeSerializable, so every value placed in this map must itself be
     * Serializable or writing the parcel fails.
     */
    private HashMap<String, Object> event_params;
    private String img;
    private String img_new;
    private String title;
    private String url;

    protected BbsBean(Parcel in) {
        this.desc = in.readString();
        // Unchecked cast: the parcel returns whatever map was written, or null if the field was
        // null when written.
        this.event_params = (HashMap<String, Object>) in.readSerializable();
        this.img = in.readString();
        this.img_new = in.readString();
        this.title = in.readString();
        this.url = in.readString();
    }

    public static final Creator<BbsBean> CREATOR = new Creator<BbsBean>() {
        @Override
        public BbsBean createFromParcel(Parcel source) {
            return new BbsBean(source);
        }

        @Override
        public BbsBean[] newArray(int size) {
            return new BbsBean[size];
        }
    };

    public String getDesc() {
        return desc;
    }

    public HashMap<String, Object> getEvent_params() {
        return event_params;
    }

    public String getImg() {
        return img;
    }

    public String getImg_new() {
        return img_new;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.desc);
        dest.writeSerializable(this.event_params);
        dest.writeString(this.img);
        dest.writeString(this.img_new);
        dest.writeString(this.title);
        dest.writeString(this.url);
    }
}
