/*
 * Read-only holder of expired-coupon data: a coupon list, a description, a URL and a map of event
 * parameters. All are filled reflectively, since nothing in the class sets them.
 */
package com.module.my.model.bean;

import java.util.HashMap;
import java.util.List;

public class DiscountExpiredInfo {

    private List<ExpiredCoupon> coupons;
    private String desc;
    private HashMap<String, String> event_params_show;
    private String url;

    public List<ExpiredCoupon> getCoupons() {
        return coupons;
    }

    public String getDesc() {
        return desc;
    }

    public HashMap<String, String> getEvent_params_show() {
        return event_params_show;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Static nested, so it is built without an outer instance; money and end_time are strings that
     * callers parse before use.
     */
    public static class ExpiredCoupon {

        private String desc;
        private String end_time;
        private String money;
        private String url;

        public String getDesc() {
            return desc;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getMoney() {
            return money;
        }

        public String getUrl() {
            return url;
        }
    }
}
