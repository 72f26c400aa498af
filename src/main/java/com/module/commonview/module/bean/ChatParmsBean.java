/*
 * Holds two int codes, four strings and a nested GuijiBean with five strings for image, prices,
 * title and URL. It is a plain holder with getters and setters and, unlike ChatDataGuiJi, is not
 * Parcelable.
 */
package com.module.commonview.module.bean;

public class ChatParmsBean {

    /**
     * An int, so it defaults to 0 when never set, and that cannot be told apart from an explicit
     * 0.
     */
    private int ymaq_class;
    private String ymaq_id;
    /**
     * Has the same int default as ymaq_class; ChatDataBean holds a field of this name as a string
     * instead.
     */
    private int obj_type;
    private String obj_id;
    private String zt_title;
    private String zt_id;
    /**
     * Null until set, so readers must check it before using its getters.
     */
    private GuijiBean guiji;

    public int getYmaq_class() {
        return ymaq_class;
    }

    public void setYmaq_class(int ymaq_class) {
        this.ymaq_class = ymaq_class;
    }

    public String getYmaq_id() {
        return ymaq_id;
    }

    public void setYmaq_id(String ymaq_id) {
        this.ymaq_id = ymaq_id;
    }

    public int getObj_type() {
        return obj_type;
    }

    public void setObj_type(int obj_type) {
        this.obj_type = obj_type;
    }

    public String getObj_id() {
        return obj_id;
    }

    public void setObj_id(String obj_id) {
        this.obj_id = obj_id;
    }

    public String getZt_title() {
        return zt_title;
    }

    public void setZt_title(String zt_title) {
        this.zt_title = zt_title;
    }

    public String getZt_id() {
        return zt_id;
    }

    public void setZt_id(String zt_id) {
        this.zt_id = zt_id;
    }

    public GuijiBean getGuiji() {
        return guiji;
    }

    public void setGuiji(GuijiBean guiji) {
        this.guiji = guiji;
    }

    /**
     * Has the same five fields as ChatDataGuiJi but is a separate, non-Parcelable type, so values
     * must be copied across by hand.
     */
    public static class GuijiBean {

        private String image;
        private String member_price;
        private String price;
        private String title;
        private String url;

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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
