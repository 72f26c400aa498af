/*
 * Holds a latitude and longitude pair as strings, with no parsing or range check, and makes it
 * Parcelable. writeToParcel writes lat then lon, and the Parcel constructor that CREATOR calls
 * must read them in that same order. The public no-argument constructor leaves both fields null.
 */
package com.module.taodetail.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 位置数据（经纬度）
 */

public class LocationData implements Parcelable {

    private String lat,lon;



    public LocationData() {
    }

    protected LocationData(Parcel src) {
        this.lat = src.readString();
        this.lon = src.readString();
    }


    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(lat);
        parcel.writeString(lon);

    }

    public static final Creator<LocationData> CREATOR = new Creator<LocationData>() {

        public LocationData createFromParcel(Parcel p) {
            return new LocationData(p);
        }

        public LocationData[] newArray(int size) {
            return new LocationData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
