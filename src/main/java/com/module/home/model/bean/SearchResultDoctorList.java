/*
 * Holds one doctor result and moves it through an Android Parcel: names, tag, title, image,
 * hospital, jump url, distance and diary_pf strings, three sku count strings, an event-parameter
 * map, and three nested objects. The nested objects are a DoctorScore list, an ExcludeRequestData
 * and a SearchResultDoctorControlParams. The Parcel constructor and writeToParcel walk all sixteen
 * fields in one order. Many of them are adjacent strings, so a reordering on one side alone shifts
 * values silently instead of failing. Each nested type is rebuilt by its own Parcelable code,
 * reached through CREATOR or a class loader.
 */
package com.module.home.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;

public class SearchResultDoctorList implements Parcelable {

    private String diary_pf;
    private String distance;
    /**
     * Parcelled with writeTypedList and createTypedArrayList, so DoctorScore must be Parcelable
     * and expose a CREATOR.
     */
    private List<DoctorScore> doctor_score;
    private String doctorsImg;
    private String doctorsName;
    private String doctorsTag;
    private String doctorsTagID;
    private String doctorsTitle;
    private HashMap<String, String> event_params;
    private ExcludeRequestData exclude_request_data;
    private String hospitalName;
    private String jumpUrl;
    /**
     * The three sku counts are kept as Strings, so any numeric use needs parsing first.
     */
    private String sku_inquiry_num;
    private String sku_order_num;
    private String sku_verify_order_num;
    private SearchResultDoctorControlParams typeControlParams;

    /**
     * Reading order must equal writeToParcel's: eight strings and the score list, then the map,
     * the exclude data, four strings, and finally the control params.
     */
    protected SearchResultDoctorList(Parcel in) {
        this.diary_pf = in.readString();
        this.distance = in.readString();
        // Uses DoctorScore.CREATOR directly because writeTypedList stores no class name; a null
        // list written as count -1 comes back null.
        this.doctor_score = in.createTypedArrayList(DoctorScore.CREATOR);
        this.doctorsImg = in.readString();
        this.doctorsName = in.readString();
        this.doctorsTag = in.readString();
        this.doctorsTagID = in.readString();
        this.doctorsTitle = in.readString();
        this.event_params = (HashMap<String, String>) in.readSerializable();
        // writeParcelable stores the class name, and the class loader lets Parcel resolve it back
        // to ExcludeRequestData; a null value reads back as null.
        this.exclude_request_data = in.readParcelable(ExcludeRequestData.class.getClassLoader());
        this.hospitalName = in.readString();
        this.jumpUrl = in.readString();
        this.sku_inquiry_num = in.readString();
        this.sku_order_num = in.readString();
        this.sku_verify_order_num = in.readString();
        // Last field read, matching the last write; a null control-params object comes back null.
        this.typeControlParams = in.readParcelable(SearchResultDoctorControlParams.class.getClassLoader());
    }

    public static final Creator<SearchResultDoctorList> CREATOR = new Creator<SearchResultDoctorList>() {
        @Override
        public SearchResultDoctorList createFromParcel(Parcel source) {
            return new SearchResultDoctorList(source);
        }

        @Override
        public SearchResultDoctorList[] newArray(int size) {
            return new SearchResultDoctorList[size];
        }
    };

    public String getDiary_pf() {
        return diary_pf;
    }

    public String getDistance() {
        return distance;
    }

    public List<DoctorScore> getDoctor_score() {
        return doctor_score;
    }

    public String getDoctorsImg() {
        return doctorsImg;
    }

    public String getDoctorsName() {
        return doctorsName;
    }

    public String getDoctorsTag() {
        return doctorsTag;
    }

    public String getDoctorsTagID() {
        return doctorsTagID;
    }

    public String getDoctorsTitle() {
        return doctorsTitle;
    }

    public HashMap<String, String> getEvent_params() {
        return event_params;
    }

    public ExcludeRequestData getExclude_request_data() {
        return exclude_request_data;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getSku_inquiry_num() {
        return sku_inquiry_num;
    }

    public String getSku_order_num() {
        return sku_order_num;
    }

    public String getSku_verify_order_num() {
        return sku_verify_order_num;
    }

    public SearchResultDoctorControlParams getTypeControlParams() {
        return typeControlParams;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.diary_pf);
        dest.writeString(this.distance);
        dest.writeTypedList(this.doctor_score);
        dest.writeString(this.doctorsImg);
        dest.writeString(this.doctorsName);
        dest.writeString(this.doctorsTag);
        dest.writeString(this.doctorsTagID);
        dest.writeString(this.doctorsTitle);
        dest.writeSerializable(this.event_params);
        // The caller's flags are passed on, so nested objects are written under the same flags as
        // this one.
        dest.writeParcelable(this.exclude_request_data, flags);
        dest.writeString(this.hospitalName);
        dest.writeString(this.jumpUrl);
        dest.writeString(this.sku_inquiry_num);
        dest.writeString(this.sku_order_num);
        dest.writeString(this.sku_verify_order_num);
        dest.writeParcelable(this.typeControlParams, flags);
    }
}
