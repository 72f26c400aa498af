/*
 * Carries one hospital row of the hospital list and can be passed between screens as a Parcelable.
 * writeToParcel and the Parcel constructor handle the same fields in the same order: strings, the
 * event map as a Serializable, hospital_top as a nested SkuLabelLevel Parcelable, and tao as a
 * typed list through DocListDataTaoList.CREATOR. Any field change must be mirrored in both, or
 * later fields are read from the wrong place. HosListAdpter reads the display fields and
 * TabHosListFragActivity reads hos_id; the class itself has only getters.
 */
package com.module.doctor.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.module.taodetail.model.bean.SkuLabelLevel;

import java.util.HashMap;
import java.util.List;

public class HosListData implements Parcelable {

    private String address;
    private String comment_bili;
    /**
     * HosListAdpter hides the booking count when this is empty or "0".
     */
    private String comment_people;
    private String comment_score;
    private String diaryTotal;
    private String distance;
    private HashMap<String, String> event_params;
    /**
     * Sent as "hosid" when a row is tapped in the hospital list.
     */
    private String hos_id;
    private String hos_name;
    /**
     * A different type from DocListData's hospital_top; it is read with SkuLabelLevel's class
     * loader.
     */
    private SkuLabelLevel hospital_top;
    private String img;
    private String is_top;
    private String kind;
    private String look;
    private String tagDiaryTotal;
    private String tagname;
    /**
     * Same product type as the doctor list, so DoctorListAdpter.bindTao binds it too.
     */
    private List<DocListDataTaoList> tao;
    private String totalAppoint;
    private String url;

    protected HosListData(Parcel in) {
        this.address = in.readString();
        this.comment_bili = in.readString();
        this.comment_people = in.readString();
        this.comment_score = in.readString();
        this.diaryTotal = in.readString();
        this.distance = in.readString();
        // Cast back to the HashMap that writeToParcel wrote at this position.
        this.event_params = (HashMap<String, String>) in.readSerializable();
        this.hos_id = in.readString();
        this.hos_name = in.readString();
        // Nested Parcelable; the class loader lets the framework create the SkuLabelLevel
        // instance.
        this.hospital_top = in.readParcelable(SkuLabelLevel.class.getClassLoader());
        this.img = in.readString();
        this.is_top = in.readString();
        this.kind = in.readString();
        this.look = in.readString();
        this.tagDiaryTotal = in.readString();
        this.tagname = in.readString();
        // Rebuilt with the product type's CREATOR; a null list written earlier comes back as null.
        this.tao = in.createTypedArrayList(DocListDataTaoList.CREATOR);
        this.totalAppoint = in.readString();
        this.url = in.readString();
    }

    public static final Creator<HosListData> CREATOR = new Creator<HosListData>() {
        @Override
        public HosListData createFromParcel(Parcel source) {
            return new HosListData(source);
        }

        @Override
        public HosListData[] newArray(int size) {
            return new HosListData[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public String getComment_bili() {
        return comment_bili;
    }

    public String getComment_people() {
        return comment_people;
    }

    public String getComment_score() {
        return comment_score;
    }

    public String getDiaryTotal() {
        return diaryTotal;
    }

    public String getDistance() {
        return distance;
    }

    public HashMap<String, String> getEvent_params() {
        return event_params;
    }

    public String getHos_id() {
        return hos_id;
    }

    public String getHos_name() {
        return hos_name;
    }

    public SkuLabelLevel getHospital_top() {
        return hospital_top;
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

    public String getLook() {
        return look;
    }

    public String getTagDiaryTotal() {
        return tagDiaryTotal;
    }

    public String getTagname() {
        return tagname;
    }

    public List<DocListDataTaoList> getTao() {
        return tao;
    }

    public String getTotalAppoint() {
        return totalAppoint;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        // Nothing here writes file descriptors, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);
        dest.writeString(this.comment_bili);
        dest.writeString(this.comment_people);
        dest.writeString(this.comment_score);
        dest.writeString(this.diaryTotal);
        dest.writeString(this.distance);
        dest.writeSerializable(this.event_params);
        dest.writeString(this.hos_id);
        dest.writeString(this.hos_name);
        // flags pass through to the nested SkuLabelLevel.
        dest.writeParcelable(this.hospital_top, flags);
        dest.writeString(this.img);
        dest.writeString(this.is_top);
        dest.writeString(this.kind);
        dest.writeString(this.look);
        dest.writeString(this.tagDiaryTotal);
        dest.writeString(this.tagname);
        // Count followed by items, matching createTypedArrayList in the constructor.
        dest.writeTypedList(this.tao);
        dest.writeString(this.totalAppoint);
        dest.writeString(this.url);
    }
}
