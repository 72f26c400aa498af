/*
 * Holds a recommended list for an Android Parcel: exposure event parameters, a
 * show_sku_list_position string, and TaoListItem entries. The outer writeToParcel writes the
 * entries with writeTypedList, which calls each item's own writeToParcel. The reading constructor
 * rebuilds them with createTypedArrayList and TaoListItem.CREATOR, so the nested class's read and
 * write orders must also stay matched.
 */
package com.module.home.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;

public class RecommentTaoList implements Parcelable {

    private HashMap<String, String> exposure_event_params;
    /**
     * A String, not an int, so any position arithmetic needs parsing first.
     */
    private String show_sku_list_position;
    private List<TaoListItem> tao_list;

    protected RecommentTaoList(Parcel in) {
        this.exposure_event_params = (HashMap<String, String>) in.readSerializable();
        this.show_sku_list_position = in.readString();
        // Reads the count that writeTypedList wrote, then calls TaoListItem.CREATOR once per item.
        // A null list is written as count -1 and comes back null.
        this.tao_list = in.createTypedArrayList(TaoListItem.CREATOR);
    }

    public static final Creator<RecommentTaoList> CREATOR = new Creator<RecommentTaoList>() {
        @Override
        public RecommentTaoList createFromParcel(Parcel source) {
            return new RecommentTaoList(source);
        }

        @Override
        public RecommentTaoList[] newArray(int size) {
            return new RecommentTaoList[size];
        }
    };

    public HashMap<String, String> getExposure_event_params() {
        return exposure_event_params;
    }

    public String getShow_sku_list_position() {
        return show_sku_list_position;
    }

    public List<TaoListItem> getTao_list() {
        return tao_list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.exposure_event_params);
        dest.writeString(this.show_sku_list_position);
        // Items are written without class names, so the reader must already know the element type;
        // this is why the constructor passes TaoListItem.CREATOR.
        dest.writeTypedList(this.tao_list);
    }

    /**
     * Static nested class, so items are built on their own with no outer RecommentTaoList
     * instance.
     */
    public static class TaoListItem implements Parcelable {

        private HashMap<String, String> event_params;
        private String url;
        private String img;
        private String title;

        /**
         * Reads map, url, img, title, the same order writeToParcel below writes them.
         */
        protected TaoListItem(Parcel in) {
            this.event_params = (HashMap<String, String>) in.readSerializable();
            this.url = in.readString();
            this.img = in.readString();
            this.title = in.readString();
        }

        public static final Creator<TaoListItem> CREATOR = new Creator<TaoListItem>() {
            @Override
            public TaoListItem createFromParcel(Parcel source) {
                return new TaoListItem(source);
            }

            @Override
            public TaoListItem[] newArray(int size) {
                return new TaoListItem[size];
            }
        };

        public HashMap<String, String> getEvent_params() {
            return event_params;
        }

        public String getUrl() {
            return url;
        }

        public String getImg() {
            return img;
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
            dest.writeSerializable(this.event_params);
            dest.writeString(this.url);
            dest.writeString(this.img);
            dest.writeString(this.title);
        }
    }
}
