/*
 * Describes a recommendation block (a title, two subtitles, a jump link and two tracking maps)
 * together with a list of TaoListBean items, and moves the whole tree across a Parcel.
 * writeToParcel writes the outer fields and embeds each item through writeTypedList, which calls
 * TaoListBean.writeToParcel. The parcel constructor reads the same order and rebuilds the items
 * with TaoListBean.CREATOR. No field has a setter.
 */
package com.module.home.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;

public class SpecialRecommendData implements Parcelable {

    /**
     * Kept apart from event_params below. Both are string maps parceled as Serializable HashMaps,
     * and their write order, exposure map first, must not be swapped.
     */
    private HashMap<String, String> exposure_event_params;
    private String bilateral_subtitle;
    private HashMap<String, String> event_params;
    private String jumpUrl;
    private String subtitle;
    private List<TaoListBean> taoList;
    private String title;

    /**
     * Reads in writeToParcel's order: map, string, map, string, string, typed list, string. Any
     * mismatch shifts all later fields.
     */
    protected SpecialRecommendData(Parcel in) {
        this.exposure_event_params = (HashMap<String, String>) in.readSerializable();
        this.bilateral_subtitle = in.readString();
        this.event_params = (HashMap<String, String>) in.readSerializable();
        this.jumpUrl = in.readString();
        this.subtitle = in.readString();
        // createTypedArrayList rebuilds each item with TaoListBean.CREATOR. A null list written by
        // writeTypedList comes back as null, and an empty list comes back as an empty list.
        this.taoList = in.createTypedArrayList(TaoListBean.CREATOR);
        this.title = in.readString();
    }

    public static final Creator<SpecialRecommendData> CREATOR = new Creator<SpecialRecommendData>() {
        @Override
        public SpecialRecommendData createFromParcel(Parcel source) {
            return new SpecialRecommendData(source);
        }

        @Override
        public SpecialRecommendData[] newArray(int size) {
            return new SpecialRecommendData[size];
        }
    };

    public HashMap<String, String> getExposure_event_params() {
        return exposure_event_params;
    }

    public String getBilateral_subtitle() {
        return bilateral_subtitle;
    }

    public HashMap<String, String> getEvent_params() {
        return event_params;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public List<TaoListBean> getTaoList() {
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
        dest.writeSerializable(this.exposure_event_params);
        dest.writeString(this.bilateral_subtitle);
        dest.writeSerializable(this.event_params);
        dest.writeString(this.jumpUrl);
        dest.writeString(this.subtitle);
        dest.writeTypedList(this.taoList);
        dest.writeString(this.title);
    }

    /**
     * One recommended item with a link, a tracking map, an image, a title and a price. It has the
     * same layout as SearchTaolistData minus that class's int field, and it is parceled on its own
     * inside the outer list.
     */
    public static class TaoListBean implements Parcelable {

        private String app_url;
        private HashMap<String, String> event_params;
        private String img;
        private String title;
        private String price;

        /**
         * Order is a string, a serializable map, then three strings, matching writeToParcel below.
         */
        protected TaoListBean(Parcel in) {
            this.app_url = in.readString();
            this.event_params = (HashMap<String, String>) in.readSerializable();
            this.img = in.readString();
            this.title = in.readString();
            this.price = in.readString();
        }

        public static final Creator<TaoListBean> CREATOR = new Creator<TaoListBean>() {
            @Override
            public TaoListBean createFromParcel(Parcel source) {
                return new TaoListBean(source);
            }

            @Override
            public TaoListBean[] newArray(int size) {
                return new TaoListBean[size];
            }
        };

        public String getApp_url() {
            return app_url;
        }

        public HashMap<String, String> getEvent_params() {
            return event_params;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.app_url);
            dest.writeSerializable(this.event_params);
            dest.writeString(this.img);
            dest.writeString(this.title);
            dest.writeString(this.price);
        }
    }
}
