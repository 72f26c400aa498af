/*
 * Pairs a string with an int and carries them as a Parcelable. Fields are set only by the
 * constructors and exposed through getters, so an instance does not change after it is built.
 */
package com.module.commonview.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DiariesPostShowData implements Parcelable {
    private String data;
    private int number;

    public DiariesPostShowData(String data, int number) {
        this.data = data;
        this.number = number;
    }

    public String getData() {
        return data;
    }

    public int getNumber() {
        return number;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.data);
        dest.writeInt(this.number);
    }

    /**
     * Must read the string before the int, mirroring writeToParcel; reading in the other order
     * would misalign every read that follows.
     */
    protected DiariesPostShowData(Parcel in) {
        this.data = in.readString();
        this.number = in.readInt();
    }

    public static final Parcelable.Creator<DiariesPostShowData> CREATOR = new Parcelable.Creator<DiariesPostShowData>() {
        @Override
        public DiariesPostShowData createFromParcel(Parcel source) {
            return new DiariesPostShowData(source);
        }

        @Override
        public DiariesPostShowData[] newArray(int size) {
            return new DiariesPostShowData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
