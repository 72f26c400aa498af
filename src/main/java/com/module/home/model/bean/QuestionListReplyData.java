/*
 * Holds the reply shown for a question: notice text, reply content, and the replying user's image
 * and name, parcelled as four strings. QuestionListData embeds it through writeParcelable and
 * readParcelable.
 */
package com.module.home.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class QuestionListReplyData implements Parcelable {

    private String noticeText;
    private String replyContent;
    private String userImg;
    private String userName;

    /**
     * Reads the four strings in writeToParcel's order. Reordering one side alone would, for
     * example, put the user name into userImg and the image into userName.
     */
    protected QuestionListReplyData(Parcel in) {
        this.noticeText = in.readString();
        this.replyContent = in.readString();
        this.userImg = in.readString();
        this.userName = in.readString();
    }

    public static final Creator<QuestionListReplyData> CREATOR = new Creator<QuestionListReplyData>() {
        @Override
        public QuestionListReplyData createFromParcel(Parcel source) {
            return new QuestionListReplyData(source);
        }

        @Override
        public QuestionListReplyData[] newArray(int size) {
            return new QuestionListReplyData[size];
        }
    };

    public String getNoticeText() {
        return noticeText;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getUserName() {
        return userName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.noticeText);
        dest.writeString(this.replyContent);
        dest.writeString(this.userImg);
        dest.writeString(this.userName);
    }
}
