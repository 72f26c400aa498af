/*
 * Holds one search-title entry as thirteen string fields, read-only through getters, and moves it
 * across a Parcel. The parcel constructor and writeToParcel both walk the fields in declaration
 * order, which is alphabetical, so a new field must go in at the same position on both sides. A
 * null field survives the round trip as null, because writeString and readString carry nulls.
 */
package com.module.home.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchTitleDataData implements Parcelable {

    private String distance;
    private String hospital;
    private String id;
    private String img;
    /**
     * Stored as a string like every other field here, including distance, rate and sku_order_num.
     * The class does no parsing or range check on any of them.
     */
    private String is_top;
    private String kind;
    private String name;
    private String people;
    private String rate;
    private String sku_order_num;
    private String talent;
    private String title;
    private String type;

    /**
     * Thirteen readString calls in writeToParcel's order. Because every field is a string, a field
     * read out of place silently takes its neighbour's value rather than failing.
     */
    protected SearchTitleDataData(Parcel in) {
        this.distance = in.readString();
        this.hospital = in.readString();
        this.id = in.readString();
        this.img = in.readString();
        this.is_top = in.readString();
        this.kind = in.readString();
        this.name = in.readString();
        this.people = in.readString();
        this.rate = in.readString();
        this.sku_order_num = in.readString();
        this.talent = in.readString();
        this.title = in.readString();
        this.type = in.readString();
    }

    public static final Creator<SearchTitleDataData> CREATOR = new Creator<SearchTitleDataData>() {
        @Override
        public SearchTitleDataData createFromParcel(Parcel source) {
            return new SearchTitleDataData(source);
        }

        @Override
        public SearchTitleDataData[] newArray(int size) {
            return new SearchTitleDataData[size];
        }
    };

    public String getDistance() {
        return distance;
    }

    public String getHospital() {
        return hospital;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getIs_top() {
        return is_top;
    }

    public String getKind() {
        return kind;
    }

    public String getName() {
        return name;
    }

    public String getPeople() {
        return people;
    }

    public String getRate() {
        return rate;
    }

    public String getSku_order_num() {
        return sku_order_num;
    }

    public String getTalent() {
        return talent;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.distance);
        dest.writeString(this.hospital);
        dest.writeString(this.id);
        dest.writeString(this.img);
        dest.writeString(this.is_top);
        dest.writeString(this.kind);
        dest.writeString(this.name);
        dest.writeString(this.people);
        dest.writeString(this.rate);
        dest.writeString(this.sku_order_num);
        dest.writeString(this.talent);
        dest.writeString(this.title);
        dest.writeString(this.type);
    }
}
