/*
 * Carries a question string and an answer_num string, and can be flattened into an Android Parcel
 * and rebuilt from one through CREATOR.
 */
package com.module.commonview.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TaoAskListBean implements Parcelable {

    private String question;
    /**
     * Held as a string, so it must be converted before any numeric use.
     */
    private String answer_num;

    public TaoAskListBean() {
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer_num() {
        return answer_num;
    }

    public void setAnswer_num(String answer_num) {
        this.answer_num = answer_num;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * question is written first and answer_num second, which is the order the Parcel constructor
     * reads them in. Changing the order on only one side would swap the two values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.question);
        dest.writeString(this.answer_num);
    }

    protected TaoAskListBean(Parcel in) {
        this.question = in.readString();
        this.answer_num = in.readString();
    }

    public static final Creator<TaoAskListBean> CREATOR = new Creator<TaoAskListBean>() {
        @Override
        public TaoAskListBean createFromParcel(Parcel source) {
            return new TaoAskListBean(source);
        }

        @Override
        public TaoAskListBean[] newArray(int size) {
            return new TaoAskListBean[size];
        }
    };
}
