/*
 * Carries three strings, first_part, second_part and doctor_ids, and parcels them in declaration
 * order through writeToParcel and the matching Parcel constructor.
 */
package com.module.home.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 排除请求的Data类
 */

public class ExcludeRequestData implements Parcelable {
    /**
     * first_part : 32
     * second_part : 8475,7643,8243,8562,7485,8329,8330,8331,8330,8331
     */

    private String first_part;
    /**
     * In the sample, second_part holds numeric ids joined by commas and repeats some of them, such
     * as 8330 and 8331. It stays one string, so splitting and removing duplicates are left to the
     * caller.
     */
    private String second_part;
    /**
     * doctor_ids is not in the sample. It is parceled third, after second_part.
     */
    private String doctor_ids;

    public String getFirst_part() {
        return first_part;
    }

    public void setFirst_part(String first_part) {
        this.first_part = first_part;
    }

    public String getSecond_part() {
        return second_part;
    }

    public void setSecond_part(String second_part) {
        this.second_part = second_part;
    }

    public String getDoctor_ids() {
        return doctor_ids;
    }

    public void setDoctor_ids(String doctor_ids) {
        this.doctor_ids = doctor_ids;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.first_part);
        dest.writeString(this.second_part);
        dest.writeString(this.doctor_ids);
    }

    public ExcludeRequestData() {
    }

    /**
     * Must read the three strings in exactly the order writeToParcel wrote them, or the values
     * land in the wrong fields.
     */
    protected ExcludeRequestData(Parcel in) {
        this.first_part = in.readString();
        this.second_part = in.readString();
        this.doctor_ids = in.readString();
    }

    public static final Creator<ExcludeRequestData> CREATOR = new Creator<ExcludeRequestData>() {
        @Override
        public ExcludeRequestData createFromParcel(Parcel source) {
            return new ExcludeRequestData(source);
        }

        @Override
        public ExcludeRequestData[] newArray(int size) {
            return new ExcludeRequestData[size];
        }
    };
}
