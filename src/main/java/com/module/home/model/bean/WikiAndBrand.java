/*
 * Groups a ProjectDetailsBrand and a LabelEncyclopedia, either of which can be replaced through
 * its setter, and carries both through a Parcel as nested parcelables.
 */
package com.module.home.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WikiAndBrand implements Parcelable {

    private ProjectDetailsBrand brand;
    private LabelEncyclopedia labelEncyclopedia;

    /**
     * The public no-arg constructor leaves both parts null until their setters run; unlike the
     * other beans here, this one can be built directly.
     */
    public WikiAndBrand() {
    }

    /**
     * The brand is read before the encyclopedia, matching writeToParcel. Each part uses its own
     * class loader, and a part written as null is read back as null.
     */
    protected WikiAndBrand(Parcel in) {
        this.brand = in.readParcelable(ProjectDetailsBrand.class.getClassLoader());
        this.labelEncyclopedia = in.readParcelable(LabelEncyclopedia.class.getClassLoader());
    }

    public static final Creator<WikiAndBrand> CREATOR = new Creator<WikiAndBrand>() {
        @Override
        public WikiAndBrand createFromParcel(Parcel source) {
            return new WikiAndBrand(source);
        }

        @Override
        public WikiAndBrand[] newArray(int size) {
            return new WikiAndBrand[size];
        }
    };

    public ProjectDetailsBrand getBrand() {
        return brand;
    }

    public void setBrand(ProjectDetailsBrand brand) {
        this.brand = brand;
    }

    public LabelEncyclopedia getLabelEncyclopedia() {
        return labelEncyclopedia;
    }

    public void setLabelEncyclopedia(LabelEncyclopedia labelEncyclopedia) {
        this.labelEncyclopedia = labelEncyclopedia;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.brand, flags);
        dest.writeParcelable(this.labelEncyclopedia, flags);
    }
}
