/*
 * Groups the data of a message and of a coupon into two static nested holder classes. DataBean
 * carries an int type and status, text fields, and optional attachments: gift data, an image list,
 * a coupon, four LocusData lists, doctor entries and a voice message. CouponsBean is both the type
 * of DataBean's coupons field and, through MoreCouponsBean, the element of a list. Each class only
 * stores and returns what its setters receive; nothing is validated or derived.
 */
package com.module.commonview.module.bean;

import java.util.HashMap;
import java.util.List;

/**
 * The outer class has no fields or methods of its own and acts only as a namespace, so its members
 * are used as MessageBean.DataBean and MessageBean.CouponsBean.
 */
public class MessageBean {

    /**
     * Static nested, so a DataBean can be created without a MessageBean instance. Both ints start
     * at 0 and every other field starts at null until set, so readers must check the attachment
     * fields before use.
     */
    public static class DataBean {

        /**
         * Kept as an int with no range check; any value the setter receives is stored as it is.
         */
        private int type;
        private GiftData gift_data;
        private String user_avatar;
        private String msg_id;
        private String content;
        private int messageStatus;
        private List<ImgdataAndroidBean> imgdata_android;
        private String classidStr;
        /**
         * guijiata_android, menuTaoData, locusData and menuDiaryData all share the LocusData
         * element type, so a list can be moved between them without conversion.
         */
        private List<LocusData> guijiata_android;
        private CouponsBean coupons;
        private List<LocusData> menuTaoData;
        private List<LocusData> locusData;
        private List<LocusData> menuDiaryData;
        private List<MenuDoctorsData> menuDoctorsData;
        private VoiceMessage voiceMessages;
        /**
         * timeSet and dateTime are stored as plain strings; this class neither parses nor checks
         * them.
         */
        private String timeSet;
        private String dateTime;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public GiftData getGift_data() {
            return gift_data;
        }

        public void setGift_data(GiftData gift_data) {
            this.gift_data = gift_data;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public void setUser_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
        }

        public String getMsg_id() {
            return msg_id;
        }

        public void setMsg_id(String msg_id) {
            this.msg_id = msg_id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getMessageStatus() {
            return messageStatus;
        }

        public void setMessageStatus(int messageStatus) {
            this.messageStatus = messageStatus;
        }

        public List<ImgdataAndroidBean> getImgdata_android() {
            return imgdata_android;
        }

        /**
         * Setters in this class keep the passed list or map itself, not a copy, so later changes
         * to the caller's collection show through the getter.
         */
        public void setImgdata_android(List<ImgdataAndroidBean> imgdata_android) {
            this.imgdata_android = imgdata_android;
        }

        public String getClassidStr() {
            return classidStr;
        }

        public void setClassidStr(String classidStr) {
            this.classidStr = classidStr;
        }

        public List<LocusData> getGuijiata_android() {
            return guijiata_android;
        }

        public void setGuijiata_android(List<LocusData> guijiata_android) {
            this.guijiata_android = guijiata_android;
        }

        public CouponsBean getCoupons() {
            return coupons;
        }

        public void setCoupons(CouponsBean coupons) {
            this.coupons = coupons;
        }

        public List<LocusData> getMenuTaoData() {
            return menuTaoData;
        }

        public void setMenuTaoData(List<LocusData> menuTaoData) {
            this.menuTaoData = menuTaoData;
        }

        public List<LocusData> getLocusData() {
            return locusData;
        }

        public void setLocusData(List<LocusData> locusData) {
            this.locusData = locusData;
        }

        public List<LocusData> getMenuDiaryData() {
            return menuDiaryData;
        }

        public void setMenuDiaryData(List<LocusData> menuDiaryData) {
            this.menuDiaryData = menuDiaryData;
        }

        public List<MenuDoctorsData> getMenuDoctorsData() {
            return menuDoctorsData;
        }

        public void setMenuDoctorsData(List<MenuDoctorsData> menuDoctorsData) {
            this.menuDoctorsData = menuDoctorsData;
        }

        public VoiceMessage getVoiceMessages() {
            return voiceMessages;
        }

        public void setVoiceMessages(VoiceMessage voiceMessages) {
            this.voiceMessages = voiceMessages;
        }

        public String getTimeSet() {
            return timeSet;
        }

        public void setTimeSet(String timeSet) {
            this.timeSet = timeSet;
        }

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        /**
         * Pairs two image strings, img and img_y, for each entry of imgdata_android; neither is
         * checked against the other.
         */
        public static class ImgdataAndroidBean {

            private String img;
            private String img_y;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getImg_y() {
                return img_y;
            }

            public void setImg_y(String img_y) {
                this.img_y = img_y;
            }
        }
    }

    /**
     * Static nested like DataBean, so it can be built on its own; MoreCouponsBean holds a list of
     * these.
     */
    public static class CouponsBean {

        private String coupons_id;
        private String title;
        /**
         * money and lowest_consumption are strings, not numbers, so any arithmetic on them needs
         * parsing by the caller first.
         */
        private String money;
        private String couponsDesc;
        private String lowest_consumption;
        private String hos_name;
        /**
         * is_get is also a string rather than a boolean, so callers compare its text.
         */
        private String is_get;
        /**
         * Declared as HashMap rather than Map, so setEvent_params accepts only a HashMap or a
         * subclass of it; the stored map is the caller's own instance.
         */
        private HashMap<String, String> event_params;

        public String getCoupons_id() {
            return coupons_id;
        }

        public void setCoupons_id(String coupons_id) {
            this.coupons_id = coupons_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getCouponsDesc() {
            return couponsDesc;
        }

        public void setCouponsDesc(String couponsDesc) {
            this.couponsDesc = couponsDesc;
        }

        public String getLowest_consumption() {
            return lowest_consumption;
        }

        public void setLowest_consumption(String lowest_consumption) {
            this.lowest_consumption = lowest_consumption;
        }

        public String getHos_name() {
            return hos_name;
        }

        public void setHos_name(String hos_name) {
            this.hos_name = hos_name;
        }

        public String getIs_get() {
            return is_get;
        }

        public void setIs_get(String is_get) {
            this.is_get = is_get;
        }

        public HashMap<String, String> getEvent_params() {
            return event_params;
        }

        public void setEvent_params(HashMap<String, String> event_params) {
            this.event_params = event_params;
        }
    }
}
