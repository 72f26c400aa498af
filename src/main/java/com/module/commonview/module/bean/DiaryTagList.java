/*
 * Parcelable tag entry holding an id, a url, a name, a jump_type string and a map of string
 * parameters. The map is written with writeSerializable, so it travels as Java-serialized bytes
 * inside the parcel and is cast back to HashMap on read. The strings around it are written in a
 * fixed order that the Parcel constructor repeats.
 */
package com.module.commonview.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class DiaryTagList implements Parcelable {

    private String url;
    private String name;
    private HashMap<String, String> event_params;
    private String id;
    private String jump_type;

    /**
     * The arguments come in the order id, url, name, which differs from the field order.
     * event_params and jump_type stay null.
     */
    public DiaryTagList(String id, String url, String name) {
        this.id = id;
        this.url = url;
        this.name = name;
    }

    public DiaryTagList() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public HashMap<String, String> getEvent_params() {
        return event_params;
    }

    public void setEvent_params(HashMap<String, String> event_params) {
        this.event_params = event_params;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJump_type() {
        return jump_type;
    }

    public void setJump_type(String jump_type) {
        this.jump_type = jump_type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.name);
        // writeSerializable accepts null, and readSerializable then returns null, so an unset
        // event_params round-trips as null.
        dest.writeSerializable(this.event_params);
        dest.writeString(this.id);
        dest.writeString(this.jump_type);
    }

    protected DiaryTagList(Parcel in) {
        this.url = in.readString();
        this.name = in.readString();
        // readSerializable returns a plain Serializable, so the result is cast back to the HashMap
        // type written above. The generic String arguments are not checked at runtime.
        this.event_params = (HashMap<String, String>) in.readSerializable();
        this.id = in.readString();
        this.jump_type = in.readString();
    }

    public static final Creator<DiaryTagList> CREATOR = new Creator<DiaryTagList>() {
        @Override
        public DiaryTagList createFromParcel(Parcel source) {
            return new DiaryTagList(source);
        }

        @Override
        public DiaryTagList[] newArray(int size) {
            return new DiaryTagList[size];
        }
    };
}
