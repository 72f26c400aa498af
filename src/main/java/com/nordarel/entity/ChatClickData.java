/*
 * Groups the strings for a chat action: is_rongyun, hos_userid, an object type and id, ymaq_class,
 * ymaq_id, event_params and a nested GuijiBean with a title, price, image and member price. It is
 * a plain holder. Each field is null until its setter runs, and nothing checks that the fields
 * agree with one another.
 */
package com.nordarel.entity;

import java.util.HashMap;

public class ChatClickData {

    /**
     * is_rongyun is a String rather than a boolean, so callers compare its text instead of testing
     * a flag.
     */
    private String is_rongyun;
    private String hos_userid;
    /**
     * obj_type and obj_id are separate strings; the class neither validates them nor checks that
     * both are set.
     */
    private String obj_type;
    private String obj_id;
    /**
     * guiji is null until setGuiji runs, so callers reading its title or price must check it
     * first.
     */
    private GuijiBean guiji;
    private String ymaq_class;
    private String ymaq_id;
    private HashMap<String, String> event_params;

    public String getIs_rongyun() {
        return is_rongyun;
    }

    public void setIs_rongyun(String is_rongyun) {
        this.is_rongyun = is_rongyun;
    }

    public String getHos_userid() {
        return hos_userid;
    }

    public void setHos_userid(String hos_userid) {
        this.hos_userid = hos_userid;
    }

    public String getObj_type() {
        return obj_type;
    }

    public void setObj_type(String obj_type) {
        this.obj_type = obj_type;
    }

    public String getObj_id() {
        return obj_id;
    }

    public void setObj_id(String obj_id) {
        this.obj_id = obj_id;
    }

    public GuijiBean getGuiji() {
        return guiji;
    }

    public void setGuiji(GuijiBean guiji) {
        this.guiji = guiji;
    }

    public String getYmaq_class() {
        return ymaq_class;
    }

    public void setYmaq_class(String ymaq_class) {
        this.ymaq_class = ymaq_class;
    }

    public String getYmaq_id() {
        return ymaq_id;
    }

    public void setYmaq_id(String ymaq_id) {
        this.ymaq_id = ymaq_id;
    }

    public HashMap<String, String> getEvent_params() {
        return event_params;
    }

    public void setEvent_params(HashMap<String, String> event_params) {
        this.event_params = event_params;
    }

    /**
     * GuijiBean keeps price and member_price as separate strings with no numeric type, so
     * comparing them needs parsing, and an unset member price stays null.
     */
    public static class GuijiBean {
        private String title;
        private String price;
        private String image;
        private String member_price;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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
    }
}
