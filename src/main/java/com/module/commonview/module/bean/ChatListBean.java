/*
 * Models a response with three parts: a list of ListBean entries, a RecomendBean holding its own
 * list, and an UpConsumptioncertificate value. Each ListBean carries its id, message, time, unread
 * and label fields as strings. Two different nested types are both named ListBean, one directly in
 * ChatListBean and one inside RecomendBean, so references must be qualified to pick the right one.
 * Only the outer list has a setter. recomend, upConsumptioncertificate and RecomendBean's list
 * have getters alone, so they stay null unless filled by code that writes the fields directly.
 */
package com.module.commonview.module.bean;

import java.util.List;

public class ChatListBean {

    private List<ListBean> list;
    private RecomendBean recomend;
    private UpConsumptioncertificate upConsumptioncertificate;

    /**
     * Returns the stored list itself, or null if nothing has set it.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * No setter exists for this field, so within this class it can only be read.
     */
    public RecomendBean getRecomend() {
        return recomend;
    }

    public UpConsumptioncertificate getUpConsumptioncertificate() {
        return upConsumptioncertificate;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One row of the main list; every value is a string, including counts and times.
     */
    public static class ListBean {

        private String id;
        private String message;
        private String timeSet;
        /**
         * A string, so callers must parse it before treating it as a count; empty or non-numeric
         * text is kept as is.
         */
        private String noread;
        private String dateTime;
        private String fromName;
        private String hos_id;
        private String hos_name;
        private String group_id;
        private String userImg;
        /**
         * The three label fields are independent; nothing requires them to be set together.
         */
        private String label_color;
        private String label_icon;
        private String label_title;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getTimeSet() {
            return timeSet;
        }

        public void setTimeSet(String timeSet) {
            this.timeSet = timeSet;
        }

        public String getNoread() {
            return noread;
        }

        public void setNoread(String noread) {
            this.noread = noread;
        }

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public String getFromName() {
            return fromName;
        }

        public void setFromName(String fromName) {
            this.fromName = fromName;
        }

        public String getHos_id() {
            return hos_id;
        }

        public void setHos_id(String hos_id) {
            this.hos_id = hos_id;
        }

        public String getHos_name() {
            return hos_name;
        }

        public void setHos_name(String hos_name) {
            this.hos_name = hos_name;
        }

        public String getGroup_id() {
            return group_id;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public String getUserImg() {
            return userImg;
        }

        public void setUserImg(String userImg) {
            this.userImg = userImg;
        }

        public String getLabel_color() {
            return label_color;
        }

        public void setLabel_color(String label_color) {
            this.label_color = label_color;
        }

        public String getLabel_icon() {
            return label_icon;
        }

        public void setLabel_icon(String label_icon) {
            this.label_icon = label_icon;
        }

        public String getLabel_title() {
            return label_title;
        }

        public void setLabel_title(String label_title) {
            this.label_title = label_title;
        }
    }

    /**
     * Has its own ListBean type, distinct from the outer one despite the shared name.
     */
    public static class RecomendBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Separate from ChatListBean.ListBean; it has only an image, a count string and a name.
         */
        public static class ListBean {

            private String userImg;
            private String chatUserNum;
            private String hos_name;

            public String getUserImg() {
                return userImg;
            }

            public void setUserImg(String userImg) {
                this.userImg = userImg;
            }

            public String getChatUserNum() {
                return chatUserNum;
            }

            public void setChatUserNum(String chatUserNum) {
                this.chatUserNum = chatUserNum;
            }

            public String getHos_name() {
                return hos_name;
            }

            public void setHos_name(String hos_name) {
                this.hos_name = hos_name;
            }
        }
    }
}
