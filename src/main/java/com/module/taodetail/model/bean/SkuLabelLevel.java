/*
 * Holds three strings, level, desc and bilateral_desc, and implements Parcelable so an instance
 * can be written into a Parcel and rebuilt from it. writeToParcel and the Parcel constructor must
 * handle the fields in the same order: level, then desc, then bilateral_desc.
 */
package com.module.taodetail.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SkuLabelLevel implements Parcelable {

    private String level;
    private String desc;
    private String bilateral_desc;

    public SkuLabelLevel() {
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getBilateral_desc() {
        return bilateral_desc;
    }

    public void setBilateral_desc(String bilateral_desc) {
        this.bilateral_desc = bilateral_desc;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written and no file descriptors, so no content flags
        // apply.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.level);
        dest.writeString(this.desc);
        dest.writeString(this.bilateral_desc);
    }

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them; a new field must go at
     * the same position in both methods, or values shift into the wrong fields.
     */
    protected SkuLabelLevel(Parcel in) {
        this.level = in.readString();
        this.desc = in.readString();
        this.bilateral_desc = in.readString();
    }

    public static final Creator<SkuLabelLevel> CREATOR = new Creator<SkuLabelLevel>() {
        @Override
        public SkuLabelLevel createFromParcel(Parcel source) {
            return new SkuLabelLevel(source);
        }

        @Override
        public SkuLabelLevel[] newArray(int size) {
            return new SkuLabelLevel[size];
        }
    };
}
