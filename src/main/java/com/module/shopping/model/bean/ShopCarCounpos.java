/*
 * Read-only holder of money, use_text, is_get, use_url and receive_url strings.
 */
package com.module.shopping.model.bean;

public class ShopCarCounpos {

    private String money;
    private String use_text;
    /**
     * This flag is kept as a string, so it is compared as text and is null when unset.
     */
    private String is_get;
    private String use_url;
    private String receive_url;

    public String getMoney() {
        return money;
    }

    public String getUse_text() {
        return use_text;
    }

    public String getIs_get() {
        return is_get;
    }

    public String getUse_url() {
        return use_url;
    }

    public String getReceive_url() {
        return receive_url;
    }
}
