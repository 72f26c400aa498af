/*
 * Wraps one content string and makes it Parcelable: writeToParcel writes the string, and the
 * protected constructor reads it back. PostContentList carries one of these in its text field.
 */
package com.module.commonview.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PostContentText implements Parcelable {

    private String content;

    public PostContentText() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, and readString then returns null, so an unset content survives
        // the round trip.
        dest.writeString(this.content);
    }

    protected PostContentText(Parcel in) {
        this.content = in.readString();
    }

    public static final Creator<PostContentText> CREATOR = new Creator<PostContentText>() {
        @Override
        public PostContentText createFromParcel(Parcel source) {
            return new PostContentText(source);
        }

        @Override
        public PostContentText[] newArray(int size) {
            return new PostContentText[size];
        }
    };
}
