/*
 * Holds one reply record and lets it be written to and rebuilt from an android Parcel. The record
 * has agree and reply counts, flags, content text, ids, a DiaryReplyListUserdata, a
 * DiaryReplyListTao, a list of pictures and a list of nested DiaryReplyListList entries.
 * writeToParcel flattens the fields in a fixed order, and the protected Parcel constructor,
 * reached through CREATOR, reads them back in that same order. Each nested value delegates to its
 * own class, and each of those classes must keep its own write and read order in step.
 */
package com.module.commonview.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DiaryReplyList implements Parcelable {

    /**
     * agree_num and reply_num are Strings, not numbers, so any arithmetic on them needs parsing
     * first, and they may be null when unset.
     */
    private String agree_num;
    private String is_agree;
    private DiaryReplyListUserdata userdata;
    private DiaryReplyListTao tao;
    private List<DiaryReplyListPic> pic;
    private List<DiaryReplyListList> list;
    private String content;
    private String set_tid;
    private String id;
    private String reply_num;

    public DiaryReplyList() {
    }

    public String getAgree_num() {
        return agree_num;
    }

    public void setAgree_num(String agree_num) {
        this.agree_num = agree_num;
    }

    public String getIs_agree() {
        return is_agree;
    }

    public void setIs_agree(String is_agree) {
        this.is_agree = is_agree;
    }

    public DiaryReplyListUserdata getUserdata() {
        return userdata;
    }

    public void setUserdata(DiaryReplyListUserdata userdata) {
        this.userdata = userdata;
    }

    public DiaryReplyListTao getTao() {
        return tao;
    }

    public void setTao(DiaryReplyListTao tao) {
        this.tao = tao;
    }

    public List<DiaryReplyListPic> getPic() {
        return pic;
    }

    public void setPic(List<DiaryReplyListPic> pic) {
        this.pic = pic;
    }

    public List<DiaryReplyListList> getList() {
        return list;
    }

    public void setList(List<DiaryReplyListList> list) {
        this.list = list;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSet_tid() {
        return set_tid;
    }

    public void setSet_tid(String set_tid) {
        this.set_tid = set_tid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReply_num() {
        return reply_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the wire format. Fields carry no tags, so the constructor below must read the
     * same ten values in the same sequence. If content and set_tid were swapped in only one of the
     * two methods, nothing would fail, but the two strings would silently trade places after a
     * round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.agree_num);
        dest.writeString(this.is_agree);
        // writeParcelable records the concrete class name before the object's data and writes a
        // null name for a null reference, so a missing userdata or tao comes back as null.
        dest.writeParcelable(this.userdata, flags);
        dest.writeParcelable(this.tao, flags);
        // writeTypedList writes the element count and then each element, with no class names. A
        // null list is stored as count -1 and comes back null from createTypedArrayList, not as an
        // empty list.
        dest.writeTypedList(this.pic);
        dest.writeTypedList(this.list);
        dest.writeString(this.content);
        dest.writeString(this.set_tid);
        dest.writeString(this.id);
        dest.writeString(this.reply_num);
    }

    /**
     * Mirrors writeToParcel call for call. A read added or dropped here shifts every later field.
     */
    protected DiaryReplyList(Parcel in) {
        this.agree_num = in.readString();
        this.is_agree = in.readString();
        // readParcelable loads the class named in the parcel through this loader and then uses
        // that class's CREATOR.
        this.userdata = in.readParcelable(DiaryReplyListUserdata.class.getClassLoader());
        this.tao = in.readParcelable(DiaryReplyListTao.class.getClassLoader());
        // The element CREATOR passed here is what rebuilds each list item without per-element
        // class names, so it must match the element type written by writeTypedList.
        this.pic = in.createTypedArrayList(DiaryReplyListPic.CREATOR);
        this.list = in.createTypedArrayList(DiaryReplyListList.CREATOR);
        this.content = in.readString();
        this.set_tid = in.readString();
        this.id = in.readString();
        this.reply_num = in.readString();
    }

    /**
     * The static CREATOR that Parcelable requires. readParcelable looks it up when a
     * DiaryReplyList is nested in another parcel, and newArray sizes arrays for typed array reads.
     */
    public static final Creator<DiaryReplyList> CREATOR = new Creator<DiaryReplyList>() {
        @Override
        public DiaryReplyList createFromParcel(Parcel source) {
            return new DiaryReplyList(source);
        }

        @Override
        public DiaryReplyList[] newArray(int size) {
            return new DiaryReplyList[size];
        }
    };
}
