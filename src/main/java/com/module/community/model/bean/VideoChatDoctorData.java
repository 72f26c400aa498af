/*
 * Doctor details shown in a video chat: name, job, avatar, hospital, background image and a job
 * key, all strings. CreateFaceVideoBean nests this class through writeParcelable, so it must stay
 * Parcelable and keep its read and write orders matched.
 */
package com.module.community.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoChatDoctorData implements Parcelable {

    private String show_doctors_name;
    private String show_doctors_job;
    private String show_doctors_avatar;
    private String hospital_name;
    private String video_backdrop;
    /**
     * A separate string beside show_doctors_job; nothing here maps one to the other.
     */
    private String show_doctors_job_key;

    public VideoChatDoctorData() {
    }

    /**
     * Six readString calls in writeToParcel's order. Because every field is a string, a reorder
     * would not fail but would, for example, put the avatar address into the hospital name.
     */
    protected VideoChatDoctorData(Parcel in) {
        show_doctors_name = in.readString();
        show_doctors_job = in.readString();
        show_doctors_avatar = in.readString();
        hospital_name = in.readString();
        video_backdrop = in.readString();
        show_doctors_job_key = in.readString();
    }

    public static final Creator<VideoChatDoctorData> CREATOR = new Creator<VideoChatDoctorData>() {
        @Override
        public VideoChatDoctorData createFromParcel(Parcel in) {
            return new VideoChatDoctorData(in);
        }

        @Override
        public VideoChatDoctorData[] newArray(int size) {
            return new VideoChatDoctorData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the constructor's read order, so a new field must go in at the same
        // place on both sides.
        dest.writeString(show_doctors_name);
        dest.writeString(show_doctors_job);
        dest.writeString(show_doctors_avatar);
        dest.writeString(hospital_name);
        dest.writeString(video_backdrop);
        dest.writeString(show_doctors_job_key);
    }

    public String getShow_doctors_name() {
        return show_doctors_name;
    }

    public String getShow_doctors_job() {
        return show_doctors_job;
    }

    public String getShow_doctors_avatar() {
        return show_doctors_avatar;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public String getVideo_backdrop() {
        return video_backdrop;
    }

    public String getShow_doctors_job_key() {
        return show_doctors_job_key;
    }
}
