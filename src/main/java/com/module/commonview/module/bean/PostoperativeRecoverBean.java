/*
 * Holds two independent lists. The first is data, a list of DataBean records; each has a title,
 * ids, a surgeryafterdays value and its own list of PicBean media items. The second is taoData, a
 * flat list of TaoDataBean item summaries with prices and hospital and doctor ids. The outer class
 * only exposes the two lists. Every value except the is_cover flag is a string, so numeric use
 * needs parsing by the caller. Fields hold null, or false for the flag, until set.
 */
package com.module.commonview.module.bean;

import java.util.List;

public class PostoperativeRecoverBean {

    /**
     * Null until setData is called, so code that iterates it needs a null check.
     */
    private List<DataBean> data;
    /**
     * Nothing here links an entry in taoData to an entry in data, either by index or by id.
     */
    private List<TaoDataBean> taoData;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<TaoDataBean> getTaoData() {
        return taoData;
    }

    public void setTaoData(List<TaoDataBean> taoData) {
        this.taoData = taoData;
    }

    /**
     * One entry of data. It owns its pic list, and the rest of its fields are kept as raw strings.
     */
    public static class DataBean {

        private List<PicBean> pic;
        private String title;
        private String user_id;
        /**
         * Stored as a String, so any arithmetic or comparison needs parsing first.
         * Integer.parseInt throws NumberFormatException on null, on an empty string or on
         * non-numeric text.
         */
        private String surgeryafterdays;
        private String id;

        public List<PicBean> getPic() {
            return pic;
        }

        public void setPic(List<PicBean> pic) {
            this.pic = pic;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getSurgeryafterdays() {
            return surgeryafterdays;
        }

        public void setSurgeryafterdays(String surgeryafterdays) {
            this.surgeryafterdays = surgeryafterdays;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * One media item of a DataBean. Its nine fields are the same as UploadBean's without name
         * and myself, so values can be copied field by field between the two.
         */
        public static class PicBean {

            private String img;
            /**
             * Width and height are strings, so they must be converted before size or ratio math.
             * For example, "640" and "480" give 640f / 480f ≈ 1.333 only after parsing.
             */
            private String width;
            private String height;
            private String images;
            private String weight;
            private String pic_id;
            /**
             * is_video is a string while is_cover next to it is a primitive boolean. is_video has
             * to be tested by comparing its text, while is_cover is tested directly.
             */
            private String is_video;
            /**
             * Primitive boolean, so it reads false until set and can never be null.
             */
            private boolean is_cover;
            private String video_url;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getWidth() {
                return width;
            }

            public void setWidth(String width) {
                this.width = width;
            }

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public String getImages() {
                return images;
            }

            public void setImages(String images) {
                this.images = images;
            }

            public String getWeight() {
                return weight;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            public String getPic_id() {
                return pic_id;
            }

            public void setPic_id(String pic_id) {
                this.pic_id = pic_id;
            }

            public String getIs_video() {
                return is_video;
            }

            public void setIs_video(String is_video) {
                this.is_video = is_video;
            }

            public boolean isIs_cover() {
                return is_cover;
            }

            public void setIs_cover(boolean is_cover) {
                this.is_cover = is_cover;
            }

            public String getVideo_url() {
                return video_url;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }
        }
    }

    /**
     * Flat record for one item in taoData. Four of its fields, id, list_cover_image, title and
     * price_discount, match those of TaoInfo. It adds member_price, is_rongyun, hos_userid,
     * hospital_id and doc_id.
     */
    public static class TaoDataBean {

        private String id;
        private String list_cover_image;
        private String title;
        /**
         * Both prices are kept as strings. They are null when unset and must be parsed before
         * comparing or summing.
         */
        private String price_discount;
        private String member_price;
        private String is_rongyun;
        private String hos_userid;
        private String hospital_id;
        private String doc_id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getList_cover_image() {
            return list_cover_image;
        }

        public void setList_cover_image(String list_cover_image) {
            this.list_cover_image = list_cover_image;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPrice_discount() {
            return price_discount;
        }

        public void setPrice_discount(String price_discount) {
            this.price_discount = price_discount;
        }

        public String getMember_price() {
            return member_price;
        }

        public void setMember_price(String member_price) {
            this.member_price = member_price;
        }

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

        public String getHospital_id() {
            return hospital_id;
        }

        public void setHospital_id(String hospital_id) {
            this.hospital_id = hospital_id;
        }

        public String getDoc_id() {
            return doc_id;
        }

        public void setDoc_id(String doc_id) {
            this.doc_id = doc_id;
        }
    }
}
