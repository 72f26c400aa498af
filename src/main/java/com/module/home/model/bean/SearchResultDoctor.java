/*
 * Holds a title and two ComparedBean sides, A and B. It parcels them as a string followed by two
 * nested Parcelables, A before B.
 */
package com.module.home.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchResultDoctor implements Parcelable {
    /**
     * comparedTitle : 标题标题标题
     * comparedA
     * comparedB
     */

    private String comparedTitle;
    private ComparedBean comparedA;
    /**
     * Both sides have the same type, so only their position in the parcel tells them apart. The A
     * and B read steps must stay in the same order as the writes.
     */
    private ComparedBean comparedB;

    public String getComparedTitle() {
        return comparedTitle;
    }

    public void setComparedTitle(String comparedTitle) {
        this.comparedTitle = comparedTitle;
    }

    public ComparedBean getComparedA() {
        return comparedA;
    }

    public void setComparedA(ComparedBean comparedA) {
        this.comparedA = comparedA;
    }

    public ComparedBean getComparedB() {
        return comparedB;
    }

    public void setComparedB(ComparedBean comparedB) {
        this.comparedB = comparedB;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.comparedTitle);
        dest.writeParcelable(this.comparedA, flags);
        dest.writeParcelable(this.comparedB, flags);
    }

    /**
     * This is the only constructor. Each side is resolved with ComparedBean's class loader, and a
     * side written as null reads back as null.
     */
    protected SearchResultDoctor(Parcel in) {
        this.comparedTitle = in.readString();
        this.comparedA = in.readParcelable(ComparedBean.class.getClassLoader());
        this.comparedB = in.readParcelable(ComparedBean.class.getClassLoader());
    }

    public static final Creator<SearchResultDoctor> CREATOR = new Creator<SearchResultDoctor>() {
        @Override
        public SearchResultDoctor createFromParcel(Parcel source) {
            return new SearchResultDoctor(source);
        }

        @Override
        public SearchResultDoctor[] newArray(int size) {
            return new SearchResultDoctor[size];
        }
    };
}
