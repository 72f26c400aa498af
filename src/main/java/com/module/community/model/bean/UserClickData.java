/*
 * Holds the event parameters of a click and moves them through an Android Parcel as one serialized
 * map.
 */
package com.module.community.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class UserClickData implements Parcelable {

    private HashMap<String, String> event_params;

    public UserClickData() {
    }

    protected UserClickData(Parcel in) {
        // readSerializable returns Object, so this cast is unchecked and relies on writeToParcel
        // having written a HashMap; a null map reads back as null.
        event_params = (HashMap<String, String>) in.readSerializable();
    }

    public static final Creator<UserClickData> CREATOR = new Creator<UserClickData>() {
        @Override
        public UserClickData createFromParcel(Parcel in) {
            return new UserClickData(in);
        }

        @Override
        public UserClickData[] newArray(int size) {
            return new UserClickData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(event_params);
    }

    public HashMap<String, String> getEvent_params() {
        return event_params;
    }
}
