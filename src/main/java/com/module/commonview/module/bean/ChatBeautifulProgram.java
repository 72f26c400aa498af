/*
 * Holds five strings and a map of event parameters, and can be passed between Android components
 * as a Parcelable. writeToParcel writes the fields in a fixed order. The protected Parcel
 * constructor, reached through CREATOR, reads them back in that same order. Adding, removing or
 * reordering a field means changing both sides together, or values land in the wrong fields.
 */
package com.module.commonview.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class ChatBeautifulProgram implements Parcelable {

    private String bgimg;
    private String img;
    private String title;
    private String desc;
    private String url;
    /**
     * Declared as HashMap specifically because it is written with writeSerializable, which needs a
     * Serializable type.
     */
    private HashMap<String, String> event_params;

    public ChatBeautifulProgram() {
    }

    public String getBgimg() {
        return bgimg;
    }

    public void setBgimg(String bgimg) {
        this.bgimg = bgimg;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public HashMap<String, String> getEvent_params() {
        return event_params;
    }

    public void setEvent_params(HashMap<String, String> event_params) {
        this.event_params = event_params;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bgimg);
        dest.writeString(this.img);
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeString(this.url);
        // The map goes through Java serialization; a null map is written as null and comes back
        // null.
        dest.writeSerializable(this.event_params);
    }

    protected ChatBeautifulProgram(Parcel in) {
        this.bgimg = in.readString();
        this.img = in.readString();
        this.title = in.readString();
        this.desc = in.readString();
        this.url = in.readString();
        // Unchecked cast: the parcel only records some Serializable, so the map's String key and
        // value types are assumed to match what the writer stored.
        this.event_params = (HashMap<String, String>) in.readSerializable();
    }

    public static final Creator<ChatBeautifulProgram> CREATOR = new Creator<ChatBeautifulProgram>() {
        @Override
        public ChatBeautifulProgram createFromParcel(Parcel source) {
            return new ChatBeautifulProgram(source);
        }

        @Override
        public ChatBeautifulProgram[] newArray(int size) {
            return new ChatBeautifulProgram[size];
        }
    };
}
