/*
 * Parcelable record with nine strings (id, avatar, name, lable, talent, is_following, url, obj_id,
 * obj_type) and a HashMap<String, String> named event_params. writeToParcel writes them in
 * declaration order, sending the map through Java serialization. The Parcel constructor, reached
 * via CREATOR, reads them back in the same sequence.
 */
package com.module.commonview.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class DiaryUserdataBean implements Parcelable {

    private String id;
    private String avatar;
    private String name;
    private String lable;
    private String talent;
    /**
     * is_following is kept as a string with no default, so it is null until it is set or read from
     * a parcel.
     */
    private String is_following;
    /**
     * The declared type is HashMap, which is Serializable, and that is what lets writeSerializable
     * accept it below. The getter and setter share the same map instance with callers.
     */
    private HashMap<String, String> event_params;
    private String url;
    private String obj_id;
    private String obj_type;

    public DiaryUserdataBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public String getTalent() {
        return talent;
    }

    public void setTalent(String talent) {
        this.talent = talent;
    }

    public String getIs_following() {
        return is_following;
    }

    public void setIs_following(String is_following) {
        this.is_following = is_following;
    }

    public HashMap<String, String> getEvent_params() {
        return event_params;
    }

    public void setEvent_params(HashMap<String, String> event_params) {
        this.event_params = event_params;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getObj_id() {
        return obj_id;
    }

    public void setObj_id(String obj_id) {
        this.obj_id = obj_id;
    }

    public String getObj_type() {
        return obj_type;
    }

    public void setObj_type(String obj_type) {
        this.obj_type = obj_type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.avatar);
        dest.writeString(this.name);
        dest.writeString(this.lable);
        dest.writeString(this.talent);
        dest.writeString(this.is_following);
        // The map sits between is_following and url in the layout, and the constructor reads it at
        // the same position. A null map comes back null.
        dest.writeSerializable(this.event_params);
        dest.writeString(this.url);
        dest.writeString(this.obj_id);
        dest.writeString(this.obj_type);
    }

    protected DiaryUserdataBean(Parcel in) {
        this.id = in.readString();
        this.avatar = in.readString();
        this.name = in.readString();
        this.lable = in.readString();
        this.talent = in.readString();
        this.is_following = in.readString();
        // readSerializable rebuilds the map from its serialized bytes, so after a round trip the
        // object holds a new map, not the original instance.
        this.event_params = (HashMap<String, String>) in.readSerializable();
        this.url = in.readString();
        this.obj_id = in.readString();
        this.obj_type = in.readString();
    }

    /**
     * This CREATOR lets other parcels rebuild the bean through readParcelable or typed-list reads.
     */
    public static final Creator<DiaryUserdataBean> CREATOR = new Creator<DiaryUserdataBean>() {
        @Override
        public DiaryUserdataBean createFromParcel(Parcel source) {
            return new DiaryUserdataBean(source);
        }

        @Override
        public DiaryUserdataBean[] newArray(int size) {
            return new DiaryUserdataBean[size];
        }
    };
}
