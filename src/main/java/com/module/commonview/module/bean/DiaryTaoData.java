/*
 * Parcelable record with fifteen strings (cover image, title, several price strings, ids and
 * dacu66 fields) plus three nested objects: a BudgeCompared, a HosDoc and a SkuLabelLevel.
 * writeToParcel interleaves writeString and writeParcelable in one fixed order, and the Parcel
 * constructor reads in that order, rebuilding each nested object through its own class loader and
 * CREATOR. writeParcelable only accepts Parcelable values, so each nested type must implement
 * Parcelable, and its own write and read order shapes everything after it in this layout.
 */
package com.module.commonview.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.module.doctor.model.bean.BudgeCompared;
import com.module.taodetail.model.bean.SkuLabelLevel;

public class DiaryTaoData implements Parcelable {

    private String list_cover_image;
    private String title;
    private String price_discount;
    private String fee_scale;
    private String member_price;
    private String is_rongyun;
    private String fanxian;
    private String hospital_id;
    private String doc_id;
    private String id;
    /**
     * budge_compared, hosDoc and hospital_top are the only non-String fields. Each may be null,
     * and a null round-trips as null through writeParcelable and readParcelable.
     */
    private BudgeCompared budge_compared;
    private HosDoc hosDoc;
    private String dacu66_id;
    private SkuLabelLevel hospital_top;
    private String price;
    private String hos_userid;
    private String dacu66_img;
    private String dacu66_url;

    public DiaryTaoData() {
    }

    public String getList_cover_image() {
        return list_cover_image;
    }

    public void setList_cover_image(String list_cover_image) {
        this.list_cover_image = list_cover_image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice_discount() {
        return price_discount;
    }

    public void setPrice_discount(String price_discount) {
        this.price_discount = price_discount;
    }

    public String getFee_scale() {
        return fee_scale;
    }

    public void setFee_scale(String fee_scale) {
        this.fee_scale = fee_scale;
    }

    public String getMember_price() {
        return member_price;
    }

    public void setMember_price(String member_price) {
        this.member_price = member_price;
    }

    public String getIs_rongyun() {
        return is_rongyun;
    }

    public void setIs_rongyun(String is_rongyun) {
        this.is_rongyun = is_rongyun;
    }

    public String getFanxian() {
        return fanxian;
    }

    public void setFanxian(String fanxian) {
        this.fanxian = fanxian;
    }

    public String getHospital_id() {
        return hospital_id;
    }

    public void setHospital_id(String hospital_id) {
        this.hospital_id = hospital_id;
    }

    public String getDoc_id() {
        return doc_id;
    }

    public void setDoc_id(String doc_id) {
        this.doc_id = doc_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the stored reference. Nothing here copies nested objects, so changes made through
     * the result are seen by this record and by anything else holding it.
     */
    public BudgeCompared getBudge_compared() {
        return budge_compared;
    }

    public void setBudge_compared(BudgeCompared budge_compared) {
        this.budge_compared = budge_compared;
    }

    public HosDoc getHosDoc() {
        return hosDoc;
    }

    public void setHosDoc(HosDoc hosDoc) {
        this.hosDoc = hosDoc;
    }

    public String getDacu66_id() {
        return dacu66_id;
    }

    public void setDacu66_id(String dacu66_id) {
        this.dacu66_id = dacu66_id;
    }

    public SkuLabelLevel getHospital_top() {
        return hospital_top;
    }

    public void setHospital_top(SkuLabelLevel hospital_top) {
        this.hospital_top = hospital_top;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getHos_userid() {
        return hos_userid;
    }

    public void setHos_userid(String hos_userid) {
        this.hos_userid = hos_userid;
    }

    public String getDacu66_img() {
        return dacu66_img;
    }

    public void setDacu66_img(String dacu66_img) {
        this.dacu66_img = dacu66_img;
    }

    public String getDacu66_url() {
        return dacu66_url;
    }

    public void setDacu66_url(String dacu66_url) {
        this.dacu66_url = dacu66_url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The layout is ten strings, BudgeCompared, HosDoc, one string, SkuLabelLevel, then four
     * strings. The constructor must follow that exact sequence. A readString placed where a
     * writeParcelable was made would pick up the class name that writeParcelable writes first, and
     * every later field would shift.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.list_cover_image);
        dest.writeString(this.title);
        dest.writeString(this.price_discount);
        dest.writeString(this.fee_scale);
        dest.writeString(this.member_price);
        dest.writeString(this.is_rongyun);
        dest.writeString(this.fanxian);
        dest.writeString(this.hospital_id);
        dest.writeString(this.doc_id);
        dest.writeString(this.id);
        // flags are passed through, so nested objects see the same write flags as this record,
        // such as PARCELABLE_WRITE_RETURN_VALUE.
        dest.writeParcelable(this.budge_compared, flags);
        dest.writeParcelable(this.hosDoc, flags);
        dest.writeString(this.dacu66_id);
        dest.writeParcelable(this.hospital_top, flags);
        dest.writeString(this.price);
        dest.writeString(this.hos_userid);
        dest.writeString(this.dacu66_img);
        dest.writeString(this.dacu66_url);
    }

    /**
     * Reached through CREATOR. Mirrors writeToParcel call for call.
     */
    protected DiaryTaoData(Parcel in) {
        this.list_cover_image = in.readString();
        this.title = in.readString();
        this.price_discount = in.readString();
        this.fee_scale = in.readString();
        this.member_price = in.readString();
        this.is_rongyun = in.readString();
        this.fanxian = in.readString();
        this.hospital_id = in.readString();
        this.doc_id = in.readString();
        this.id = in.readString();
        // readParcelable loads the class named in the parcel through the given loader and then
        // uses its CREATOR. For an object written as null, it returns null without loading
        // anything.
        this.budge_compared = in.readParcelable(BudgeCompared.class.getClassLoader());
        this.hosDoc = in.readParcelable(HosDoc.class.getClassLoader());
        this.dacu66_id = in.readString();
        this.hospital_top = in.readParcelable(SkuLabelLevel.class.getClassLoader());
        this.price = in.readString();
        this.hos_userid = in.readString();
        this.dacu66_img = in.readString();
        this.dacu66_url = in.readString();
    }

    /**
     * This CREATOR is what readParcelable and typed-list reads look up when a DiaryTaoData is
     * nested in another parcel.
     */
    public static final Creator<DiaryTaoData> CREATOR = new Creator<DiaryTaoData>() {
        @Override
        public DiaryTaoData createFromParcel(Parcel source) {
            return new DiaryTaoData(source);
        }

        @Override
        public DiaryTaoData[] newArray(int size) {
            return new DiaryTaoData[size];
        }
    };
}
