/*
 * Parcelable entry with a title, description, background image, reference price, effective time,
 * id, URL, event parameters and a list of buttons. Each button is a LabelEncyclopediaBtnList, so
 * the button list is written with writeTypedList and rebuilt through that class's CREATOR. The
 * nine fields must be read in the same order they are written.
 */
package com.module.home.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;

public class LabelEncyclopedia implements Parcelable {

    private String back_img;
    /**
     * A null list is written as a -1 length marker and createTypedArrayList turns it back into
     * null, not an empty list.
     */
    private List<LabelEncyclopediaBtnList> btn_list;
    private String desc;
    private String effective_time;
    private HashMap<String, String> event_params;
    private String id;
    private String reference_price;
    private String title;
    private String url;

    protected LabelEncyclopedia(Parcel in) {
        this.back_img = in.readString();
        // Second value in the stream, right after back_img; moving this read without moving
        // writeTypedList in writeToParcel would misalign every later field.
        this.btn_list = in.createTypedArrayList(LabelEncyclopediaBtnList.CREATOR);
        this.desc = in.readString();
        this.effective_time = in.readString();
        // This Serializable read sits between effective_time and id, mirroring the write order.
        this.event_params = (HashMap<String, String>) in.readSerializable();
        this.id = in.readString();
        this.reference_price = in.readString();
        this.title = in.readString();
        this.url = in.readString();
    }

    public static final Creator<LabelEncyclopedia> CREATOR = new Creator<LabelEncyclopedia>() {
        @Override
        public LabelEncyclopedia createFromParcel(Parcel source) {
            return new LabelEncyclopedia(source);
        }

        @Override
        public LabelEncyclopedia[] newArray(int size) {
            return new LabelEncyclopedia[size];
        }
    };

    public String getBack_img() {
        return back_img;
    }

    public List<LabelEncyclopediaBtnList> getBtn_list() {
        return btn_list;
    }

    public String getDesc() {
        return desc;
    }

    public String getEffective_time() {
        return effective_time;
    }

    public HashMap<String, String> getEvent_params() {
        return event_params;
    }

    public String getId() {
        return id;
    }

    public String getReference_price() {
        return reference_price;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.back_img);
        dest.writeTypedList(this.btn_list);
        dest.writeString(this.desc);
        dest.writeString(this.effective_time);
        dest.writeSerializable(this.event_params);
        dest.writeString(this.id);
        dest.writeString(this.reference_price);
        dest.writeString(this.title);
        dest.writeString(this.url);
    }
}
