/*
 * Empty outer class that only nests DataBean, whose tao list holds TaoBean rows of five strings:
 * _id, title, img, hos_name and price_discount. Both nested classes are static, so they can be
 * created without a VideoPlay instance, and no member assigns their fields.
 */
package com.module.my.model.bean;

import java.util.List;

public class VideoPlay {

    public static class DataBean {

        private List<TaoBean> tao;

        public List<TaoBean> getTao() {
            return tao;
        }

        public static class TaoBean {

            private String hos_name;
            private String img;
            private String price_discount;
            private String _id;
            private String title;

            public String getHos_name() {
                return hos_name;
            }

            public String getImg() {
                return img;
            }

            public String getPrice_discount() {
                return price_discount;
            }

            public String get_id() {
                return _id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
