/*
 * Holds a title and an appmurl string and passes them between components as a Parcelable. The only
 * constructor reads from a Parcel, so new instances come through CREATOR; setters can then change
 * either field.
 */
package com.module.commonview.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 日记本数据　传值
 */
public class DiaryLocationData implements Parcelable {
    private String title;
    private String appmurl;

    /**
     * The read order, title then appmurl, has to equal writeToParcel's write order, or the two
     * values swap after a round trip.
     */
    protected DiaryLocationData(Parcel in ) {
        title = in .readString();
        appmurl = in .readString();
    }

    @
    Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(appmurl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DiaryLocationData> CREATOR = new Creator<DiaryLocationData>() {
        @
        Override
        public DiaryLocationData createFromParcel(Parcel in ) {
            return new DiaryLocationData(in );
        }

        @
        Override
        public DiaryLocationData[] newArray(int size) {
            return new DiaryLocationData[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAppmurl() {
        return appmurl;
    }

    public void setAppmurl(String appmurl) {
        this.appmurl = appmurl;
    }
}
