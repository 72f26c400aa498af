/*
 * Parcelable item with description, image, title, URL, regular and member prices and event
 * parameters. The Parcel constructor and writeToParcel handle the seven fields in one fixed order;
 * prices are Strings, so both travel with writeString and a null price survives the round trip as
 * null.
 */
package com.module.home.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class HotBean implements Parcelable {

    private String desc;
    /**
     * Passed through writeSerializable; HashMap and its String keys and values are all
     * Serializable, so the map comes back with the same entries.
     */
    private HashMap<String, String> event_params;
    private String img;
    private String member_price;
    private String price;
    private String title;
    private String url;

    protected HotBean(Parcel in) {
        this.desc = in.readString();
        // Unchecked cast of the deserialized map; a null field written earlier comes back as null.
        this.event_params = (HashMap<String, String>) in.readSerializable();
        this.img = in.readString();
        this.member_price = in.readString();
        this.price = in.readString();
        this.title = in.readString();
        this.url = in.readString();
    }

    public static final Creator<HotBean> CREATOR = new Creator<HotBean>() {
        @Override
        public HotBean createFromParcel(Parcel source) {
            return new HotBean(source);
        }

        @Override
        public HotBean[] newArray(int size) {
            return new HotBean[size];
        }
    };

    public String getDesc() {
        return desc;
    }

    public HashMap<String, String> getEvent_params() {
        return event_params;
    }

    public String getImg() {
        return img;
    }

    public String getMember_price() {
        return member_price;
    }

    public String getPrice() {
        return price;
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
        dest.writeString(this.member_price);
        dest.writeString(this.price);
        dest.writeString(this.title);
        dest.writeString(this.url);
    }
}
