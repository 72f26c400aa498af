/*
 * Carries one item with a link, a tracking map, an image, a title and a price across a Parcel. The
 * parcel constructor and writeToParcel handle the six fields in one fixed order, and img_resouce
 * is the only field a setter can change after unparceling.
 */
package com.module.home.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class SearchTaolistData implements Parcelable {

    private String app_url;
    private HashMap<String, String> event_params;
    /**
     * An int, unlike the string img beside it, so it is parceled with readInt and writeInt. It
     * stays 0 unless the parcel or setImg_resouce supplies a value.
     */
    private int img_resouce;
    private String img;
    private String title;
    private String price;

    /**
     * Reads must follow writeToParcel's order exactly: a string, a serializable map, an int, then
     * three strings. Reordering either side shifts every later field.
     */
    protected SearchTaolistData(Parcel in) {
        this.app_url = in.readString();
        this.event_params = (HashMap<String, String>) in.readSerializable();
        this.img_resouce = in.readInt();
        this.img = in.readString();
        this.title = in.readString();
        this.price = in.readString();
    }

    public static final Creator<SearchTaolistData> CREATOR = new Creator<SearchTaolistData>() {
        @Override
        public SearchTaolistData createFromParcel(Parcel source) {
            return new SearchTaolistData(source);
        }

        @Override
        public SearchTaolistData[] newArray(int size) {
            return new SearchTaolistData[size];
        }
    };

    public String getApp_url() {
        return app_url;
    }

    public HashMap<String, String> getEvent_params() {
        return event_params;
    }

    public int getImg_resouce() {
        return img_resouce;
    }

    public void setImg_resouce(int img_resouce) {
        this.img_resouce = img_resouce;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.app_url);
        dest.writeSerializable(this.event_params);
        dest.writeInt(this.img_resouce);
        dest.writeString(this.img);
        dest.writeString(this.title);
        dest.writeString(this.price);
    }
}
