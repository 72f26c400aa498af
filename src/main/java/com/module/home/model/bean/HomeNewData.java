/*
 * Gathers the sections of a home response into one object: ceiling and floating banners, boards, a
 * bottom float, coupons, search entries, shares, focus banners, hot words and activity groups.
 * Each getter returns its field directly, so callers share and can change the same list instances.
 * Two small nested classes describe the ceiling banner and the coupon entry.
 */
package com.module.home.model.bean;

import java.util.ArrayList;
import java.util.List;

public class HomeNewData {

    private BigPromotionHomeCeilingBean bigPromotionHomeCeiling;
    private List<BoardBean> board;
    private HomeButtomFloat buttomFloat;
    private HomeCoupons coupons;
    private Floating floating;
    private List<NewZtCouponsBean> newZtCoupons;
    private List<SearchEntry> searchEntry;
    /**
     * Declared as ArrayList rather than List, so its getter hands back the concrete type.
     */
    private ArrayList<Tuijshare> tuijshare;
    private List<BannerData> focus;
    private List<HotWordsData> hotWords;
    /**
     * Groups of activity entries: each inner list is one group, in the order given by the outer
     * list.
     */
    private List<List<HomeActivityData>> huodong;

    public BigPromotionHomeCeilingBean getBigPromotionHomeCeiling() {
        return bigPromotionHomeCeiling;
    }

    public List<BoardBean> getBoard() {
        return board;
    }

    public HomeButtomFloat getButtomFloat() {
        return buttomFloat;
    }

    public HomeCoupons getCoupons() {
        return coupons;
    }

    public Floating getFloating() {
        return floating;
    }

    public List<NewZtCouponsBean> getNewZtCoupons() {
        return newZtCoupons;
    }

    public List<SearchEntry> getSearchEntry() {
        return searchEntry;
    }

    public ArrayList<Tuijshare> getTuijshare() {
        return tuijshare;
    }

    public List<BannerData> getFocus() {
        return focus;
    }

    public List<HotWordsData> getHotWords() {
        return hotWords;
    }

    public List<List<HomeActivityData>> getHuodong() {
        return huodong;
    }

    public static class BigPromotionHomeCeilingBean {

        private String img;
        private String url;

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class HomeCoupons {

        private String coupons_id;
        private String end_time;
        private String url;

        public String getCoupons_id() {
            return coupons_id;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getUrl() {
            return url;
        }
    }
}
