/*
 * Carries one recommended entry across a Parcel. The entry has a name, an image, a rating, button
 * text, a link, a yuding string and tracking data, plus its list of HomeTaoData items. The parcel
 * constructor and writeToParcel handle the eight fields in one matching order. The HomeTaoData
 * list is written with writeTypedList and rebuilt with HomeTaoData.CREATOR.
 */
package com.module.home.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.module.taodetail.model.bean.HomeTaoData;

import java.util.HashMap;
import java.util.List;

public class TuijHosDoc implements Parcelable {

    private String button;
    private HashMap<String, String> event_params;
    private String img;
    private String name;
    private String rate;
    private List<HomeTaoData> tao;
    private String url;
    private String yuding;

    /**
     * Order is a string, a serializable map, three strings, a typed list, then two strings. It
     * must stay identical to writeToParcel or later fields are misread.
     */
    protected TuijHosDoc(Parcel in) {
        this.button = in.readString();
        this.event_params = (HashMap<String, String>) in.readSerializable();
        this.img = in.readString();
        this.name = in.readString();
        this.rate = in.readString();
        // Relies on HomeTaoData exposing a CREATOR. A list written as null is returned as null
        // here, not as an empty list.
        this.tao = in.createTypedArrayList(HomeTaoData.CREATOR);
        this.url = in.readString();
        this.yuding = in.readString();
    }

    public static final Creator<TuijHosDoc> CREATOR = new Creator<TuijHosDoc>() {
        @Override
        public TuijHosDoc createFromParcel(Parcel source) {
            return new TuijHosDoc(source);
        }

        @Override
        public TuijHosDoc[] newArray(int size) {
            return new TuijHosDoc[size];
        }
    };

    public String getButton() {
        return button;
    }

    public HashMap<String, String> getEvent_params() {
        return event_params;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getRate() {
        return rate;
    }

    public List<HomeTaoData> getTao() {
        return tao;
    }

    public String getUrl() {
        return url;
    }

    public String getYuding() {
        return yuding;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.button);
        dest.writeSerializable(this.event_params);
        dest.writeString(this.img);
        dest.writeString(this.name);
        dest.writeString(this.rate);
        dest.writeTypedList(this.tao);
        dest.writeString(this.url);
        dest.writeString(this.yuding);
    }
}
