/*
 * Carries an image, url, qid, metro_line and a raw map of event parameters across an Android
 * Parcel. Its only declared constructor reads from a Parcel and is what CREATOR calls, so the
 * fields are otherwise filled reflectively.
 */
package com.module.home.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class ProjectFocuMapData implements Parcelable {

    /**
     * Raw HashMap written with writeSerializable, so every key and value must be Serializable or
     * writeToParcel fails.
     */
    private HashMap event_params;
    private String img;
    private String metro_line;
    private String qid;
    private String url;

    /**
     * Must read in exactly the order writeToParcel writes: map, img, metro_line, qid, url. Reading
     * url before qid, for example, would swap their values.
     */
    protected ProjectFocuMapData(Parcel in) {
        this.event_params = (HashMap) in.readSerializable();
        this.img = in.readString();
        this.metro_line = in.readString();
        this.qid = in.readString();
        this.url = in.readString();
    }

    public static final Creator<ProjectFocuMapData> CREATOR = new Creator<ProjectFocuMapData>() {
        @Override
        public ProjectFocuMapData createFromParcel(Parcel source) {
            return new ProjectFocuMapData(source);
        }

        @Override
        public ProjectFocuMapData[] newArray(int size) {
            return new ProjectFocuMapData[size];
        }
    };

    public HashMap getEvent_params() {
        return event_params;
    }

    public String getImg() {
        return img;
    }

    public String getMetro_line() {
        return metro_line;
    }

    public String getQid() {
        return qid;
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
        dest.writeSerializable(this.event_params);
        dest.writeString(this.img);
        dest.writeString(this.metro_line);
        dest.writeString(this.qid);
        dest.writeString(this.url);
    }
}
