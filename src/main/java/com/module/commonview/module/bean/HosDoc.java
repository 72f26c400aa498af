/*
 * Bundles five strings about a doctor (name, title, title_introduce, image and url) as a
 * Parcelable bean with getters and setters. The public no-argument constructor creates an empty
 * instance for the setters to fill. CREATOR rebuilds one from a Parcel by calling the protected
 * constructor.
 */
package com.module.commonview.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HosDoc implements Parcelable {
    private String doctor_name;
    private String title;
    private String title_introduce;
    private String doctor_img;
    private String doctor_url;

    public String getDoctor_name() {
        return doctor_name;
    }

    public void setDoctor_name(String doctor_name) {
        this.doctor_name = doctor_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle_introduce() {
        return title_introduce;
    }

    public void setTitle_introduce(String title_introduce) {
        this.title_introduce = title_introduce;
    }

    public String getDoctor_img() {
        return doctor_img;
    }

    public void setDoctor_img(String doctor_img) {
        this.doctor_img = doctor_img;
    }

    public String getDoctor_url() {
        return doctor_url;
    }

    public void setDoctor_url(String doctor_url) {
        this.doctor_url = doctor_url;
    }
    /**
     * Writes the five fields in a fixed order: doctor_name, title, title_introduce, doctor_img,
     * doctor_url. The Parcel constructor depends on this exact sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(doctor_name);
        dest.writeString(title);
        dest.writeString(title_introduce);
        dest.writeString(doctor_img);
        dest.writeString(doctor_url);
    }


    public HosDoc() {
    }

    /**
     * Reads fields back in writeToParcel's order. Adding a field means inserting it at the same
     * position in both methods, or every later field shifts.
     */
    protected HosDoc(Parcel in) {
        doctor_name = in.readString();
        title = in.readString();
        title_introduce = in.readString();
        doctor_img = in.readString();
        doctor_url = in.readString();
    }

    public static final Creator<HosDoc> CREATOR = new Creator<HosDoc>() {
        @Override
        public HosDoc createFromParcel(Parcel in) {
            return new HosDoc(in);
        }

        @Override
        public HosDoc[] newArray(int size) {
            return new HosDoc[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
