/*
 * Pairs a title string with one nested ComparedBean and parcels them in that order: the title as a
 * string, then the bean as a nested Parcelable.
 */
package com.module.home.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 医院/医生邀请对比
 */

public class DcotorComparData implements Parcelable {
    /**
     * comparedTitle : 标题标题标题
     * compared : {"title":"标题标题标题","app_url":"www.baidu.com"}
     */

    private String comparedTitle;
    private ComparedBean compared;

    public String getComparedTitle() {
        return comparedTitle;
    }

    public void setComparedTitle(String comparedTitle) {
        this.comparedTitle = comparedTitle;
    }

    public ComparedBean getCompared() {
        return compared;
    }

    public void setCompared(ComparedBean compared) {
        this.compared = compared;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.comparedTitle);
        // writeParcelable records the bean's class name before its content, so the reader needs a
        // class loader that can find ComparedBean. A null bean is written as null and read back as
        // null.
        dest.writeParcelable(this.compared, flags);
    }

    /**
     * Leaves both fields null until the setters are called.
     */
    public DcotorComparData() {
    }

    protected DcotorComparData(Parcel in) {
        this.comparedTitle = in.readString();
        this.compared = in.readParcelable(ComparedBean.class.getClassLoader());
    }

    public static final Creator<DcotorComparData> CREATOR = new Creator<DcotorComparData>() {
        @Override
        public DcotorComparData createFromParcel(Parcel source) {
            return new DcotorComparData(source);
        }

        @Override
        public DcotorComparData[] newArray(int size) {
            return new DcotorComparData[size];
        }
    };
}
