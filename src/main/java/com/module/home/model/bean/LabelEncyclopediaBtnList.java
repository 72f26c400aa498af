/*
 * Parcelable button with an icon, title, URL and string event parameters, nested inside
 * LabelEncyclopedia and read through its CREATOR. Three strings are written first and the map
 * last, and the constructor reads them back in that order.
 */
package com.module.home.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class LabelEncyclopediaBtnList implements Parcelable {

    private String btn_icon;
    private String btn_title;
    private String btn_url;
    private HashMap<String, String> event_params;

    /**
     * Protected and the only constructor, so CREATOR is the public way to obtain an instance.
     */
    protected LabelEncyclopediaBtnList(Parcel in) {
        this.btn_icon = in.readString();
        this.btn_title = in.readString();
        this.btn_url = in.readString();
        // Last value in the stream; readSerializable returns null when a null map was written.
        this.event_params = (HashMap<String, String>) in.readSerializable();
    }

    public static final Creator<LabelEncyclopediaBtnList> CREATOR = new Creator<LabelEncyclopediaBtnList>() {
        @Override
        public LabelEncyclopediaBtnList createFromParcel(Parcel source) {
            return new LabelEncyclopediaBtnList(source);
        }

        @Override
        public LabelEncyclopediaBtnList[] newArray(int size) {
            return new LabelEncyclopediaBtnList[size];
        }
    };

    public String getBtn_icon() {
        return btn_icon;
    }

    public String getBtn_title() {
        return btn_title;
    }

    public String getBtn_url() {
        return btn_url;
    }

    public HashMap<String, String> getEvent_params() {
        return event_params;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.btn_icon);
        dest.writeString(this.btn_title);
        dest.writeString(this.btn_url);
        dest.writeSerializable(this.event_params);
    }
}
