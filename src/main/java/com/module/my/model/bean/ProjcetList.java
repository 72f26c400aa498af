/*
 * Parcelable option row with group_id, id, name, postName, postVal and an is_selected flag;
 * group_id, postName, postVal and the flag can be changed after creation, id and name cannot.
 * writeToParcel writes five strings and then one byte, and the Parcel constructor reads them back
 * in that exact order, so any new field must be added at the same position in both.
 */
package com.module.my.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ProjcetList implements Parcelable {

    private String group_id;
    private String id;
    private String name;
    private String postName;
    private String postVal;
    private boolean is_selected;

    /**
     * Leaves every string null and is_selected false, for callers that fill the changeable fields
     * through setters.
     */
    public ProjcetList() {
    }

    protected ProjcetList(Parcel in) {
        this.group_id = in.readString();
        this.id = in.readString();
        this.name = in.readString();
        this.postName = in.readString();
        this.postVal = in.readString();
        // The flag travels as a byte; any nonzero byte reads back as true.
        this.is_selected = in.readByte() != 0;
    }

    public static final Creator<ProjcetList> CREATOR = new Creator<ProjcetList>() {
        @Override
        public ProjcetList createFromParcel(Parcel source) {
            return new ProjcetList(source);
        }

        @Override
        public ProjcetList[] newArray(int size) {
            return new ProjcetList[size];
        }
    };

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public String getPostVal() {
        return postVal;
    }

    public void setPostVal(String postVal) {
        this.postVal = postVal;
    }

    public boolean isIs_selected() {
        return is_selected;
    }

    public void setIs_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.group_id);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.postName);
        dest.writeString(this.postVal);
        // Writes 1 for true and 0 for false, the pair the Parcel constructor decodes.
        dest.writeByte(this.is_selected ? (byte) 1 : (byte) 0);
    }
}
