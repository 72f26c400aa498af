/*
 * One product shown under a doctor or hospital row: an id, member price, discount price and title,
 * all strings. It is Parcelable so lists of it can nest inside DocListData and HosListData. The
 * constructor reads the four strings in the order writeToParcel writes them, and bindTao uses only
 * the title and discount price.
 */
package com.module.doctor.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DocListDataTaoList implements Parcelable {

    private String dacu66_id;
    private String member_price;
    private String price_discount;
    private String title;

    protected DocListDataTaoList(Parcel in) {
        this.dacu66_id = in.readString();
        this.member_price = in.readString();
        this.price_discount = in.readString();
        this.title = in.readString();
    }

    /**
     * The parent classes rebuild their product lists with this creator via createTypedArrayList.
     */
    public static final Creator<DocListDataTaoList> CREATOR = new Creator<DocListDataTaoList>() {
        @Override
        public DocListDataTaoList createFromParcel(Parcel source) {
            return new DocListDataTaoList(source);
        }

        @Override
        public DocListDataTaoList[] newArray(int size) {
            return new DocListDataTaoList[size];
        }
    };

    public String getDacu66_id() {
        return dacu66_id;
    }

    public String getMember_price() {
        return member_price;
    }

    public String getPrice_discount() {
        return price_discount;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order fixes the read order in the Parcel constructor.
        dest.writeString(this.dacu66_id);
        dest.writeString(this.member_price);
        dest.writeString(this.price_discount);
        dest.writeString(this.title);
    }
}
