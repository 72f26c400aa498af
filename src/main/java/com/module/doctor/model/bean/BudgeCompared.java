/*
 * Carries a budget price, a label title, a URL and a string map of event parameters, and
 * implements Parcelable so it can be passed in an Intent or Bundle. writeToParcel, the Parcel
 * constructor and CREATOR together turn an instance into a parcel and back.
 */
package com.module.doctor.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class BudgeCompared implements Parcelable{

    private HashMap<String,String> event_params;
    private String budget_price;
    private String label_title;
    private String url;

    public HashMap<String,String> getEvent_params() {
        return event_params;
    }

    public void setEvent_params(HashMap<String,String> event_params) {
        this.event_params = event_params;
    }

    public String getBudget_price() {
        return budget_price;
    }

    public void setBudget_price(String budget_price) {
        this.budget_price = budget_price;
    }

    public String getLabel_title() {
        return label_title;
    }

    public void setLabel_title(String label_title) {
        this.label_title = label_title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the strings in a fixed order that the Parcel constructor must read back in the same
     * order, or the fields end up swapped.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.budget_price);
        dest.writeString(this.label_title);
        dest.writeString(this.url);
    }

    public BudgeCompared() {
    }

    protected BudgeCompared(Parcel in) {
        this.budget_price = in.readString();
        this.label_title = in.readString();
        this.url = in.readString();
    }

    /**
     * Parcelable needs this static field to rebuild single objects through the Parcel constructor
     * and to allocate typed arrays.
     */
    public static final Creator<BudgeCompared> CREATOR = new Creator<BudgeCompared>() {
        @Override
        public BudgeCompared createFromParcel(Parcel source) {
            return new BudgeCompared(source);
        }

        @Override
        public BudgeCompared[] newArray(int size) {
            return new BudgeCompared[size];
        }
    };
}
