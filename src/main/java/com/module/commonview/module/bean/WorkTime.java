/*
 * Holds a start string and an end string and carries them across Android Parcels: writeToParcel
 * writes start, then end, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order.
 */
package com.module.commonview.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkTime implements Parcelable {

    private String start;
    private String end;

    public WorkTime() {
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.start);
        dest.writeString(this.end);
    }

    /**
     * Reads in the order writeToParcel wrote, start before end; swapping the order on either side
     * would swap the two values.
     */
    protected WorkTime(Parcel in) {
        this.start = in.readString();
        this.end = in.readString();
    }

    public static final Creator<WorkTime> CREATOR = new Creator<WorkTime>() {
        @Override
        public WorkTime createFromParcel(Parcel source) {
            return new WorkTime(source);
        }

        @Override
        public WorkTime[] newArray(int size) {
            return new WorkTime[size];
        }
    };
}
