/*
 * Holds an id/name pair plus a selected flag that can change after construction, and passes all
 * three through an Android Parcel. The two public constructors build it directly, and CREATOR
 * rebuilds it from a Parcel.
 */
package com.module.home.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ProjectDetailsListData implements Parcelable {

    private String id;
    private String name;
    /**
     * Stays false when the two-argument constructor is used, and changes later only through
     * setSelected.
     */
    private boolean selected;

    public ProjectDetailsListData(String id, String name) {
        this.id = id;
        this.name = name;
    }
    
    public ProjectDetailsListData(String id, String name, boolean selected) {
        this.id = id;
        this.name = name;
        this.selected = selected;
    }

    /**
     * Reads id, name, then selected, the same order writeToParcel writes them. Changing one side
     * alone shifts every later field.
     */
    protected ProjectDetailsListData(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.selected = in.readByte() != 0;
    }

    public static final Creator<ProjectDetailsListData> CREATOR = new Creator<ProjectDetailsListData>() {
        @Override
        public ProjectDetailsListData createFromParcel(Parcel source) {
            return new ProjectDetailsListData(source);
        }

        @Override
        public ProjectDetailsListData[] newArray(int size) {
            return new ProjectDetailsListData[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        // The flag travels as one byte, 1 or 0, and the reading constructor treats any nonzero
        // byte as true.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }
}
