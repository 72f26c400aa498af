/*
 * Collects seventeen string fields that are read through getters only. The class has no setters,
 * so instances are filled through the nested ChatParmarsBuilder, which can write the private
 * fields because it is nested in the same class. Each builder setter stores one value and returns
 * the builder, so calls can be chained in any order, and any field left unset stays null. build()
 * gives back the single instance the builder created, not a copy.
 */
package com.module.commonview.module.bean;

public class ChatParmarsData {

    /**
     * Null until a builder setter writes it; the same holds for every field below.
     */
    private String directId;
    private String objId;
    private String objType;
    private String title;
    private String price;
    private String img;
    private String memberPrice;
    private String url;
    private String ymClass;
    private String ymId;
    private String skuId;
    private String zt_title;
    private String zt_id;
    private String group_id;
    private String classid;
    private String content;
    /**
     * Like the rest, stored exactly as passed to the builder, with no trimming or validation.
     */
    private String quick_reply;

    public String getDirectId() {
        return directId;
    }

    public String getObjId() {
        return objId;
    }

    public String getObjType() {
        return objType;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getImg() {
        return img;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public String getUrl() {
        return url;
    }

    public String getYmClass() {
        return ymClass;
    }

    public String getYmId() {
        return ymId;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getZt_title() {
        return zt_title;
    }

    public String getZt_id() {
        return zt_id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getClassid() {
        return classid;
    }

    public String getContent() {
        return content;
    }

    public String getQuick_reply() {
        return quick_reply;
    }

    /**
     * Fills a ChatParmarsData field by field; build() hands it over.
     */
    public static class ChatParmarsBuilder {
        /**
         * Created once per builder; every setter writes into this same object.
         */
        private final ChatParmarsData data = new ChatParmarsData();

        /**
         * Returns this builder so calls can chain; calling it twice keeps only the last value.
         */
        public ChatParmarsBuilder setDirectId(String directId) {
            data.directId = directId;
            return this;
        }

        public ChatParmarsBuilder setObjId(String objId) {
            data.objId = objId;
            return this;
        }

        public ChatParmarsBuilder setObjType(String objType) {
            data.objType = objType;
            return this;
        }

        public ChatParmarsBuilder setTitle(String title) {
            data.title = title;
            return this;
        }

        public ChatParmarsBuilder setPrice(String price) {
            data.price = price;
            return this;
        }

        public ChatParmarsBuilder setImg(String img) {
            data.img = img;
            return this;
        }

        public ChatParmarsBuilder setMemberPrice(String memberPrice) {
            data.memberPrice = memberPrice;
            return this;
        }

        public ChatParmarsBuilder setUrl(String url) {
            data.url = url;
            return this;
        }

        public ChatParmarsBuilder setYmClass(String ymClass) {
            data.ymClass = ymClass;
            return this;
        }

        public ChatParmarsBuilder setYmId(String ymId) {
            data.ymId = ymId;
            return this;
        }

        public ChatParmarsBuilder setSkuId(String skuId) {
            data.skuId = skuId;
            return this;
        }

        public ChatParmarsBuilder setZt_title(String zt_title) {
            data.zt_title = zt_title;
            return this;
        }

        public ChatParmarsBuilder setZt_id(String zt_id) {
            data.zt_id = zt_id;
            return this;
        }

        public ChatParmarsBuilder setGroup_id(String group_id) {
            data.group_id = group_id;
            return this;
        }

        public ChatParmarsBuilder setClassid(String classid) {
            data.classid = classid;
            return this;
        }

        public ChatParmarsBuilder setContent(String content) {
            data.content = content;
            return this;
        }

        public ChatParmarsBuilder setQuick_reply(String quick_reply) {
            data.quick_reply = quick_reply;
            return this;
        }

        /**
         * Returns the same object on every call. Setters used after build() still change an
         * instance already returned, and two build() calls give one shared object, so use a new
         * builder for each separate instance.
         */
        public ChatParmarsData build() {
            return data;
        }
    }
}
