/*
 * Wraps a single SearchTitleList so it can cross a Parcel. The one field is written with
 * writeParcelable and read back the same way, and getData returns it, or null if null was written.
 */
package com.module.home.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchTitleData implements Parcelable {

    private SearchTitleList data;

    protected SearchTitleData(Parcel in) {
        // The SearchTitleList class loader is passed so the nested object can be rebuilt as its
        // own class.
        this.data = in.readParcelable(SearchTitleList.class.getClassLoader());
    }

    public static final Creator<SearchTitleData> CREATOR = new Creator<SearchTitleData>() {
        @Override
        public SearchTitleData createFromParcel(Parcel source) {
            return new SearchTitleData(source);
        }

        @Override
        public SearchTitleData[] newArray(int size) {
            return new SearchTitleData[size];
        }
    };

    public SearchTitleList getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.data, flags);
    }
}
