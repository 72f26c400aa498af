/*
 * A question list entry that carries a title, image, jump url, tag strings, event parameters and a
 * nested QuestionListReplyData through an Android Parcel. writeToParcel and the Parcel constructor
 * walk the six fields in the same order. The nested reply goes through its own Parcelable code, so
 * both classes must keep their read and write orders matched.
 */
package com.module.home.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;

public class QuestionListData implements Parcelable {

    private HashMap<String, String> event_params;
    private String img;
    private String jumpUrl;
    private QuestionListReplyData replyData;
    private List<String> tagList;
    private String title;

    protected QuestionListData(Parcel in) {
        // Unchecked cast: readSerializable returns whatever map was written, and the
        // String-to-String typing is not checked at runtime.
        this.event_params = (HashMap<String, String>) in.readSerializable();
        this.img = in.readString();
        this.jumpUrl = in.readString();
        // The class loader lets Parcel find QuestionListReplyData's CREATOR, and a null reply
        // written by writeParcelable reads back as null.
        this.replyData = in.readParcelable(QuestionListReplyData.class.getClassLoader());
        // Pairs with writeStringList, so a null tag list round-trips as null and an empty one as
        // empty.
        this.tagList = in.createStringArrayList();
        this.title = in.readString();
    }

    public static final Creator<QuestionListData> CREATOR = new Creator<QuestionListData>() {
        @Override
        public QuestionListData createFromParcel(Parcel source) {
            return new QuestionListData(source);
        }

        @Override
        public QuestionListData[] newArray(int size) {
            return new QuestionListData[size];
        }
    };

    public HashMap<String, String> getEvent_params() {
        return event_params;
    }

    public String getImg() {
        return img;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public QuestionListReplyData getReplyData() {
        return replyData;
    }

    public List<String> getTagList() {
        return tagList;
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
        dest.writeString(this.img);
        dest.writeString(this.jumpUrl);
        // Passes the caller's flags on, so the nested reply is written under the same flags as
        // this object.
        dest.writeParcelable(this.replyData, flags);
        dest.writeStringList(this.tagList);
        dest.writeString(this.title);
    }
}
