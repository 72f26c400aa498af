/*
 * Carries a search activity block through an Android Parcel: title, subtitle, main and secondary
 * pictures, end_time, a jump url, two event-parameter maps and a list of SearchTaolistData. The
 * constructor and writeToParcel walk the nine fields in the same order. The list is written with
 * writeTypedList and read back through SearchTaolistData.CREATOR, so that class's own Parcelable
 * code runs for each element.
 */
package com.module.home.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;

public class SearchActivityData implements Parcelable {

    /**
     * end_time is kept as text; nothing here parses or checks it.
     */
    private String end_time;
    private HashMap<String, String> event_params;
    private HashMap<String, String> exposure_event_params;
    private String jumpUrl;
    private String main_pic;
    private String secondary_pic;
    private String subtitle;
    private List<SearchTaolistData> taoList;
    private String title;

    protected SearchActivityData(Parcel in) {
        this.end_time = in.readString();
        // The two maps share one type and are read back to back. Swapping their order on only one
        // side would silently exchange them rather than fail.
        this.event_params = (HashMap<String, String>) in.readSerializable();
        this.exposure_event_params = (HashMap<String, String>) in.readSerializable();
        this.jumpUrl = in.readString();
        this.main_pic = in.readString();
        this.secondary_pic = in.readString();
        this.subtitle = in.readString();
        // A null taoList comes back null and an empty one comes back empty, so callers must handle
        // both cases.
        this.taoList = in.createTypedArrayList(SearchTaolistData.CREATOR);
        this.title = in.readString();
    }

    public static final Creator<SearchActivityData> CREATOR = new Creator<SearchActivityData>() {
        @Override
        public SearchActivityData createFromParcel(Parcel source) {
            return new SearchActivityData(source);
        }

        @Override
        public SearchActivityData[] newArray(int size) {
            return new SearchActivityData[size];
        }
    };

    public String getEnd_time() {
        return end_time;
    }

    public HashMap<String, String> getEvent_params() {
        return event_params;
    }

    public HashMap<String, String> getExposure_event_params() {
        return exposure_event_params;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getMain_pic() {
        return main_pic;
    }

    public String getSecondary_pic() {
        return secondary_pic;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public List<SearchTaolistData> getTaoList() {
        return taoList;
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
        dest.writeString(this.end_time);
        dest.writeSerializable(this.event_params);
        dest.writeSerializable(this.exposure_event_params);
        dest.writeString(this.jumpUrl);
        dest.writeString(this.main_pic);
        dest.writeString(this.secondary_pic);
        dest.writeString(this.subtitle);
        dest.writeTypedList(this.taoList);
        dest.writeString(this.title);
    }
}
