/*
 * Leaf level of the tag tree, which can also be packed into an Android Parcel. writeToParcel
 * writes id, name and level as strings and then event_params as a Serializable, and the Parcel
 * constructor reads them back in exactly that order. CREATOR is the static field Android uses to
 * rebuild instances and arrays from a Parcel.
 */
package com.module.other.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class MakeTagListListData implements Parcelable {

    private String id;
    private String name;
    private String level;
    private HashMap<String, String> event_params;

    /**
     * Leaves name, level and event_params null.
     */
    public MakeTagListListData(String id) {
        this.id = id;
    }

    public MakeTagListListData(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public MakeTagListListData() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public HashMap<String, String> getEvent_params() {
        return event_params;
    }

    public void setEvent_params(HashMap<String, String> event_params) {
        this.event_params = event_params;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.level);
        // A null map is written as a null Serializable, which readSerializable returns as null.
        dest.writeSerializable(this.event_params);
    }

    /**
     * Any new field must be read here at the same position where writeToParcel writes it, or every
     * later value shifts into the wrong field.
     */
    protected MakeTagListListData(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.level = in.readString();
        // The cast is unchecked: the map comes back through Java serialization as a plain
        // Serializable.
        this.event_params = (HashMap<String, String>) in.readSerializable();
    }

    public static final Creator<MakeTagListListData> CREATOR = new Creator<MakeTagListListData>() {
        @Override
        public MakeTagListListData createFromParcel(Parcel source) {
            return new MakeTagListListData(source);
        }

        @Override
        public MakeTagListListData[] newArray(int size) {
            return new MakeTagListListData[size];
        }
    };
}
