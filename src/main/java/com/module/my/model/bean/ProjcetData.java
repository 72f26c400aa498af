/*
 * Parcelable group of ProjcetList entries with an int id, a name, default_select_id,
 * single_or_many and isLinkEqualKeyContent. The Parcel constructor reads fields in exactly the
 * order writeToParcel writes them (string, int, string, typed list, string, string), because a
 * Parcel is read back sequentially; adding or moving a field means changing both. CREATOR rebuilds
 * instances through that constructor, which is the only way to create one here.
 */
package com.module.my.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProjcetData implements Parcelable {

    private String default_select_id;
    private int id;
    private String isLinkEqualKeyContent;
    private List<ProjcetList> list;
    private String name;
    private String single_or_many;

    protected ProjcetData(Parcel in) {
        this.default_select_id = in.readString();
        this.id = in.readInt();
        this.isLinkEqualKeyContent = in.readString();
        // Rebuilds each element with ProjcetList.CREATOR, matching the writeTypedList call in
        // writeToParcel.
        this.list = in.createTypedArrayList(ProjcetList.CREATOR);
        this.name = in.readString();
        this.single_or_many = in.readString();
    }

    /**
     * Required by the Parcelable contract; newArray only allocates, leaving every slot null.
     */
    public static final Creator<ProjcetData> CREATOR = new Creator<ProjcetData>() {
        @Override
        public ProjcetData createFromParcel(Parcel source) {
            return new ProjcetData(source);
        }

        @Override
        public ProjcetData[] newArray(int size) {
            return new ProjcetData[size];
        }
    };

    public String getDefault_select_id() {
        return default_select_id;
    }

    public int getId() {
        return id;
    }

    public String getIsLinkEqualKeyContent() {
        return isLinkEqualKeyContent;
    }

    public List<ProjcetList> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public String getSingle_or_many() {
        return single_or_many;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.default_select_id);
        dest.writeInt(this.id);
        dest.writeString(this.isLinkEqualKeyContent);
        // A null list is written as a marker that createTypedArrayList reads back as null, so a
        // null list survives the round trip as null rather than empty.
        dest.writeTypedList(this.list);
        dest.writeString(this.name);
        dest.writeString(this.single_or_many);
    }
}
