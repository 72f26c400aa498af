/*
 * Holds a question-and-answer block (a show flag, title, description, link data and a list of
 * entries) and carries it between Android components as a Parcelable. writeToParcel and the
 * protected Parcel constructor must handle the fields in the same order: show_type, title, desc,
 * linkdata, data. CREATOR rebuilds an instance by calling that constructor.
 */
package com.module.commonview.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TaoAskBean implements Parcelable {

    public static final Creator<TaoAskBean> CREATOR = new Creator<TaoAskBean>() {
        @Override
        public TaoAskBean createFromParcel(Parcel in) {
            return new TaoAskBean(in);
        }

        @Override
        public TaoAskBean[] newArray(int size) {
            return new TaoAskBean[size];
        }
    };
    /**
     * Kept as a string; the inline note maps 0 to hidden and 1 to shown, but nothing in this class
     * checks the value.
     */
    private String show_type;//0-不展示，1-展示
    private String title;//问答
    private String desc;//拨打电话即可联系专家咨询
    private LinkDataBean linkdata;
    private List<TaoAskListBean> data;


    public String getShow_type() {
        return show_type;
    }

    public void setShow_type(String show_type) {
        this.show_type = show_type;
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

    public LinkDataBean getLinkdata() {
        return linkdata;
    }

    public void setLinkdata(LinkDataBean linkdata) {
        this.linkdata = linkdata;
    }

    public List<TaoAskListBean> getData() {
        return data;
    }

    public void setData(List<TaoAskListBean> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.show_type);
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeParcelable(this.linkdata, flags);
        // A null list is written as length -1, and createTypedArrayList then returns null rather
        // than an empty list.
        dest.writeTypedList(this.data);
    }

    public TaoAskBean() {
    }

    protected TaoAskBean(Parcel in) {
        this.show_type = in.readString();
        this.title = in.readString();
        this.desc = in.readString();
        // Uses LinkDataBean's class loader so that the nested Parcelable can be found when it is
        // read back.
        this.linkdata = in.readParcelable(LinkDataBean.class.getClassLoader());
        this.data = in.createTypedArrayList(TaoAskListBean.CREATOR);
    }
}
