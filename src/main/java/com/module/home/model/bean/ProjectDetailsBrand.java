/*
 * Parcelable brand section: a list of ProjectBrandList entries, a show-all-button flag kept as a
 * String, and a jump URL. The list is written first with writeTypedList, then the two strings, and
 * the constructor reads them back in that order.
 */
package com.module.home.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ProjectDetailsBrand implements Parcelable {

    private ArrayList<ProjectBrandList> brand_list;
    private String isShowAllBtn;
    private String jumpUrl;

    protected ProjectDetailsBrand(Parcel in) {
        // Uses ProjectBrandList.CREATOR to rebuild each entry; a null list stays null rather than
        // becoming empty.
        this.brand_list = in.createTypedArrayList(ProjectBrandList.CREATOR);
        this.isShowAllBtn = in.readString();
        this.jumpUrl = in.readString();
    }

    public static final Creator<ProjectDetailsBrand> CREATOR = new Creator<ProjectDetailsBrand>() {
        @Override
        public ProjectDetailsBrand createFromParcel(Parcel source) {
            return new ProjectDetailsBrand(source);
        }

        @Override
        public ProjectDetailsBrand[] newArray(int size) {
            return new ProjectDetailsBrand[size];
        }
    };

    public ArrayList<ProjectBrandList> getBrand_list() {
        return brand_list;
    }

    public String getIsShowAllBtn() {
        return isShowAllBtn;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.brand_list);
        dest.writeString(this.isShowAllBtn);
        dest.writeString(this.jumpUrl);
    }
}
