/*
 * Holds id and money strings and a selected flag, and implements Parcelable so it can travel in an
 * Intent or Bundle. Only selected can change after creation.
 */
package com.module.shopping.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RedEnvelopeData implements Parcelable {

    private String id;
    private String money;
    private boolean selected;

    public RedEnvelopeData() {
    }

    /**
     * Must read in the same order that writeToParcel writes: id, then money, then the flag byte.
     */
    protected RedEnvelopeData(Parcel in) {
        id = in.readString();
        money = in.readString();
        // Any nonzero byte counts as true, and writeToParcel only ever writes 1 or 0.
        selected = in.readByte() != 0;
    }

    public static final Creator<RedEnvelopeData> CREATOR = new Creator<RedEnvelopeData>() {
        @Override
        public RedEnvelopeData createFromParcel(Parcel in) {
            return new RedEnvelopeData(in);
        }

        @Override
        public RedEnvelopeData[] newArray(int size) {
            return new RedEnvelopeData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(money);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    public String getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
