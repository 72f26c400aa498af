/*
 * Bundles the start data described below into one object tree. The top-level class has strings for
 * the launch image or video, its url and time and display settings, plus nested beans for the
 * alert, a background image, the second floor, a list of promotion balls and the tab bar. The
 * top-level class offers getters only and nothing in it assigns its fields, so they stay null
 * unless filled reflectively; the nested static classes add setters. Deep values are reached
 * through chains such as getSecondFloor().getLoadData().getUrl(), so each step needs a null check.
 */
package com.nordarel.entity;

import com.module.community.model.bean.ZhuanTi;

import java.util.HashMap;
import java.util.List;

/**
 * 启动数据（homenew/start）：启动广告图或视频、倒计时、广告去向，首页弹层，二楼、背景图、活动球、底部 tab
 */
public class AdertAdv {

    private String img;
    private String video;
    private String url;
    /**
     * time is a String, so a caller must parse it before counting with it.
     */
    private String time;
    /**
     * The getter returns the stored map itself, not a copy.
     */
    private HashMap<String, String> event_params;
    private String home_style;
    private String show_title;
    private String home_show_title;
    /**
     * alert reuses the community module's ZhuanTi type rather than a bean of its own.
     */
    private ZhuanTi alert;
    private OtherBackgroundImgBean otherBackgroundImg;
    private SecondFloorBean secondFloor;
    /**
     * Null unless filled; the class never substitutes an empty list.
     */
    private List<BigPromotionBallBean> bigPromotionBall;
    private StartTabbar tabbar;

    public String getImg() {
        return img;
    }

    public String getVideo() {
        return video;
    }

    public String getUrl() {
        return url;
    }

    public String getTime() {
        return time;
    }

    public HashMap<String, String> getEvent_params() {
        return event_params;
    }

    public String getHome_style() {
        return home_style;
    }

    public String getShow_title() {
        return show_title;
    }

    public String getHome_show_title() {
        return home_show_title;
    }

    public ZhuanTi getAlert() {
        return alert;
    }

    public OtherBackgroundImgBean getOtherBackgroundImg() {
        return otherBackgroundImg;
    }

    public SecondFloorBean getSecondFloor() {
        return secondFloor;
    }

    public List<BigPromotionBallBean> getBigPromotionBall() {
        return bigPromotionBall;
    }

    public StartTabbar getTabbar() {
        return tabbar;
    }

    public static class OtherBackgroundImgBean {

        private String img;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    /**
     * One promotion ball: title, link url, event_params and two images, img and img_new, kept side
     * by side; the class does not choose between them.
     */
    public static class BigPromotionBallBean {

        private String img_new;
        private HashMap<String, String> event_params;
        private String url;
        private String title;
        private String img;

        public String getImg_new() {
            return img_new;
        }

        public void setImg_new(String img_new) {
            this.img_new = img_new;
        }

        public HashMap<String, String> getEvent_params() {
            return event_params;
        }

        public void setEvent_params(HashMap<String, String> event_params) {
            this.event_params = event_params;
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

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    /**
     * Groups the second-floor pieces; each getter returns null when that piece was never set, so
     * chained calls need a check at every level.
     */
    public static class SecondFloorBean {

        private LoadingImgBean loadingImg;
        private PlaceholderImgBean placeholderImg;
        private LoadDataBean loadData;

        public LoadingImgBean getLoadingImg() {
            return loadingImg;
        }

        public void setLoadingImg(LoadingImgBean loadingImg) {
            this.loadingImg = loadingImg;
        }

        public PlaceholderImgBean getPlaceholderImg() {
            return placeholderImg;
        }

        public void setPlaceholderImg(PlaceholderImgBean placeholderImg) {
            this.placeholderImg = placeholderImg;
        }

        public LoadDataBean getLoadData() {
            return loadData;
        }

        public void setLoadData(LoadDataBean loadData) {
            this.loadData = loadData;
        }

        /**
         * LoadingImgBean and PlaceholderImgBean share the same shape, one img string, but stay
         * separate types so each SecondFloorBean field has its own class.
         */
        public static class LoadingImgBean {

            private String img;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }

        public static class PlaceholderImgBean {

            private String img;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }

        /**
         * Carries the second floor's url and location_url, an image, event_params and h_w, all as
         * strings.
         */
        public static class LoadDataBean {

            private HashMap<String, String> event_params;
            private String url;
            private String location_url;
            private String img;
            /**
             * h_w is kept as raw text; nothing here splits or converts it.
             */
            private String h_w;

            public HashMap<String, String> getEvent_params() {
                return event_params;
            }

            public void setEvent_params(HashMap<String, String> event_params) {
                this.event_params = event_params;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getLocation_url() {
                return location_url;
            }

            public void setLocation_url(String location_url) {
                this.location_url = location_url;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getH_w() {
                return h_w;
            }

            public void setH_w(String h_w) {
                this.h_w = h_w;
            }
        }
    }
}
