/*
 * The outer class has no members of its own. All data sits in the static nested DataBean, which
 * can be created without an outer instance.
 */
package com.nordarel.entity;

public class ShouKuan {

    public static class DataBean {

        /**
         * Three independent strings, each null until its setter runs.
         */
        private String alipay;
        private String real_name;
        private String card_id;

        public String getAlipay() {
            return alipay;
        }

        public void setAlipay(String alipay) {
            this.alipay = alipay;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getCard_id() {
            return card_id;
        }

        public void setCard_id(String card_id) {
            this.card_id = card_id;
        }
    }
}
