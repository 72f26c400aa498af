/*
 * Carries a recommended doctor card across an Android Parcel: title, desc, img, order_num, url and
 * a String-to-Object map of event parameters. The Parcel constructor used by CREATOR is the only
 * declared constructor, and it mirrors writeToParcel field for field.
 */
package com.module.home.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class RecommendDoctors implements Parcelable {

    private String desc;
    /**
     * Values are typed Object, but writeSerializable needs each value to be Serializable; a map
     * holding any other value makes writeToParcel fail.
     */
    private HashMap<String, Object> event_params;
    private String img;
    /**
     * Kept as a String, so any numeric use needs parsing first.
     */
    private String order_num;
    private String title;
    private String url;

    /**
     * Reads desc first and the map second, mirroring writeToParcel. RecommendHospital puts the map
     * first, so the two parcel layouts are not interchangeable.
     */
    protected RecommendDoctors(Parcel in) {
        this.desc = in.readString();
        this.event_params = (HashMap<String, Object>) in.readSerializable();
        this.img = in.readString();
        this.order_num = in.readString();
        this.title = in.readString();
        this.url = in.readString();
    }

    public static final Creator<RecommendDoctors> CREATOR = new Creator<RecommendDoctors>() {
        @Override
        public RecommendDoctors createFromParcel(Parcel source) {
            return new RecommendDoctors(source);
        }

        @Override
        public RecommendDoctors[] newArray(int size) {
            return new RecommendDoctors[size];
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

    public String getOrder_num() {
        return order_num;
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
        dest.writeString(this.order_num);
        dest.writeString(this.title);
        dest.writeString(this.url);
    }
}
