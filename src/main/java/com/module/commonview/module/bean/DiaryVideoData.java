/*
 * Carries an img string and a video_url string as a Parcelable. The public no-argument constructor
 * yields an instance with both fields null, ready to be filled through setters. The Parcel
 * constructor rebuilds one written by writeToParcel.
 */
package com.module.commonview.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DiaryVideoData implements Parcelable {
    private String img;
    private String video_url;

    public DiaryVideoData() {
    }

    /**
     * Reads img before video_url, the same order writeToParcel uses; null strings survive the
     * round trip as null.
     */
    protected DiaryVideoData(Parcel in ) {
        img = in .readString();
        video_url = in .readString();
    }

    @
    Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(img);
        dest.writeString(video_url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DiaryVideoData> CREATOR = new Creator<DiaryVideoData>() {
        @
        Override
        public DiaryVideoData createFromParcel(Parcel in ) {
            return new DiaryVideoData(in );
        }

        @
        Override
        public DiaryVideoData[] newArray(int size) {
            return new DiaryVideoData[size];
        }
    };

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}
