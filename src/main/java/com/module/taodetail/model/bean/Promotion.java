/*
 * Two-string Parcelable that HomeTaoData uses for the elements of its promotion list.
 */
package com.module.taodetail.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Promotion implements Parcelable {

    private String style_type;
    private String title;

    /**
     * The no-argument constructor leaves both fields null.
     */
    public Promotion() {
    }

    public String getStyle_type() {
        return style_type;
    }

    public void setStyle_type(String style_type) {
        this.style_type = style_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes style_type then title; the Parcel constructor reads them in that order, and
     * HomeTaoData relies on it when rebuilding its list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.style_type);
        dest.writeString(this.title);
    }

    protected Promotion(Parcel in) {
        this.style_type = in.readString();
        this.title = in.readString();
    }

    /**
     * HomeTaoData passes this CREATOR to createTypedArrayList to rebuild each element.
     */
    public static final Creator<Promotion> CREATOR = new Creator<Promotion>() {
        @Override
        public Promotion createFromParcel(Parcel source) {
            return new Promotion(source);
        }

        @Override
        public Promotion[] newArray(int size) {
            return new Promotion[size];
        }
    };
}
