/*
 * Holds four rating strings, service, effect, pf_doctor and rateSale, and makes them Parcelable.
 * writeToParcel writes them in declaration order, and the protected Parcel constructor reads them
 * in the same order. That shared order is the only link between the two methods, since a Parcel
 * stores no names.
 */
package com.module.commonview.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DiaryRateBean implements Parcelable {

    /**
     * Ratings are held as text; nothing here parses them or checks their range.
     */
    private String service;
    private String effect;
    private String pf_doctor;
    private String rateSale;

    public DiaryRateBean() {
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getEffect() {
        return effect;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public String getPf_doctor() {
        return pf_doctor;
    }

    public void setPf_doctor(String pf_doctor) {
        this.pf_doctor = pf_doctor;
    }

    public String getRateSale() {
        return rateSale;
    }

    public void setRateSale(String rateSale) {
        this.rateSale = rateSale;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.service);
        dest.writeString(this.effect);
        dest.writeString(this.pf_doctor);
        dest.writeString(this.rateSale);
    }

    /**
     * Each readString takes the next value written. Reordering a line here or in writeToParcel
     * swaps fields; for example, service would receive effect's text.
     */
    protected DiaryRateBean(Parcel in) {
        this.service = in.readString();
        this.effect = in.readString();
        this.pf_doctor = in.readString();
        this.rateSale = in.readString();
    }

    /**
     * Android reaches this public static CREATOR to rebuild single objects or arrays of this type.
     */
    public static final Creator<DiaryRateBean> CREATOR = new Creator<DiaryRateBean>() {
        @Override
        public DiaryRateBean createFromParcel(Parcel source) {
            return new DiaryRateBean(source);
        }

        @Override
        public DiaryRateBean[] newArray(int size) {
            return new DiaryRateBean[size];
        }
    };
}
