/*
 * Holds a requirement description and a completion flag, both as strings.
 */
package com.module.commonview.module.bean;

public class CashBackData {

    private String cashback_require_desc;
    /**
     * A string rather than a boolean, so callers decide how to read it; any text or null is stored
     * unchanged.
     */
    private String is_complete;

    public String getCashback_require_desc() {
        return cashback_require_desc;
    }

    public void setCashback_require_desc(String cashback_require_desc) {
        this.cashback_require_desc = cashback_require_desc;
    }

    public String getIs_complete() {
        return is_complete;
    }

    public void setIs_complete(String is_complete) {
        this.is_complete = is_complete;
    }
}
