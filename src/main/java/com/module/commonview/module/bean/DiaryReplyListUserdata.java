/*
 * Parcelable record of twelve string fields, from talent and lable through hos_userid, id and
 * hospital_id, used as the userdata field of both DiaryReplyList and DiaryReplyListList.
 * writeToParcel lists the fields in declaration order, and the Parcel constructor reads them in
 * that same order, so the two must be changed together.
 */
package com.module.commonview.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DiaryReplyListUserdata implements Parcelable {

    private String talent;
    private String lable;
    private String name;
    private String avatar;
    private String title;
    /**
     * cityName and hospitalName use camelCase while the other fields use underscores. Renaming a
     * field changes only Java names here, because the parcel layout depends on call order, not on
     * names.
     */
    private String cityName;
    private String hospitalName;
    private String url;
    /**
     * is_rongyun is a String, not a boolean, so its value is whatever text was set, and any test
     * on it must compare strings.
     */
    private String is_rongyun;
    private String hos_userid;
    private String id;
    private String hospital_id;

    public DiaryReplyListUserdata() {
    }

    public String getTalent() {
        return talent;
    }

    public void setTalent(String talent) {
        this.talent = talent;
    }

    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIs_rongyun() {
        return is_rongyun;
    }

    public void setIs_rongyun(String is_rongyun) {
        this.is_rongyun = is_rongyun;
    }

    public String getHos_userid() {
        return hos_userid;
    }

    public void setHos_userid(String hos_userid) {
        this.hos_userid = hos_userid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHospital_id() {
        return hospital_id;
    }

    public void setHospital_id(String hospital_id) {
        this.hospital_id = hospital_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Twelve writeString calls in field-declaration order. writeString accepts null, so unset
     * fields are written as null and read back as null, not as empty strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.talent);
        dest.writeString(this.lable);
        dest.writeString(this.name);
        dest.writeString(this.avatar);
        dest.writeString(this.title);
        dest.writeString(this.cityName);
        dest.writeString(this.hospitalName);
        dest.writeString(this.url);
        dest.writeString(this.is_rongyun);
        dest.writeString(this.hos_userid);
        dest.writeString(this.id);
        dest.writeString(this.hospital_id);
    }

    /**
     * Must read exactly as many strings as writeToParcel wrote. With one read fewer, a string
     * would be left in the parcel, and an enclosing DiaryReplyList would start its next read, for
     * tao, at that leftover string.
     */
    protected DiaryReplyListUserdata(Parcel in) {
        this.talent = in.readString();
        this.lable = in.readString();
        this.name = in.readString();
        this.avatar = in.readString();
        this.title = in.readString();
        this.cityName = in.readString();
        this.hospitalName = in.readString();
        this.url = in.readString();
        this.is_rongyun = in.readString();
        this.hos_userid = in.readString();
        this.id = in.readString();
        this.hospital_id = in.readString();
    }

    /**
     * DiaryReplyList and DiaryReplyListList reach this CREATOR through the class loader they pass
     * to readParcelable.
     */
    public static final Creator<DiaryReplyListUserdata> CREATOR = new Creator<DiaryReplyListUserdata>() {
        @Override
        public DiaryReplyListUserdata createFromParcel(Parcel source) {
            return new DiaryReplyListUserdata(source);
        }

        @Override
        public DiaryReplyListUserdata[] newArray(int size) {
            return new DiaryReplyListUserdata[size];
        }
    };
}
