/*
 * Wraps a list of TickData and makes it Parcelable. It writes the whole list with one writeList
 * call and reads it back into a new ArrayList.
 */
package com.module.other.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TickDataInfo implements Parcelable {
    public List<TickData> getData() {
        return data;
    }

    public void setData(List<TickData> data) {
        this.data = data;
    }

    private List<TickData> data;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each TickData element is written with its own writeToParcel.
        dest.writeList(this.data);
    }

    public TickDataInfo() {
    }

    protected TickDataInfo(Parcel in) {
        // The list is created first because readList fills the list it is given. After
        // unparceling, data therefore always refers to a non-null ArrayList.
        this.data = new ArrayList<TickData>();
        // TickData's class loader lets the parcel find the element class when it recreates each
        // entry.
        in.readList(this.data, TickData.class.getClassLoader());
    }

    public static final Creator<TickDataInfo> CREATOR = new Creator<TickDataInfo>() {
        @Override
        public TickDataInfo createFromParcel(Parcel source) {
            return new TickDataInfo(source);
        }

        @Override
        public TickDataInfo[] newArray(int size) {
            return new TickDataInfo[size];
        }
    };
}
