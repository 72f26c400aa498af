/*
 * Parcelable brand entry with a logo, name, URL and event parameters, used as the element type of
 * ProjectDetailsBrand's list. The four fields travel in the order logo, name, parameters, URL in
 * both writeToParcel and the Parcel constructor.
 */
package com.module.home.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class ProjectBrandList implements Parcelable {

    private String brand_logo;
    private String brand_name;
    /**
     * Values are typed Object, so each one put in the map must be Serializable for
     * writeSerializable to succeed.
     */
    private HashMap<String, Object> event_params;
    private String url;

    protected ProjectBrandList(Parcel in) {
        this.brand_logo = in.readString();
        this.brand_name = in.readString();
        // Unchecked cast; whatever map was written is returned as is.
        this.event_params = (HashMap<String, Object>) in.readSerializable();
        this.url = in.readString();
    }

    public static final Creator<ProjectBrandList> CREATOR = new Creator<ProjectBrandList>() {
        @Override
        public ProjectBrandList createFromParcel(Parcel source) {
            return new ProjectBrandList(source);
        }

        @Override
        public ProjectBrandList[] newArray(int size) {
            return new ProjectBrandList[size];
        }
    };

    public String getBrand_logo() {
        return brand_logo;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public HashMap<String, Object> getEvent_params() {
        return event_params;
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
        dest.writeString(this.brand_logo);
        dest.writeString(this.brand_name);
        dest.writeSerializable(this.event_params);
        dest.writeString(this.url);
    }
}
