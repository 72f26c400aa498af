/*
 * Carries one doctor row of the doctor list and can cross Activity boundaries as a Parcelable. The
 * Parcel constructor reads fields in exactly the order writeToParcel writes them: plain strings,
 * the event map as a Serializable, hospital_top as a nested Parcelable, and tao as a typed list
 * rebuilt through DocListDataTaoList.CREATOR. Adding, removing or reordering a field has to be
 * done in both methods together, or every later read takes the wrong value. Apart from parceling,
 * the class exposes only getters.
 */
package com.module.doctor.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;

public class DocListData implements Parcelable {

    private String bmsid;
    private String comment_bili;
    private String comment_score;
    private String diaryTotal;
    private String distance;
    /**
     * HashMap is Serializable, so the whole map is written with writeSerializable and cast back
     * when read.
     */
    private HashMap<String, String> event_params;
    private String hospital_effect;
    /**
     * Nested Parcelable, read with its own class loader so the framework can instantiate it.
     */
    private HospitalTop hospital_top;
    private String hspital_name;
    private String img;
    private String look;
    private String sku_order_num;
    private String tagDiaryTotal;
    private String tagname;
    private String talent;
    /**
     * Products shown by DoctorListAdpter.bindTao; a null list is written and read back as null.
     */
    private List<DocListDataTaoList> tao;
    private String title;
    private String totalAppoint;
    private String user_id;
    private String username;

    protected DocListData(Parcel in) {
        this.bmsid = in.readString();
        this.comment_bili = in.readString();
        this.comment_score = in.readString();
        this.diaryTotal = in.readString();
        this.distance = in.readString();
        // The unchecked cast holds because writeToParcel writes this map at exactly this position.
        this.event_params = (HashMap<String, String>) in.readSerializable();
        this.hospital_effect = in.readString();
        // Must stay between hospital_effect and hspital_name, matching the write order.
        this.hospital_top = in.readParcelable(HospitalTop.class.getClassLoader());
        this.hspital_name = in.readString();
        this.img = in.readString();
        this.look = in.readString();
        this.sku_order_num = in.readString();
        this.tagDiaryTotal = in.readString();
        this.tagname = in.readString();
        this.talent = in.readString();
        // Rebuilt as a new ArrayList using the item type's CREATOR.
        this.tao = in.createTypedArrayList(DocListDataTaoList.CREATOR);
        this.title = in.readString();
        this.totalAppoint = in.readString();
        this.user_id = in.readString();
        this.username = in.readString();
    }

    /**
     * Parcelable entry point: createFromParcel delegates to the Parcel constructor, newArray
     * allocates an empty array of the requested size.
     */
    public static final Creator<DocListData> CREATOR = new Creator<DocListData>() {
        @Override
        public DocListData createFromParcel(Parcel source) {
            return new DocListData(source);
        }

        @Override
        public DocListData[] newArray(int size) {
            return new DocListData[size];
        }
    };

    public String getBmsid() {
        return bmsid;
    }

    public String getComment_bili() {
        return comment_bili;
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

    public String getHospital_effect() {
        return hospital_effect;
    }

    public HospitalTop getHospital_top() {
        return hospital_top;
    }

    public String getHspital_name() {
        return hspital_name;
    }

    public String getImg() {
        return img;
    }

    public String getLook() {
        return look;
    }

    public String getSku_order_num() {
        return sku_order_num;
    }

    public String getTagDiaryTotal() {
        return tagDiaryTotal;
    }

    public String getTagname() {
        return tagname;
    }

    public String getTalent() {
        return talent;
    }

    public List<DocListDataTaoList> getTao() {
        return tao;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalAppoint() {
        return totalAppoint;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bmsid);
        dest.writeString(this.comment_bili);
        dest.writeString(this.comment_score);
        dest.writeString(this.diaryTotal);
        dest.writeString(this.distance);
        // Position six in the stream; the constructor reads it back with readSerializable at the
        // same position.
        dest.writeSerializable(this.event_params);
        dest.writeString(this.hospital_effect);
        // flags are passed through to the nested object.
        dest.writeParcelable(this.hospital_top, flags);
        dest.writeString(this.hspital_name);
        dest.writeString(this.img);
        dest.writeString(this.look);
        dest.writeString(this.sku_order_num);
        dest.writeString(this.tagDiaryTotal);
        dest.writeString(this.tagname);
        dest.writeString(this.talent);
        // Written as a count followed by each item; the reader rebuilds it with
        // DocListDataTaoList.CREATOR.
        dest.writeTypedList(this.tao);
        dest.writeString(this.title);
        dest.writeString(this.totalAppoint);
        dest.writeString(this.user_id);
        dest.writeString(this.username);
    }
}
