/*
 * Wraps one list entry that can carry any of several payload fields and records which one applies
 * in taolistType. handleListType derives that type from whichever payload is non-null, so it must
 * run after the payloads are set, because the setters never update it. All nine fields, including
 * the derived type, travel through a Parcel as nested Parcelables, read back in exactly the order
 * they are written.
 */
package com.module.home.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.module.community.model.bean.TaoListType;
import com.module.taodetail.model.bean.HomeTaoData;

public class SearchTao implements Parcelable {
    /**
     * tao
     * flash_sale
     * big_promotion
     * leader_board
     * recommend
     * compared
     */

    private HomeTaoData tao;
    /**
     * Four fields share the SearchActivityData type, so only the field name tells them apart.
     */
    private SearchActivityData flash_sale;
    private SearchActivityData big_promotion;
    private SearchActivityData leader_board;
    private SearchActivityData recommend;
    private DcotorComparData compared;
    /**
     * Derived by handleListType, but it can also be set directly and is parceled with the rest, so
     * a copy keeps its type without deriving it again.
     */
    private TaoListType taolistType;
    private SpecialRecommendData special_recommend;
    private CustomizeImgRecomment customize_img_recommend;

    /**
     * 给定状态
     */
    public void handleListType() {
        // Checks the payloads in a fixed priority and keeps the first non-null one: tao,
        // flash_sale, compared, big_promotion, leader_board, recommend, special_recommend,
        // customize_img_recommend. If tao and compared are both set, the type is DATA. If only
        // compared and recommend are set, it is DOCTOR_LIST. If every payload is null, no branch
        // runs and taolistType keeps its previous value, possibly null.
        if (tao != null) {
            taolistType = TaoListType.DATA;
        } else if (flash_sale != null) {
            taolistType = TaoListType.FLASH_SALE;
        } else if (compared != null) {
            taolistType = TaoListType.DOCTOR_LIST;
        } else if (big_promotion != null) {
            taolistType = TaoListType.BIG_PROMOTION;
        } else if (leader_board != null) {
            taolistType = TaoListType.LEADER_BOARD;
        } else if (recommend != null) {
            taolistType = TaoListType.RECOMMEND;
        } else if (special_recommend != null) {
            taolistType = TaoListType.HIGH_PRICE_OF_EXCELLENT_PRODUCTS;
        }else if(customize_img_recommend!=null){
            taolistType= TaoListType.CUSTOMIZEIMGRECOMMENT;
        }
    }

    public CustomizeImgRecomment getCustomize_img_recommend() {
        return customize_img_recommend;
    }

    public void setCustomize_img_recommend(CustomizeImgRecomment customize_img_recommend) {
        this.customize_img_recommend = customize_img_recommend;
    }

    public HomeTaoData getTao() {
        return tao;
    }

    public void setTao(HomeTaoData tao) {
        this.tao = tao;
    }

    public SearchActivityData getFlash_sale() {
        return flash_sale;
    }

    public void setFlash_sale(SearchActivityData flash_sale) {
        this.flash_sale = flash_sale;
    }

    public SearchActivityData getBig_promotion() {
        return big_promotion;
    }

    public void setBig_promotion(SearchActivityData big_promotion) {
        this.big_promotion = big_promotion;
    }

    public SearchActivityData getLeader_board() {
        return leader_board;
    }

    public void setLeader_board(SearchActivityData leader_board) {
        this.leader_board = leader_board;
    }

    public SearchActivityData getRecommend() {
        return recommend;
    }

    public void setRecommend(SearchActivityData recommend) {
        this.recommend = recommend;
    }

    public DcotorComparData getCompared() {
        return compared;
    }

    public void setCompared(DcotorComparData compared) {
        this.compared = compared;
    }

    public TaoListType getTaolistType() {
        return taolistType;
    }

    public void setTaolistType(TaoListType taolistType) {
        this.taolistType = taolistType;
    }

    public SpecialRecommendData getSpecial_recommend() {
        return special_recommend;
    }

    public void setSpecial_recommend(SpecialRecommendData special_recommend) {
        this.special_recommend = special_recommend;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // compared is written second, right after tao, which differs from the field order. The
        // Parcel constructor mirrors this, so any new field must be added at the same point on
        // both sides.
        dest.writeParcelable(this.tao, flags);
        dest.writeParcelable(this.compared, flags);
        dest.writeParcelable(this.flash_sale, flags);
        dest.writeParcelable(this.big_promotion, flags);
        dest.writeParcelable(this.leader_board, flags);
        dest.writeParcelable(this.recommend, flags);
        // taolistType is sent along with the payloads, so the receiver gets the type already
        // chosen.
        dest.writeParcelable(this.taolistType, flags);
        dest.writeParcelable(this.special_recommend, flags);
        dest.writeParcelable(this.customize_img_recommend, flags);
    }

    public SearchTao() {
    }

    /**
     * Each nested value is read with its own class's loader, in the same nine-step order as the
     * writes. A payload written as null comes back null, which handleListType relies on to skip
     * it.
     */
    protected SearchTao(Parcel in) {
        this.tao = in.readParcelable(HomeTaoData.class.getClassLoader());
        this.compared = in.readParcelable(DcotorComparData.class.getClassLoader());
        this.flash_sale = in.readParcelable(SearchActivityData.class.getClassLoader());
        this.big_promotion = in.readParcelable(SearchActivityData.class.getClassLoader());
        this.leader_board = in.readParcelable(SearchActivityData.class.getClassLoader());
        this.recommend = in.readParcelable(SearchActivityData.class.getClassLoader());
        this.taolistType = in.readParcelable(TaoListType.class.getClassLoader());
        this.special_recommend = in.readParcelable(SpecialRecommendData.class.getClassLoader());
        this.customize_img_recommend = in.readParcelable(CustomizeImgRecomment.class.getClassLoader());
    }

    public static final Creator<SearchTao> CREATOR = new Creator<SearchTao>() {
        @Override
        public SearchTao createFromParcel(Parcel source) {
            return new SearchTao(source);
        }

        @Override
        public SearchTao[] newArray(int size) {
            return new SearchTao[size];
        }
    };
}
