/*
 * Models one item of a multi-type list adapter. itemType selects the view type, post, other and
 * hos_doc hold the content, and show_control is a loose map of display options. The whole item,
 * including itemType, travels through a Parcel in a fixed five-step order shared by writeToParcel
 * and the Parcel constructor.
 */
package com.module.home.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.module.community.model.bean.BBsListData550;

import java.util.HashMap;

public class Tuijshare implements MultiItemEntity, Parcelable {

    /**
     * Defaults to 0, and getItemType returns it to the multi-item adapter. Items built with either
     * public constructor report type 0 until setItemType is called.
     */
    private int itemType = 0;//MultiItemEntity的接口的实现
    private BBsListData550 post;//帖子
    private TuijOther other;//other类型的数据
    private TuijHosDoc hos_doc;//医院医生
    /**
     * Values are plain Objects, yet the map is written with writeSerializable, so every value put
     * in it must itself be Serializable or parceling fails.
     */
    private HashMap<String, Object> show_control;//展示控制

    public Tuijshare() {
        super();
    }

    /**
     * Sets only post. other, hos_doc and show_control stay null.
     */
    public Tuijshare(BBsListData550 post) {
        this.post = post;
    }

    protected Tuijshare(Parcel in) {
        // itemType is read first because writeToParcel writes it first. The nested beans follow in
        // post, other, hos_doc order, then the map.
        itemType = in.readInt();
        post = in.readParcelable(BBsListData550.class.getClassLoader());
        other = in.readParcelable(TuijOther.class.getClassLoader());
        hos_doc = in.readParcelable(TuijHosDoc.class.getClassLoader());
        show_control = (HashMap<String, Object>) in.readSerializable();
    }

    public static final Creator<Tuijshare> CREATOR = new Creator<Tuijshare>() {
        @Override
        public Tuijshare createFromParcel(Parcel in) {
            return new Tuijshare(in);
        }

        @Override
        public Tuijshare[] newArray(int size) {
            return new Tuijshare[size];
        }
    };

    public BBsListData550 getPost() {
        return post;
    }

    public void setPost(BBsListData550 post) {
        this.post = post;
    }

    public TuijOther getOther() {
        return other;
    }

    public void setOther(TuijOther other) {
        this.other = other;
    }

    public TuijHosDoc getHos_doc() {
        return hos_doc;
    }

    public void setHos_doc(TuijHosDoc hos_doc) {
        this.hos_doc = hos_doc;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public HashMap<String, Object> getShow_control() {
        return show_control;
    }

    public void setShow_control(HashMap<String, Object> show_control) {
        this.show_control = show_control;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(itemType);
        dest.writeParcelable(post, flags);
        dest.writeParcelable(other, flags);
        dest.writeParcelable(hos_doc, flags);
        dest.writeSerializable(show_control);
    }

    @Override
    public String toString() {
        return "Tuijshare{" +
                "itemType=" + itemType +
                ", post=" + post +
                ", other=" + other +
                ", hos_doc=" + hos_doc +
                ", show_control=" + show_control +
                '}';
    }
}
