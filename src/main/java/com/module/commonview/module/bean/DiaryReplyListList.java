/*
 * Element type of the list field in DiaryReplyList, made of an id, content text, a
 * DiaryReplyLisListTao and a DiaryReplyListUserdata. writeToParcel and the Parcel constructor must
 * keep the same four-field order. DiaryReplyList passes CREATOR to createTypedArrayList to rebuild
 * each element.
 */
package com.module.commonview.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DiaryReplyListList implements Parcelable {

    private String id;
    private String content;
    private DiaryReplyLisListTao tao;
    private DiaryReplyListUserdata userdata;

    public DiaryReplyListList() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public DiaryReplyLisListTao getTao() {
        return tao;
    }

    public void setTao(DiaryReplyLisListTao tao) {
        this.tao = tao;
    }

    public DiaryReplyListUserdata getUserdata() {
        return userdata;
    }

    public void setUserdata(DiaryReplyListUserdata userdata) {
        this.userdata = userdata;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.content);
        // DiaryReplyLisListTao writes no data, so this call writes only its class name, or a null
        // name when tao is null. Reading gives back null or a fresh empty instance, never the
        // original object.
        dest.writeParcelable(this.tao, flags);
        dest.writeParcelable(this.userdata, flags);
    }

    protected DiaryReplyListList(Parcel in) {
        this.id = in.readString();
        this.content = in.readString();
        // Must stay third to match the write order; otherwise userdata's class name would be read
        // in the tao slot.
        this.tao = in.readParcelable(DiaryReplyLisListTao.class.getClassLoader());
        this.userdata = in.readParcelable(DiaryReplyListUserdata.class.getClassLoader());
    }

    public static final Creator<DiaryReplyListList> CREATOR = new Creator<DiaryReplyListList>() {
        @Override
        public DiaryReplyListList createFromParcel(Parcel source) {
            return new DiaryReplyListList(source);
        }

        @Override
        public DiaryReplyListList[] newArray(int size) {
            return new DiaryReplyListList[size];
        }
    };
}
