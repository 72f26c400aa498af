/*
 * Holds a detail record (a pay-price block, a title, a discount price string and a picture list)
 * and lets Android pass it between components inside a Parcel. writeToParcel writes pay_price,
 * title, price_discount and then pic. The Parcel constructor reads them back in exactly that
 * order, so a new field must go in at the same position in both methods. Pay_priceBean does the
 * same for its four strings and travels inside the outer parcel through writeParcelable.
 * Hos_Red_Packet is a plain holder without Parcel support.
 */
package com.nordarel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TaoDetailData639 implements Parcelable {

    private Pay_priceBean pay_price;
    private String title;
    private String price_discount;
    private List<com.module.commonview.module.bean.Pic> pic;

    /**
     * Leaves every field null until the setters run; apart from CREATOR, this is the only public
     * way to build an instance, because the Parcel constructor is protected.
     */
    public TaoDetailData639() {
    }

    public Pay_priceBean getPay_price() {
        return pay_price;
    }

    public void setPay_price(Pay_priceBean pay_price) {
        this.pay_price = pay_price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice_discount() {
        return price_discount;
    }

    public void setPrice_discount(String price_discount) {
        this.price_discount = price_discount;
    }

    public List<com.module.commonview.module.bean.Pic> getPic() {
        return pic;
    }

    public void setPic(List<com.module.commonview.module.bean.Pic> pic) {
        this.pic = pic;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.pay_price, flags);
        dest.writeString(this.title);
        dest.writeString(this.price_discount);
        dest.writeTypedList(this.pic);
    }

    protected TaoDetailData639(Parcel in) {
        // The class loader is needed to resolve the class name that writeParcelable stored.
        this.pay_price = in.readParcelable(Pay_priceBean.class.getClassLoader());
        this.title = in.readString();
        this.price_discount = in.readString();
        this.pic = in.createTypedArrayList(com.module.commonview.module.bean.Pic.CREATOR);
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances; newArray serves typed-array
     * reads.
     */
    public static final Creator<TaoDetailData639> CREATOR = new Creator<TaoDetailData639>() {
        @Override
        public TaoDetailData639 createFromParcel(Parcel source) {
            return new TaoDetailData639(source);
        }

        @Override
        public TaoDetailData639[] newArray(int size) {
            return new TaoDetailData639[size];
        }
    };

    public static class Pay_priceBean implements Parcelable {

        private String payPrice;
        private String dingjin;
        private String hos_price;
        private String is_member;

        public Pay_priceBean() {
        }

        public String getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(String payPrice) {
            this.payPrice = payPrice;
        }

        public String getDingjin() {
            return dingjin;
        }

        public void setDingjin(String dingjin) {
            this.dingjin = dingjin;
        }

        public String getHos_price() {
            return hos_price;
        }

        public void setHos_price(String hos_price) {
            this.hos_price = hos_price;
        }

        public String getIs_member() {
            return is_member;
        }

        public void setIs_member(String is_member) {
            this.is_member = is_member;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.payPrice);
            dest.writeString(this.dingjin);
            dest.writeString(this.hos_price);
            dest.writeString(this.is_member);
        }

        protected Pay_priceBean(Parcel in) {
            this.payPrice = in.readString();
            this.dingjin = in.readString();
            this.hos_price = in.readString();
            this.is_member = in.readString();
        }

        public static final Creator<Pay_priceBean> CREATOR = new Creator<Pay_priceBean>() {
            @Override
            public Pay_priceBean createFromParcel(Parcel source) {
                return new Pay_priceBean(source);
            }

            @Override
            public Pay_priceBean[] newArray(int size) {
                return new Pay_priceBean[size];
            }
        };
    }

    /**
     * Not Parcelable and not referenced by any field of the outer class, so it never goes into the
     * parcel.
     */
    public static class Hos_Red_Packet {

        private String coupons_status;

        public String getCoupons_status() {
            return coupons_status;
        }

        public void setCoupons_status(String coupons_status) {
            this.coupons_status = coupons_status;
        }
    }
}
