/*
 * A Parcelable pair of desc and level strings, so it can travel in an Intent or Bundle.
 * writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package com.module.doctor.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HospitalTop implements Parcelable {

    private String desc;
    private String level;

    /**
     * Reads desc before level, matching writeToParcel; swapping either side's order would put each
     * value into the other field.
     */
    protected HospitalTop(Parcel in) {
        this.desc = in.readString();
        this.level = in.readString();
    }

    public static final Creator<HospitalTop> CREATOR = new Creator<HospitalTop>() {
        @Override
        public HospitalTop createFromParcel(Parcel source) {
            return new HospitalTop(source);
        }

        @Override
        public HospitalTop[] newArray(int size) {
            return new HospitalTop[size];
        }
    };

    public String getDesc() {
        return desc;
    }

    public String getLevel() {
        return level;
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.desc);
        dest.writeString(this.level);
    }
}
