/*
 * Holds a list of TaoListBean items and an is_has_more string. Each TaoListBean, and the
 * HospitalTopBean nested in it, can be written to an Android Parcel; each Parcel constructor reads
 * its fields in exactly the order its writeToParcel writes them, and each CREATOR rebuilds
 * instances through that constructor. SearchTaoDate itself is not Parcelable, so only single
 * items, or lists of them, can travel through a Parcel.
 */
package com.module.other.module.bean;

import com.module.taodetail.model.bean.Promotion;
import com.module.taodetail.model.bean.Promotion2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SearchTaoDate {

    private List<TaoListBean> tao_list;
    /**
     * Kept as text, not as a boolean, so callers compare the string themselves; it is null when
     * absent.
     */
    private String is_has_more;

    public List<TaoListBean> getTao_list() {
        return tao_list;
    }

    public void setTao_list(List<TaoListBean> tao_list) {
        this.tao_list = tao_list;
    }

    public String getIs_has_more() {
        return is_has_more;
    }

    public void setIs_has_more(String is_has_more) {
        this.is_has_more = is_has_more;
    }

    /**
     * One item of tao_list: 21 strings, one HospitalTopBean and two typed lists, Promotion and
     * Promotion2. Both id and _id are stored and parceled separately, and nothing keeps them
     * equal.
     */
    public static class TaoListBean implements Parcelable {

        private String img;
        private String subtitle;
        private String hos_name;
        private String shixiao;
        private String is_have_video;
        private String highlight_title;
        private String title;
        private String doc_name;
        private String rate;
        private String business_district;
        private String distance;
        private String coupon_type;
        private String price_discount;
        private String feeScale;
        private String thrift;
        private HospitalTopBean hospital_top;
        private List<Promotion> promotion;
        private List<Promotion2> promotion_2;
        private String app_small_logo;
        private String repayment;
        private String baoxian;
        private String hos_red_packet;
        private String id;
        private String _id;

        /**
         * Lets an item be created empty, with every field null, next to the Parcel constructor.
         */
        public TaoListBean() {
        }

        /**
         * Reads 24 values in the sequence writeToParcel writes them: 15 strings, the
         * HospitalTopBean, the two promotion lists, then 6 more strings. A Parcel carries no field
         * names, so a single value read out of place shifts every later one.
         */
        protected TaoListBean(Parcel in) {
            this.img = in.readString();
            this.subtitle = in.readString();
            this.hos_name = in.readString();
            this.shixiao = in.readString();
            this.is_have_video = in.readString();
            this.highlight_title = in.readString();
            this.title = in.readString();
            this.doc_name = in.readString();
            this.rate = in.readString();
            this.business_district = in.readString();
            this.distance = in.readString();
            this.coupon_type = in.readString();
            this.price_discount = in.readString();
            this.feeScale = in.readString();
            this.thrift = in.readString();
            // HospitalTopBean's class loader lets the nested Parcelable class be found; a null
            // written by writeParcelable reads back as null.
            this.hospital_top = in.readParcelable(HospitalTopBean.class.getClassLoader());
            // createTypedArrayList rebuilds each element with Promotion.CREATOR; a null list
            // written by writeTypedList comes back null, and an empty one comes back empty.
            this.promotion = in.createTypedArrayList(Promotion.CREATOR);
            // Same as the line above but with Promotion2.CREATOR, matching the second
            // writeTypedList.
            this.promotion_2 = in.createTypedArrayList(Promotion2.CREATOR);
            this.app_small_logo = in.readString();
            this.repayment = in.readString();
            this.baoxian = in.readString();
            this.hos_red_packet = in.readString();
            this.id = in.readString();
            this._id = in.readString();
        }

        /**
         * Android calls createFromParcel to rebuild one item and newArray to make a typed array of
         * the requested size, for example when a list of items is read back.
         */
        public static final Creator<TaoListBean> CREATOR = new Creator<TaoListBean>() {
            @Override
            public TaoListBean createFromParcel(Parcel source) {
                return new TaoListBean(source);
            }

            @Override
            public TaoListBean[] newArray(int size) {
                return new TaoListBean[size];
            }
        };

        /**
         * Returns 0: no special content flags are reported for this item.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.img);
            dest.writeString(this.subtitle);
            dest.writeString(this.hos_name);
            dest.writeString(this.shixiao);
            dest.writeString(this.is_have_video);
            dest.writeString(this.highlight_title);
            dest.writeString(this.title);
            dest.writeString(this.doc_name);
            dest.writeString(this.rate);
            dest.writeString(this.business_district);
            dest.writeString(this.distance);
            dest.writeString(this.coupon_type);
            dest.writeString(this.price_discount);
            dest.writeString(this.feeScale);
            dest.writeString(this.thrift);
            // flags is passed on so the nested object is written under the same flags as this
            // call.
            dest.writeParcelable(this.hospital_top, flags);
            // writeTypedList accepts null and writes each element without its class name, which is
            // why the reader needs the element's CREATOR.
            dest.writeTypedList(this.promotion);
            dest.writeTypedList(this.promotion_2);
            dest.writeString(this.app_small_logo);
            dest.writeString(this.repayment);
            dest.writeString(this.baoxian);
            dest.writeString(this.hos_red_packet);
            // id and _id go last, in this order, matching the final two reads.
            dest.writeString(this.id);
            dest.writeString(this._id);
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getHos_name() {
            return hos_name;
        }

        public void setHos_name(String hos_name) {
            this.hos_name = hos_name;
        }

        public String getShixiao() {
            return shixiao;
        }

        public void setShixiao(String shixiao) {
            this.shixiao = shixiao;
        }

        public String getIs_have_video() {
            return is_have_video;
        }

        public void setIs_have_video(String is_have_video) {
            this.is_have_video = is_have_video;
        }

        public String getHighlight_title() {
            return highlight_title;
        }

        public void setHighlight_title(String highlight_title) {
            this.highlight_title = highlight_title;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDoc_name() {
            return doc_name;
        }

        public void setDoc_name(String doc_name) {
            this.doc_name = doc_name;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getBusiness_district() {
            return business_district;
        }

        public void setBusiness_district(String business_district) {
            this.business_district = business_district;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getCoupon_type() {
            return coupon_type;
        }

        public void setCoupon_type(String coupon_type) {
            this.coupon_type = coupon_type;
        }

        public String getPrice_discount() {
            return price_discount;
        }

        public void setPrice_discount(String price_discount) {
            this.price_discount = price_discount;
        }

        public String getFeeScale() {
            return feeScale;
        }

        public void setFeeScale(String feeScale) {
            this.feeScale = feeScale;
        }

        public String getThrift() {
            return thrift;
        }

        public void setThrift(String thrift) {
            this.thrift = thrift;
        }

        /**
         * Returns null when none was set or when a null was parceled.
         */
        public HospitalTopBean getHospital_top() {
            return hospital_top;
        }

        public void setHospital_top(HospitalTopBean hospital_top) {
            this.hospital_top = hospital_top;
        }

        /**
         * Returns the held list, not a copy, so a caller's changes show up in this item.
         */
        public List<Promotion> getPromotion() {
            return promotion;
        }

        public void setPromotion(List<Promotion> promotion) {
            this.promotion = promotion;
        }

        public List<Promotion2> getPromotion_2() {
            return promotion_2;
        }

        public void setPromotion_2(List<Promotion2> promotion_2) {
            this.promotion_2 = promotion_2;
        }

        public String getApp_small_logo() {
            return app_small_logo;
        }

        public void setApp_small_logo(String app_small_logo) {
            this.app_small_logo = app_small_logo;
        }

        public String getRepayment() {
            return repayment;
        }

        public void setRepayment(String repayment) {
            this.repayment = repayment;
        }

        public String getBaoxian() {
            return baoxian;
        }

        public void setBaoxian(String baoxian) {
            this.baoxian = baoxian;
        }

        public String getHos_red_packet() {
            return hos_red_packet;
        }

        public void setHos_red_packet(String hos_red_packet) {
            this.hos_red_packet = hos_red_packet;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        /**
         * A nested pair of level and desc strings, parceled inside TaoListBean through
         * writeParcelable and readParcelable.
         */
        public static class HospitalTopBean implements Parcelable {

            private String level;
            private String desc;

            public HospitalTopBean() {
            }

            /**
             * Reads level and then desc, the order writeToParcel writes them.
             */
            protected HospitalTopBean(Parcel in) {
                this.level = in.readString();
                this.desc = in.readString();
            }

            /**
             * readParcelable finds this static CREATOR by reflection when it rebuilds
             * hospital_top, so the field must stay public static and keep this name.
             */
            public static final Creator<HospitalTopBean> CREATOR = new Creator<HospitalTopBean>() {
                @Override
                public HospitalTopBean createFromParcel(Parcel source) {
                    return new HospitalTopBean(source);
                }

                @Override
                public HospitalTopBean[] newArray(int size) {
                    return new HospitalTopBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.level);
                dest.writeString(this.desc);
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }
    }
}
