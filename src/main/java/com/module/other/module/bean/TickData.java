/*
 * Carries two strings, tao_id and tick_time, and implements Parcelable so an instance can be
 * written into an Android Parcel and rebuilt from it. TickDataInfo relies on this to parcel its
 * list.
 */
package com.module.other.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TickData implements Parcelable {

    public String getTao_id() {
        return tao_id;
    }

    public void setTao_id(String tao_id) {
        this.tao_id = tao_id;
    }

    public String getTick_time() {
        return tick_time;
    }

    public void setTick_time(String tick_time) {
        this.tick_time = tick_time;
    }

    private String tao_id;
    private String tick_time;

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor. Swapping
        // either side would put the tick_time value into tao_id.
        dest.writeString(tao_id);
        dest.writeString(tick_time);
    }

    public TickData() {
    }

    protected TickData(Parcel in) {
        tao_id = in.readString();
        tick_time = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances. newArray returns an array of the
     * given size filled with nulls.
     */
    public static final Creator<TickData> CREATOR = new Creator<TickData>() {
        @Override
        public TickData createFromParcel(Parcel source) {
            return new TickData(source);
        }

        @Override
        public TickData[] newArray(int size) {
            return new TickData[size];
        }
    };
}
