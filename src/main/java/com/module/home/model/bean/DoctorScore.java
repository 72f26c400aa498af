/*
 * Holds one score entry as a key string and a score string, and parcels them key first, score
 * second.
 */
package com.module.home.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 评分
 */

public class DoctorScore implements Parcelable {
    /**
     * score_key : 剂量设定区域
     * score : 80
     */

    private String score_key;
    /**
     * The score is kept as a string, like the sample value 80, so callers must parse it before
     * comparing or summing.
     */
    private String score;

    public String getScore_key() {
        return score_key;
    }

    public void setScore_key(String score_key) {
        this.score_key = score_key;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.score_key);
        dest.writeString(this.score);
    }

    public DoctorScore() {
    }

    /**
     * Reads in the same order as the writes. Swapping these two lines would put the score into
     * score_key.
     */
    protected DoctorScore(Parcel in) {
        this.score_key = in.readString();
        this.score = in.readString();
    }

    public static final Creator<DoctorScore> CREATOR = new Creator<DoctorScore>() {
        @Override
        public DoctorScore createFromParcel(Parcel source) {
            return new DoctorScore(source);
        }

        @Override
        public DoctorScore[] newArray(int size) {
            return new DoctorScore[size];
        }
    };
}
