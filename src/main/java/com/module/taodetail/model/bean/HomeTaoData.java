/*
 * Bean for one item with many values, almost all kept as strings, plus two string maps, a nested
 * SkuLabelLevel, two promotion lists and a PromotionNoticeTextData. Besides getters and setters it
 * implements Parcelable so a whole item can travel in an Intent or Bundle. writeToParcel writes
 * every field in one fixed order, the Parcel constructor reads them back in that same order, and
 * CREATOR is the entry point Android uses to rebuild an item. The nested promotion and notice
 * types are Parcelable themselves and go through their own CREATORs.
 */
package com.module.taodetail.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;

public class HomeTaoData implements Parcelable {

    /**
     * Values are kept in the String form they are set with, so prices such as price, member_price
     * and price_range_max must be parsed before any arithmetic.
     */
    private String tuijianTitle;
    private String bmsid;
    /**
     * Flat string-to-string map; it goes through the Parcel by Java serialization rather than key
     * by key.
     */
    private HashMap<String, String> event_params;
    /**
     * _id and id are separate fields with their own accessors and their own parcel slots; setting
     * one leaves the other unchanged.
     */
    private String _id;
    private String shixiao;
    private String img;
    private String is_have_video;
    private String highlight_title;
    private String title;
    private String subtitle;
    private String doc_name;
    private String hos_name;
    private String rate;
    private String business_district;
    private String distance;
    private String coupon_type;
    private String price_discount;
    private String feeScale;
    private String app_slide_logo;
    private String thrift;
    /**
     * May be null; writeParcelable and readParcelable carry null through as null.
     */
    private SkuLabelLevel hospital_top;
    /**
     * Parcelled as a typed list, so a null list comes back null and an empty one comes back empty.
     */
    private List<Promotion> promotion;
    /**
     * Has the same fields as promotion but a different element class, so each list is rebuilt with
     * its own CREATOR.
     */
    private List<Promotion2> promotion_2;
    private PromotionNoticeTextData promotionNoticeText;
    private String repayment;
    private String baoxian;
    private String hos_red_packet;
    private String fanxian;
    private String id;
    private String img66;
    private String is_rongyun;
    private String member_price;
    private String price;
    private String hos_userid;
    private String videoTaoTitle;
    private String bilateral_coupons;
    private String app_small_logo;
    private String newp;
    private String hot;
    private String mingyi;
    private String is_fanxian;
    private String specialPrice;
    private String seckilling;
    private String invitation;
    private String lijian;
    private String price_range_max;
    /**
     * Second serialized map, written and read as the very last slot.
     */
    private HashMap<String, String> baoguang_params;

    /**
     * Leaves every field null; restoring from a Parcel uses the protected constructor instead.
     */
    public HomeTaoData() {
    }

    public String getTuijianTitle() {
        return tuijianTitle;
    }

    public void setTuijianTitle(String tuijianTitle) {
        this.tuijianTitle = tuijianTitle;
    }

    public String getBmsid() {
        return bmsid;
    }

    public void setBmsid(String bmsid) {
        this.bmsid = bmsid;
    }

    /**
     * Returns the stored map itself, so a caller's edits change this item.
     */
    public HashMap<String, String> getEvent_params() {
        return event_params;
    }

    public void setEvent_params(HashMap<String, String> event_params) {
        this.event_params = event_params;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getShixiao() {
        return shixiao;
    }

    public void setShixiao(String shixiao) {
        this.shixiao = shixiao;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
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

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getDoc_name() {
        return doc_name;
    }

    public void setDoc_name(String doc_name) {
        this.doc_name = doc_name;
    }

    public String getHos_name() {
        return hos_name;
    }

    public void setHos_name(String hos_name) {
        this.hos_name = hos_name;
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

    public String getApp_slide_logo() {
        return app_slide_logo;
    }

    public void setApp_slide_logo(String app_slide_logo) {
        this.app_slide_logo = app_slide_logo;
    }

    public String getThrift() {
        return thrift;
    }

    public void setThrift(String thrift) {
        this.thrift = thrift;
    }

    public SkuLabelLevel getHospital_top() {
        return hospital_top;
    }

    public void setHospital_top(SkuLabelLevel hospital_top) {
        this.hospital_top = hospital_top;
    }

    /**
     * Returns the stored list, not a copy.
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

    public PromotionNoticeTextData getPromotionNoticeText() {
        return promotionNoticeText;
    }

    public void setPromotionNoticeText(PromotionNoticeTextData promotionNoticeText) {
        this.promotionNoticeText = promotionNoticeText;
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

    public String getFanxian() {
        return fanxian;
    }

    public void setFanxian(String fanxian) {
        this.fanxian = fanxian;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg66() {
        return img66;
    }

    public void setImg66(String img66) {
        this.img66 = img66;
    }

    public String getIs_rongyun() {
        return is_rongyun;
    }

    public void setIs_rongyun(String is_rongyun) {
        this.is_rongyun = is_rongyun;
    }

    public String getMember_price() {
        return member_price;
    }

    public void setMember_price(String member_price) {
        this.member_price = member_price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getHos_userid() {
        return hos_userid;
    }

    public void setHos_userid(String hos_userid) {
        this.hos_userid = hos_userid;
    }

    public String getVideoTaoTitle() {
        return videoTaoTitle;
    }

    public void setVideoTaoTitle(String videoTaoTitle) {
        this.videoTaoTitle = videoTaoTitle;
    }

    public String getBilateral_coupons() {
        return bilateral_coupons;
    }

    public void setBilateral_coupons(String bilateral_coupons) {
        this.bilateral_coupons = bilateral_coupons;
    }

    public String getApp_small_logo() {
        return app_small_logo;
    }

    public void setApp_small_logo(String app_small_logo) {
        this.app_small_logo = app_small_logo;
    }

    public String getNewp() {
        return newp;
    }

    public void setNewp(String newp) {
        this.newp = newp;
    }

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public String getMingyi() {
        return mingyi;
    }

    public void setMingyi(String mingyi) {
        this.mingyi = mingyi;
    }

    public String getIs_fanxian() {
        return is_fanxian;
    }

    public void setIs_fanxian(String is_fanxian) {
        this.is_fanxian = is_fanxian;
    }

    public String getSpecialPrice() {
        return specialPrice;
    }

    public void setSpecialPrice(String specialPrice) {
        this.specialPrice = specialPrice;
    }

    public String getSeckilling() {
        return seckilling;
    }

    public void setSeckilling(String seckilling) {
        this.seckilling = seckilling;
    }

    public String getInvitation() {
        return invitation;
    }

    public void setInvitation(String invitation) {
        this.invitation = invitation;
    }

    public String getLijian() {
        return lijian;
    }

    public void setLijian(String lijian) {
        this.lijian = lijian;
    }

    public String getPrice_range_max() {
        return price_range_max;
    }

    public void setPrice_range_max(String price_range_max) {
        this.price_range_max = price_range_max;
    }

    public HashMap<String, String> getBaoguang_params() {
        return baoguang_params;
    }

    public void setBaoguang_params(HashMap<String, String> baoguang_params) {
        this.baoguang_params = baoguang_params;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format: a Parcel has no field names, so the constructor must
        // read the same types in the same sequence. Adding, say, a writeString between thrift and
        // hospital_top without the matching readString makes readParcelable consume that string
        // and shifts every later field.
        dest.writeString(this.tuijianTitle);
        dest.writeString(this.bmsid);
        // writeSerializable stores the HashMap through Java serialization, which works because
        // HashMap and String are Serializable.
        dest.writeSerializable(this.event_params);
        dest.writeString(this._id);
        dest.writeString(this.shixiao);
        dest.writeString(this.img);
        dest.writeString(this.is_have_video);
        dest.writeString(this.highlight_title);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.doc_name);
        dest.writeString(this.hos_name);
        dest.writeString(this.rate);
        dest.writeString(this.business_district);
        dest.writeString(this.distance);
        dest.writeString(this.coupon_type);
        dest.writeString(this.price_discount);
        dest.writeString(this.feeScale);
        dest.writeString(this.app_slide_logo);
        dest.writeString(this.thrift);
        // Writes the object's class name before its data, so the reader needs a class loader that
        // can find SkuLabelLevel; flags are passed on to the nested write.
        dest.writeParcelable(this.hospital_top, flags);
        // Writes the size, or -1 for null, then each element's own data without a class name; the
        // reader must supply Promotion.CREATOR.
        dest.writeTypedList(this.promotion);
        // Same format as promotion, read back with Promotion2.CREATOR.
        dest.writeTypedList(this.promotion_2);
        // Like hospital_top, a null writes a null marker and reads back as null.
        dest.writeParcelable(this.promotionNoticeText, flags);
        // Plain string slots follow; writeString keeps null distinct from an empty string.
        dest.writeString(this.repayment);
        dest.writeString(this.baoxian);
        dest.writeString(this.hos_red_packet);
        dest.writeString(this.fanxian);
        // id sits here, far from _id in the fourth slot; both positions must stay aligned with the
        // reader.
        dest.writeString(this.id);
        dest.writeString(this.img66);
        dest.writeString(this.is_rongyun);
        dest.writeString(this.member_price);
        dest.writeString(this.price);
        dest.writeString(this.hos_userid);
        dest.writeString(this.videoTaoTitle);
        dest.writeString(this.bilateral_coupons);
        dest.writeString(this.app_small_logo);
        dest.writeString(this.newp);
        dest.writeString(this.hot);
        dest.writeString(this.mingyi);
        dest.writeString(this.is_fanxian);
        dest.writeString(this.specialPrice);
        dest.writeString(this.seckilling);
        dest.writeString(this.invitation);
        dest.writeString(this.lijian);
        dest.writeString(this.price_range_max);
        dest.writeSerializable(this.baoguang_params);
    }

    /**
     * Reads in exactly the order writeToParcel writes; being protected, it is reached from outside
     * only through CREATOR.
     */
    protected HomeTaoData(Parcel in) {
        this.tuijianTitle = in.readString();
        this.bmsid = in.readString();
        // Unchecked cast of the deserialized object; a map written as null reads back as null.
        this.event_params = (HashMap<String, String>) in.readSerializable();
        this._id = in.readString();
        this.shixiao = in.readString();
        this.img = in.readString();
        this.is_have_video = in.readString();
        this.highlight_title = in.readString();
        this.title = in.readString();
        this.subtitle = in.readString();
        this.doc_name = in.readString();
        this.hos_name = in.readString();
        this.rate = in.readString();
        this.business_district = in.readString();
        this.distance = in.readString();
        this.coupon_type = in.readString();
        this.price_discount = in.readString();
        this.feeScale = in.readString();
        this.app_slide_logo = in.readString();
        this.thrift = in.readString();
        // The class loader of SkuLabelLevel resolves the class name stored by writeParcelable.
        this.hospital_top = in.readParcelable(SkuLabelLevel.class.getClassLoader());
        // Rebuilds an ArrayList element by element through Promotion.CREATOR; a stored size of -1
        // yields null.
        this.promotion = in.createTypedArrayList(Promotion.CREATOR);
        this.promotion_2 = in.createTypedArrayList(Promotion2.CREATOR);
        // Same lookup as hospital_top, resolved through the class loader of
        // PromotionNoticeTextData.
        this.promotionNoticeText = in.readParcelable(PromotionNoticeTextData.class.getClassLoader());
        this.repayment = in.readString();
        this.baoxian = in.readString();
        this.hos_red_packet = in.readString();
        this.fanxian = in.readString();
        this.id = in.readString();
        this.img66 = in.readString();
        this.is_rongyun = in.readString();
        this.member_price = in.readString();
        this.price = in.readString();
        this.hos_userid = in.readString();
        this.videoTaoTitle = in.readString();
        this.bilateral_coupons = in.readString();
        this.app_small_logo = in.readString();
        this.newp = in.readString();
        this.hot = in.readString();
        this.mingyi = in.readString();
        this.is_fanxian = in.readString();
        this.specialPrice = in.readString();
        this.seckilling = in.readString();
        this.invitation = in.readString();
        this.lijian = in.readString();
        this.price_range_max = in.readString();
        // Unchecked cast like event_params; it must stay the last read to match writeToParcel.
        this.baoguang_params = (HashMap<String, String>) in.readSerializable();
    }

    /**
     * Static CREATOR field that Android looks up to unparcel this type, for example when an Intent
     * extra holding an item is read.
     */
    public static final Creator<HomeTaoData> CREATOR = new Creator<HomeTaoData>() {
        @Override
        public HomeTaoData createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which reads from the parcel's current position.
            return new HomeTaoData(source);
        }

        @Override
        public HomeTaoData[] newArray(int size) {
            // Used when arrays of items are unparcelled; every slot starts out null.
            return new HomeTaoData[size];
        }
    };
}
