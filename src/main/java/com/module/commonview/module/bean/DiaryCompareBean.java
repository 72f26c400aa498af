/*
 * Pairs a before picture and an after picture so the pair can be written to and rebuilt from an
 * Android Parcel. Each side holds an image string, a pic_num string and a map of event parameters.
 * writeToParcel writes the outer object as two nested Parcelables, before then after, and the
 * protected Parcel constructor reads them back in that order. Each nested class writes and reads
 * its own three fields the same way. AfterBean and BeforeBean have identical fields and identical
 * parcel layouts.
 */
package com.module.commonview.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class DiaryCompareBean implements Parcelable {

    private BeforeBean before;
    private AfterBean after;

    public DiaryCompareBean() {
    }

    public BeforeBean getBefore() {
        return before;
    }

    public void setBefore(BeforeBean before) {
        this.before = before;
    }

    public AfterBean getAfter() {
        return after;
    }

    public void setAfter(AfterBean after) {
        this.after = after;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name ahead of the data, and a null marker when the
        // field is null, so a missing before or after comes back as null.
        dest.writeParcelable(this.before, flags);
        dest.writeParcelable(this.after, flags);
    }

    protected DiaryCompareBean(Parcel in) {
        // Reads must follow the write order exactly; swapping these two lines would hand the
        // before data to the after field. The class loaders let the framework find the nested
        // classes' CREATOR fields.
        this.before = in.readParcelable(BeforeBean.class.getClassLoader());
        this.after = in.readParcelable(AfterBean.class.getClassLoader());
    }

    /**
     * Android looks up this public static field named CREATOR when unparcelling, so renaming it
     * breaks reading.
     */
    public static final Creator<DiaryCompareBean> CREATOR = new Creator<DiaryCompareBean>() {
        @Override
        public DiaryCompareBean createFromParcel(Parcel source) {
            return new DiaryCompareBean(source);
        }

        @Override
        public DiaryCompareBean[] newArray(int size) {
            return new DiaryCompareBean[size];
        }
    };

    public static class AfterBean implements Parcelable {

        private String img;
        /**
         * The HashMap is written as a Serializable, so every key and value must be serializable;
         * Strings are.
         */
        private HashMap<String, String> event_params;
        private String pic_num;

        public AfterBean() {
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public HashMap<String, String> getEvent_params() {
            return event_params;
        }

        public void setEvent_params(HashMap<String, String> event_params) {
            this.event_params = event_params;
        }

        public String getPic_num() {
            return pic_num;
        }

        public void setPic_num(String pic_num) {
            this.pic_num = pic_num;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.img);
            // Java serialization writes the whole map, or null, as one value. readSerializable
            // gives back a new HashMap, which the constructor casts without a check.
            dest.writeSerializable(this.event_params);
            dest.writeString(this.pic_num);
        }

        /**
         * Reads img, event_params and pic_num in the order writeToParcel wrote them. Any added
         * field must go in the same place in both methods.
         */
        protected AfterBean(Parcel in) {
            this.img = in.readString();
            this.event_params = (HashMap<String, String>) in.readSerializable();
            this.pic_num = in.readString();
        }

        public static final Creator<AfterBean> CREATOR = new Creator<AfterBean>() {
            @Override
            public AfterBean createFromParcel(Parcel source) {
                return new AfterBean(source);
            }

            @Override
            public AfterBean[] newArray(int size) {
                return new AfterBean[size];
            }
        };
    }

    public static class BeforeBean implements Parcelable {

        private String img;
        private HashMap<String, String> event_params;
        private String pic_num;

        public BeforeBean() {
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public HashMap<String, String> getEvent_params() {
            return event_params;
        }

        public void setEvent_params(HashMap<String, String> event_params) {
            this.event_params = event_params;
        }

        public String getPic_num() {
            return pic_num;
        }

        public void setPic_num(String pic_num) {
            this.pic_num = pic_num;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.img);
            dest.writeSerializable(this.event_params);
            dest.writeString(this.pic_num);
        }

        /**
         * Mirrors writeToParcel field for field; a mismatch would shift pic_num into the map slot
         * and fail the cast.
         */
        protected BeforeBean(Parcel in) {
            this.img = in.readString();
            this.event_params = (HashMap<String, String>) in.readSerializable();
            this.pic_num = in.readString();
        }

        public static final Creator<BeforeBean> CREATOR = new Creator<BeforeBean>() {
            @Override
            public BeforeBean createFromParcel(Parcel source) {
                return new BeforeBean(source);
            }

            @Override
            public BeforeBean[] newArray(int size) {
                return new BeforeBean[size];
            }
        };
    }
}
