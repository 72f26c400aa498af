/*
 * Holds one search entry with a show_title, a search_title, key_type, link and String-to-String
 * event parameters, and carries it through an Android Parcel. CREATOR calls the only declared
 * constructor, which reads the five fields in the order writeToParcel writes them.
 */
package com.module.home.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class SearchEntry implements Parcelable {

    private HashMap<String, String> event_params;
    private String key_type;
    private String link;
    private String search_title;
    private String show_title;

    /**
     * Reads map, key_type, link, search_title, show_title. The two titles are adjacent strings, so
     * swapping them on one side would exchange them silently.
     */
    protected SearchEntry(Parcel in) {
        this.event_params = (HashMap<String, String>) in.readSerializable();
        this.key_type = in.readString();
        this.link = in.readString();
        this.search_title = in.readString();
        this.show_title = in.readString();
    }

    public static final Creator<SearchEntry> CREATOR = new Creator<SearchEntry>() {
        @Override
        public SearchEntry createFromParcel(Parcel source) {
            return new SearchEntry(source);
        }

        @Override
        public SearchEntry[] newArray(int size) {
            return new SearchEntry[size];
        }
    };

    public HashMap<String, String> getEvent_params() {
        return event_params;
    }

    public String getKey_type() {
        return key_type;
    }

    public String getLink() {
        return link;
    }

    public String getSearch_title() {
        return search_title;
    }

    public String getShow_title() {
        return show_title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.event_params);
        dest.writeString(this.key_type);
        dest.writeString(this.link);
        dest.writeString(this.search_title);
        dest.writeString(this.show_title);
    }
}
