/*
 * Holds five strings for a prepay step: prepay_id, sign, noncestr, timestamp and order_id.
 */
package com.nordarel.entity;

public class PrePayIdData {

    private String prepay_id;
    /**
     * sign is kept exactly as given; the class neither builds it nor checks it against the other
     * fields.
     */
    private String sign;
    private String noncestr;
    /**
     * timestamp is text, not a number, so it passes on unchanged, with no parsing.
     */
    private String timestamp;
    private String order_id;

    public String getPrepay_id() {
        return prepay_id;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
