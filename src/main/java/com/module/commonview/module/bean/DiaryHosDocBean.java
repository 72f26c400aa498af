/*
 * Holds a diary's hospital and doctor details as fifteen strings plus a map of event parameters,
 * and makes them Parcelable so the object can be written to and rebuilt from an Android Parcel.
 * writeToParcel writes the fifteen strings in declaration order and the map last. The protected
 * Parcel constructor reads them back in exactly that order, since a Parcel carries no field names.
 * CREATOR is the entry point the framework uses to run that constructor.
 */
package com.module.commonview.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class DiaryHosDocBean implements Parcelable {

    private String hospital_id;
    private String hospital_name;
    private String hosimg;
    /**
     * people, comment_bili and distance are held as Strings, so any numeric text stays unparsed in
     * this class.
     */
    private String people;
    private String address;
    private String comment_bili;
    private String doctor_id;
    private String doctor_name;
    private String title;
    private String doctor_url;
    private String business_district;
    private String distance;
    private String doctor_img;
    private String title_introduce;
    private String hospital_url;
    /**
     * Written as one Serializable after every string field; null is allowed and reads back as
     * null.
     */
    private HashMap<String, String> event_params;

    public DiaryHosDocBean() {
    }

    public String getHospital_id() {
        return hospital_id;
    }

    public void setHospital_id(String hospital_id) {
        this.hospital_id = hospital_id;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }

    public String getHosimg() {
        return hosimg;
    }

    public void setHosimg(String hosimg) {
        this.hosimg = hosimg;
    }

    public String getPeople() {
        return people;
    }

    public void setPeople(String people) {
        this.people = people;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getComment_bili() {
        return comment_bili;
    }

    public void setComment_bili(String comment_bili) {
        this.comment_bili = comment_bili;
    }

    public String getDoctor_id() {
        return doctor_id;
    }

    public void setDoctor_id(String doctor_id) {
        this.doctor_id = doctor_id;
    }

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

    public String getDoctor_url() {
        return doctor_url;
    }

    public void setDoctor_url(String doctor_url) {
        this.doctor_url = doctor_url;
    }

    public String getBusiness_district() {
        return business_district;
    }

    public void setBusiness_district(String business_district) {
        this.business_district = business_district;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDoctor_img() {
        return doctor_img;
    }

    public void setDoctor_img(String doctor_img) {
        this.doctor_img = doctor_img;
    }

    public String getTitle_introduce() {
        return title_introduce;
    }

    public void setTitle_introduce(String title_introduce) {
        this.title_introduce = title_introduce;
    }

    public String getHospital_url() {
        return hospital_url;
    }

    public void setHospital_url(String hospital_url) {
        this.hospital_url = hospital_url;
    }

    public HashMap<String, String> getEvent_params() {
        return event_params;
    }

    public void setEvent_params(HashMap<String, String> event_params) {
        this.event_params = event_params;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters because the reader pulls values by position. A null string still takes its
        // slot and reads back as null, so a null field does not shift the others.
        dest.writeString(this.hospital_id);
        dest.writeString(this.hospital_name);
        dest.writeString(this.hosimg);
        dest.writeString(this.people);
        dest.writeString(this.address);
        dest.writeString(this.comment_bili);
        dest.writeString(this.doctor_id);
        dest.writeString(this.doctor_name);
        dest.writeString(this.title);
        dest.writeString(this.doctor_url);
        dest.writeString(this.business_district);
        dest.writeString(this.distance);
        dest.writeString(this.doctor_img);
        dest.writeString(this.title_introduce);
        dest.writeString(this.hospital_url);
        // The map goes through Java serialization as a single value, after all fifteen strings.
        dest.writeSerializable(this.event_params);
    }

    /**
     * Each read mirrors the write at the same position. Adding a field means adding it to both
     * methods at the same place; otherwise every later field shifts by one, and the map read would
     * land on a string.
     */
    protected DiaryHosDocBean(Parcel in) {
        this.hospital_id = in.readString();
        this.hospital_name = in.readString();
        this.hosimg = in.readString();
        this.people = in.readString();
        this.address = in.readString();
        this.comment_bili = in.readString();
        this.doctor_id = in.readString();
        this.doctor_name = in.readString();
        this.title = in.readString();
        this.doctor_url = in.readString();
        this.business_district = in.readString();
        this.distance = in.readString();
        this.doctor_img = in.readString();
        this.title_introduce = in.readString();
        this.hospital_url = in.readString();
        // The cast is unchecked: the value is whatever HashMap was serialized, or null.
        this.event_params = (HashMap<String, String>) in.readSerializable();
    }

    /**
     * Required by Parcelable: the framework looks up this static CREATOR field to rebuild single
     * objects and arrays of this type.
     */
    public static final Creator<DiaryHosDocBean> CREATOR = new Creator<DiaryHosDocBean>() {
        @Override
        public DiaryHosDocBean createFromParcel(Parcel source) {
            return new DiaryHosDocBean(source);
        }

        @Override
        public DiaryHosDocBean[] newArray(int size) {
            return new DiaryHosDocBean[size];
        }
    };
}
