/*
 * Mutable Parcelable that carries a title, a source value, three label ids and a top height.
 * Callers can build one with the public no-argument constructor and the setters, then pass it
 * through a Parcel, where CREATOR rebuilds it. The five strings come first and the int last, in
 * the same order on both sides.
 */
package com.module.home.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ProjectDetailsBean implements Parcelable {

    private String fourLabelId;
    private String homeSource;
    private String oneLabelId;
    private String title;
    private String twoLabelId;
    /**
     * Primitive int, so it is 0 until setTopHeight runs and is written with writeInt; unlike the
     * Strings it can never be null.
     */
    private int topHeight;

    public ProjectDetailsBean() {
    }

    protected ProjectDetailsBean(Parcel in) {
        this.fourLabelId = in.readString();
        this.homeSource = in.readString();
        this.oneLabelId = in.readString();
        this.title = in.readString();
        this.twoLabelId = in.readString();
        // readInt must stay last, matching writeInt at the end of writeToParcel; reading it
        // earlier would consume bytes belonging to a string instead.
        this.topHeight = in.readInt();
    }

    public static final Creator<ProjectDetailsBean> CREATOR = new Creator<ProjectDetailsBean>() {
        @Override
        public ProjectDetailsBean createFromParcel(Parcel source) {
            return new ProjectDetailsBean(source);
        }

        @Override
        public ProjectDetailsBean[] newArray(int size) {
            return new ProjectDetailsBean[size];
        }
    };

    public String getFourLabelId() {
        return fourLabelId;
    }

    public void setFourLabelId(String fourLabelId) {
        this.fourLabelId = fourLabelId;
    }

    public String getHomeSource() {
        return homeSource;
    }

    public void setHomeSource(String homeSource) {
        this.homeSource = homeSource;
    }

    public String getOneLabelId() {
        return oneLabelId;
    }

    public void setOneLabelId(String oneLabelId) {
        this.oneLabelId = oneLabelId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTwoLabelId() {
        return twoLabelId;
    }

    public void setTwoLabelId(String twoLabelId) {
        this.twoLabelId = twoLabelId;
    }

    public void setTopHeight(int topHeight) {
        this.topHeight = topHeight;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fourLabelId);
        dest.writeString(this.homeSource);
        dest.writeString(this.oneLabelId);
        dest.writeString(this.title);
        dest.writeString(this.twoLabelId);
        dest.writeInt(this.topHeight);
    }
}
