/*
 * Sharing poster data with a main image and a list of images, carried through a Parcel at both
 * levels. writeToParcel writes the main image string, then the typed list, where each Img writes
 * its single string. The Parcel constructor reads back in that order and rebuilds the list through
 * Img.CREATOR.
 */
package com.module.community.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ShareVipPictorial implements Parcelable {

    private String sun_img;
    private List<Img> img;

    public ShareVipPictorial() {
    }

    protected ShareVipPictorial(Parcel in) {
        sun_img = in.readString();
        // A null list written by writeTypedList reads back as null, not as an empty list.
        img = in.createTypedArrayList(Img.CREATOR);
    }

    public static final Creator<ShareVipPictorial> CREATOR = new Creator<ShareVipPictorial>() {
        @Override
        public ShareVipPictorial createFromParcel(Parcel in) {
            return new ShareVipPictorial(in);
        }

        @Override
        public ShareVipPictorial[] newArray(int size) {
            return new ShareVipPictorial[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sun_img);
        // Must stay after sun_img to match the read order.
        dest.writeTypedList(img);
    }

    public String getSun_img() {
        return sun_img;
    }

    public List<Img> getImg() {
        return img;
    }

    /**
     * A list element holding one image address; its Parcel form is that single string.
     */
    public static class Img implements Parcelable {

        private String img;

        public Img() {
        }

        protected Img(Parcel in) {
            // Single read, matching the single write below.
            img = in.readString();
        }

        public static final Creator<Img> CREATOR = new Creator<Img>() {
            @Override
            public Img createFromParcel(Parcel in) {
                return new Img(in);
            }

            @Override
            public Img[] newArray(int size) {
                return new Img[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(img);
        }

        public String getImg() {
            return img;
        }
    }
}
