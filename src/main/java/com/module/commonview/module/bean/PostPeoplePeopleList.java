/*
 * Holds a user's image and url strings as a Parcelable. It is the element type that PostPeopleList
 * writes and reads as a typed list.
 */
package com.module.commonview.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PostPeoplePeopleList implements Parcelable {
    private String userImg;
    private String userUrl;

    /**
     * The no-argument constructor leaves both fields null until setters fill them.
     */
    public PostPeoplePeopleList() {

    }

    /**
     * Reads userImg then userUrl. This order must match writeToParcel, and PostPeopleList relies
     * on it when rebuilding each list element.
     */
    protected PostPeoplePeopleList(Parcel in) {
        userImg = in.readString();
        userUrl = in.readString();
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getUserUrl() {
        return userUrl;
    }

    public void setUserUrl(String userUrl) {
        this.userUrl = userUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userImg);
        dest.writeString(userUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PostPeoplePeopleList> CREATOR = new Creator<PostPeoplePeopleList>() {
        @Override
        public PostPeoplePeopleList createFromParcel(Parcel in) {
            return new PostPeoplePeopleList(in);
        }

        @Override
        public PostPeoplePeopleList[] newArray(int size) {
            return new PostPeoplePeopleList[size];
        }
    };
}
