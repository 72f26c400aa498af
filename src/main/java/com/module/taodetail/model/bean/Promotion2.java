/*
 * Same two fields and parcel layout as Promotion, but a separate type, used for the promotion_2
 * list in HomeTaoData.
 */
package com.module.taodetail.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Promotion2 implements Parcelable {

    private String style_type;
    private String title;

    public Promotion2() {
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
     * The order must match the Parcel constructor, style_type then title; a null in either field
     * stays null after the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.style_type);
        dest.writeString(this.title);
    }

    protected Promotion2(Parcel in) {
        this.style_type = in.readString();
        this.title = in.readString();
    }

    /**
     * Passed to createTypedArrayList for promotion_2; passing Promotion.CREATOR there would build
     * the wrong class.
     */
    public static final Creator<Promotion2> CREATOR = new Creator<Promotion2>() {
        @Override
        public Promotion2 createFromParcel(Parcel source) {
            return new Promotion2(source);
        }

        @Override
        public Promotion2[] newArray(int size) {
            return new Promotion2[size];
        }
    };
}
