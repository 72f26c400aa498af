/*
 * Holds five strings (price, image, member price, URL and title) and implements Parcelable;
 * ChatDataBean writes it as a nested parcelable. The write method and the protected Parcel
 * constructor both go price, image, member_price, url, title. Values are matched only by position,
 * so any change to one list must be mirrored in the other.
 */
package com.module.commonview.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatDataGuiJi implements Parcelable {

    private String price;
    private String image;
    /**
     * Stored separately from price as a string; nothing here compares the two or checks that they
     * are numeric.
     */
    private String member_price;
    private String url;
    private String title;

    public ChatDataGuiJi() {
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getMember_price() {
        return member_price;
    }

    public void setMember_price(String member_price) {
        this.member_price = member_price;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are allowed; writeString records null and readString returns null.
        dest.writeString(this.price);
        dest.writeString(this.image);
        dest.writeString(this.member_price);
        dest.writeString(this.url);
        dest.writeString(this.title);
    }

    protected ChatDataGuiJi(Parcel in) {
        this.price = in.readString();
        this.image = in.readString();
        this.member_price = in.readString();
        this.url = in.readString();
        this.title = in.readString();
    }

    public static final Creator<ChatDataGuiJi> CREATOR = new Creator<ChatDataGuiJi>() {
        @Override
        public ChatDataGuiJi createFromParcel(Parcel source) {
            return new ChatDataGuiJi(source);
        }

        @Override
        public ChatDataGuiJi[] newArray(int size) {
            return new ChatDataGuiJi[size];
        }
    };
}
