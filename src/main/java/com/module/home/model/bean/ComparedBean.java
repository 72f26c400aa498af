/*
 * Bundles grouped doctor lists with two sets of event parameters and a position string, and passes
 * them through a Parcel. The constructor and writeToParcel must keep the same four-step order:
 * change-one parameters, doctor lists, exposure parameters, then position.
 */
package com.module.home.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;

public class ComparedBean implements Parcelable {

    private HashMap<String, String> changeOneEventParams;
    /**
     * Nested lists are written with writeList, which stores each inner list as a generic value, so
     * every element must be a type Parcel.writeValue can handle.
     */
    private List<List<SearchResultDoctorList>> doctorsList;
    private HashMap<String, String> exposureEventParams;
    private String showSkuListPosition;

    protected ComparedBean(Parcel in) {
        this.changeOneEventParams = (HashMap<String, String>) in.readSerializable();
        // The class loader of SearchResultDoctorList lets the parcel rebuild the inner elements;
        // the result is a raw ArrayList assigned without a type check.
        this.doctorsList = in.readArrayList(SearchResultDoctorList.class.getClassLoader());
        this.exposureEventParams = (HashMap<String, String>) in.readSerializable();
        this.showSkuListPosition = in.readString();
    }

    public static final Creator<ComparedBean> CREATOR = new Creator<ComparedBean>() {
        @Override
        public ComparedBean createFromParcel(Parcel source) {
            return new ComparedBean(source);
        }

        @Override
        public ComparedBean[] newArray(int size) {
            return new ComparedBean[size];
        }
    };

    public HashMap<String, String> getChangeOneEventParams() {
        return changeOneEventParams;
    }

    public List<List<SearchResultDoctorList>> getDoctorsList() {
        return doctorsList;
    }

    public HashMap<String, String> getExposureEventParams() {
        return exposureEventParams;
    }

    public String getShowSkuListPosition() {
        return showSkuListPosition;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.changeOneEventParams);
        dest.writeList(this.doctorsList);
        dest.writeSerializable(this.exposureEventParams);
        dest.writeString(this.showSkuListPosition);
    }
}
