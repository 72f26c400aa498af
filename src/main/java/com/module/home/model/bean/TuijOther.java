/*
 * Holds a desc, an image, a title and a url, all strings read through getters, and carries them
 * across a Parcel in declaration order.
 */
package com.module.home.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TuijOther implements Parcelable {

    private String desc;
    private String img;
    private String title;
    private String url;

    /**
     * Reads desc, img, title and url in the order writeToParcel writes them; nulls come back as
     * nulls because readString handles them.
     */
    protected TuijOther(Parcel in) {
        this.desc = in.readString();
        this.img = in.readString();
        this.title = in.readString();
        this.url = in.readString();
    }

    public static final Creator<TuijOther> CREATOR = new Creator<TuijOther>() {
        @Override
        public TuijOther createFromParcel(Parcel source) {
            return new TuijOther(source);
        }

        @Override
        public TuijOther[] newArray(int size) {
            return new TuijOther[size];
        }
    };

    public String getDesc() {
        return desc;
    }

    public String getImg() {
        return img;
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

    /**
     * Writing out of this order would swap values silently, since all four fields share the same
     * string type.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.desc);
        dest.writeString(this.img);
        dest.writeString(this.title);
        dest.writeString(this.url);
    }
}
