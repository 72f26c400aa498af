/*
 * Carries one recommended doctor's display and identity fields as strings, plus a list of
 * speciality labels, and can be flattened into an Android Parcel and rebuilt from one. Callers
 * fill it through the no-argument constructor and the setters. To parcel it, writeToParcel runs on
 * the sending side. On the receiving side CREATOR calls the protected Parcel constructor, which
 * reads the same values back in the same order.
 */
package com.module.commonview.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PostRecommendDoctor implements Parcelable {

    private String avatar;
    private String name;
    private String title;
    private String is_rongyun;
    /**
     * Null until set. A null list goes through the Parcel as null, not as an empty list.
     */
    private List<String> speciality_board;
    private String url;
    private String hos_userid;
    private String doctor_id;
    private String id;
    private String hospital_id;

    public PostRecommendDoctor() {
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIs_rongyun() {
        return is_rongyun;
    }

    public void setIs_rongyun(String is_rongyun) {
        this.is_rongyun = is_rongyun;
    }

    public List<String> getSpeciality_board() {
        return speciality_board;
    }

    public void setSpeciality_board(List<String> speciality_board) {
        this.speciality_board = speciality_board;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHos_userid() {
        return hos_userid;
    }

    public void setHos_userid(String hos_userid) {
        this.hos_userid = hos_userid;
    }

    public String getDoctor_id() {
        return doctor_id;
    }

    public void setDoctor_id(String doctor_id) {
        this.doctor_id = doctor_id;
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

    /**
     * Zero means the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes ten values in a fixed order that the Parcel constructor reads back one for one.
     * Adding, removing or reordering a write here without the same change there shifts every later
     * read onto the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.avatar);
        dest.writeString(this.name);
        dest.writeString(this.title);
        dest.writeString(this.is_rongyun);
        dest.writeStringList(this.speciality_board);
        dest.writeString(this.url);
        dest.writeString(this.hos_userid);
        dest.writeString(this.doctor_id);
        dest.writeString(this.id);
        dest.writeString(this.hospital_id);
    }

    protected PostRecommendDoctor(Parcel in) {
        this.avatar = in.readString();
        this.name = in.readString();
        this.title = in.readString();
        this.is_rongyun = in.readString();
        // Pairs with writeStringList on the write side. It returns a new ArrayList, or null when
        // null was written.
        this.speciality_board = in.createStringArrayList();
        this.url = in.readString();
        this.hos_userid = in.readString();
        this.doctor_id = in.readString();
        this.id = in.readString();
        this.hospital_id = in.readString();
    }

    /**
     * Android looks up this field by name to rebuild instances, so it must stay public, static and
     * named CREATOR. newArray only allocates an empty array of the requested size.
     */
    public static final Creator<PostRecommendDoctor> CREATOR = new Creator<PostRecommendDoctor>() {
        @Override
        public PostRecommendDoctor createFromParcel(Parcel source) {
            return new PostRecommendDoctor(source);
        }

        @Override
        public PostRecommendDoctor[] newArray(int size) {
            return new PostRecommendDoctor[size];
        }
    };
}
