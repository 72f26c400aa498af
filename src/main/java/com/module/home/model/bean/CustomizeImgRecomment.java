/*
 * Holds paired text and image fields, a plain one and a bilateral_ one each for title, subtitle,
 * icon and background image, plus a jump URL, two string maps of event parameters and a list of
 * nested TaoListBean items. The outer bean moves through a Parcel field by field in twelve steps.
 * writeToParcel and the Parcel constructor must keep those steps in the same order. Each
 * TaoListBean in the list goes through Java serialization, because it implements Serializable
 * rather than Parcelable. The public no-argument constructor leaves every field null.
 */
package com.module.home.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 可自定义横幅商品
 */
public class CustomizeImgRecomment implements Parcelable {
    /**
     * bilateral_title : 标题标题标题标题标题标题标题标题标题标题标题标题标题标题标题标题标题标题标题
     * title : 标题标题标题标题标题标题标题标题标题标题标题标题标题标题标题
     * bilateral_subtitle : 副标题副标题副标题副标题副标题副标题副标题
     * subtitle : 副标题副标题副标题副标题
     * bilateral_icon : 图标图标图标图标图标图标图标图标
     * icon : 图标图标图标图标
     * jumpUrl : www.baidu.com
     * event_params : {"is_new_style":"0","product_position":"0","product_second_position":"0"}
     * exposure_event_params : {"is_new_style":"0","product_position":"0","product_second_position":"0"}
     */

    private String bilateral_title;
    private String title;
    private String bilateral_subtitle;
    private String subtitle;
    private String bilateral_icon;
    private String icon;
    /**
     * background_img and bilateral_background_img are not in the sample above. They are parceled
     * like the other strings, seventh and eighth in the write order.
     */
    private String background_img;
    private String bilateral_background_img;
    private String jumpUrl;
    /**
     * Both maps are kept as HashMap, which is Serializable, so writeToParcel can hand each one to
     * writeSerializable. The Parcel constructor casts the result back without a check.
     */
    private HashMap<String, String> event_params;
    private HashMap<String, String> exposure_event_params;
    /**
     * The items are Serializable, not Parcelable, so this list goes through writeList and
     * readList, which handle each element as a serialized value.
     */
    private List<TaoListBean> taoList;

    public String getBilateral_title() {
        return bilateral_title;
    }

    public void setBilateral_title(String bilateral_title) {
        this.bilateral_title = bilateral_title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBilateral_subtitle() {
        return bilateral_subtitle;
    }

    public void setBilateral_subtitle(String bilateral_subtitle) {
        this.bilateral_subtitle = bilateral_subtitle;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getBilateral_icon() {
        return bilateral_icon;
    }

    public void setBilateral_icon(String bilateral_icon) {
        this.bilateral_icon = bilateral_icon;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getBackground_img() {
        return background_img;
    }

    public void setBackground_img(String background_img) {
        this.background_img = background_img;
    }

    public String getBilateral_background_img() {
        return bilateral_background_img;
    }

    public void setBilateral_background_img(String bilateral_background_img) {
        this.bilateral_background_img = bilateral_background_img;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public HashMap<String, String> getEvent_params() {
        return event_params;
    }

    public void setEvent_params(HashMap<String, String> event_params) {
        this.event_params = event_params;
    }

    public HashMap<String, String> getExposure_event_params() {
        return exposure_event_params;
    }

    public void setExposure_event_params(HashMap<String, String> exposure_event_params) {
        this.exposure_event_params = exposure_event_params;
    }

    public List<TaoListBean> getTaoList() {
        return taoList;
    }

    public void setTaoList(List<TaoListBean> taoList) {
        this.taoList = taoList;
    }


    /**
     * Leaves every field null, including taoList. Only the Parcel constructor guarantees a
     * non-null list.
     */
    public CustomizeImgRecomment() {
    }

   /**
    * Because this class is Serializable, each item is Java-serialized when the outer bean is
    * parceled. Any field added here must also be serializable, as the existing String, HashMap and
    * int fields are.
    */
   public static class TaoListBean implements java.io.Serializable {
        /**
         * id : 35207
         * title : 100减50
         * price : null
         * app_url : www.baidu.com
         * bilateral_title : 标题标题标题标题
         * discount_price : 12
         * deposit_price : 12
         * event_params : {"is_new_style":"0","product_position":"0","product_second_position":"0"}
         * labelID : 124124
         * totalPv : 4571
         * taoTopNum : 1
         */

        private String id;
        /**
         * Besides the sampled keys, an item also has img, btn_text, coupons and the int
         * img_resouce. Prices and counts such as totalPv and taoTopNum are held as strings, so any
         * arithmetic must parse them first.
         */
        private String img;
        private String title;
        private String price;
        private String app_url;
        private String btn_text;
        private String bilateral_title;
        private String discount_price;
        private String deposit_price;
        private HashMap<String, String>  event_params;
        private String coupons;
        private String labelID;
        private String totalPv;
        private String taoTopNum;
        /**
         * As a primitive int this reads 0 until setImg_resouce is called, unlike the other fields,
         * which stay null.
         */
        private int img_resouce;

        public HashMap<String, String> getEvent_params() {
            return event_params;
        }

        public void setEvent_params(HashMap<String, String> event_params) {
            this.event_params = event_params;
        }

        public String getTaoTopNum() {
            return taoTopNum;
        }

        public void setTaoTopNum(String taoTopNum) {
            this.taoTopNum = taoTopNum;
        }

        public String getCoupons() {
            return coupons;
        }

        public void setCoupons(String coupons) {
            this.coupons = coupons;
        }

        public String getTotalPv() {
            return totalPv;
        }

        public void setTotalPv(String totalPv) {
            this.totalPv = totalPv;
        }

        public String getLabelID() {
            return labelID;
        }

        public void setLabelID(String labelID) {
            this.labelID = labelID;
        }

        public int getImg_resouce() {
            return img_resouce;
        }

        public void setImg_resouce(int img_resouce) {
            this.img_resouce = img_resouce;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBilateral_title() {
            return bilateral_title;
        }

        public void setBilateral_title(String bilateral_title) {
            this.bilateral_title = bilateral_title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getApp_url() {
            return app_url;
        }

        public void setApp_url(String app_url) {
            this.app_url = app_url;
        }

        public String getBtn_text() {
            return btn_text;
        }

        public void setBtn_text(String btn_text) {
            this.btn_text = btn_text;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public void setDiscount_price(String discount_price) {
            this.discount_price = discount_price;
        }

        public String getDeposit_price() {
            return deposit_price;
        }

        public void setDeposit_price(String deposit_price) {
            this.deposit_price = deposit_price;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads fields back in exactly this order. Changing one side alone
        // shifts every later field: moving icon before bilateral_icon here would swap those two
        // values on the receiving side.
        dest.writeString(this.bilateral_title);
        dest.writeString(this.title);
        dest.writeString(this.bilateral_subtitle);
        dest.writeString(this.subtitle);
        dest.writeString(this.bilateral_icon);
        dest.writeString(this.icon);
        dest.writeString(this.background_img);
        dest.writeString(this.bilateral_background_img);
        dest.writeString(this.jumpUrl);
        // Both maps go out through Java serialization. A null map is written as null and read back
        // as null.
        dest.writeSerializable(this.event_params);
        dest.writeSerializable(this.exposure_event_params);
        // writeList stores the element count and then each TaoListBean as a serialized value.
        dest.writeList(this.taoList);
    }

    protected CustomizeImgRecomment(Parcel in) {
        this.bilateral_title = in.readString();
        this.title = in.readString();
        this.bilateral_subtitle = in.readString();
        this.subtitle = in.readString();
        this.bilateral_icon = in.readString();
        this.icon = in.readString();
        this.background_img = in.readString();
        this.bilateral_background_img = in.readString();
        this.jumpUrl = in.readString();
        // readSerializable returns a Serializable. The HashMap written at the matching step comes
        // back as a HashMap, so the unchecked cast holds as long as the write side is unchanged.
        this.event_params= (HashMap<String, String>) in.readSerializable();
        this.exposure_event_params = (HashMap<String, String>) in.readSerializable();
        // A fresh ArrayList is assigned first, and readList only adds into the list it is given.
        // So after unparceling taoList is never null, even when it was null on the writing side.
        this.taoList = new ArrayList<TaoListBean>();
        // TaoListBean's class loader is passed so that the serialized items can be resolved to the
        // nested class.
        in.readList(this.taoList, TaoListBean.class.getClassLoader());
    }

    /**
     * Entry point Android uses to rebuild the bean. It delegates to the Parcel constructor.
     */
    public static final Creator<CustomizeImgRecomment> CREATOR = new Creator<CustomizeImgRecomment>() {
        @Override
        public CustomizeImgRecomment createFromParcel(Parcel source) {
            return new CustomizeImgRecomment(source);
        }

        @Override
        public CustomizeImgRecomment[] newArray(int size) {
            return new CustomizeImgRecomment[size];
        }
    };
}
