/*
 * Read-only holder of one tao item's strings: _id, number, extension_user, postStr, title, img,
 * price_discount and insure_price.
 */
package com.module.shopping.model.bean;

public class MakeSureOrderSkuNumberTao {

    private String _id;
    /**
     * Everything is kept as text, including number and the two price fields, so arithmetic needs
     * parsing first, and parsing a null throws.
     */
    private String number;
    private String extension_user;
    private String postStr;
    private String title;
    private String img;
    private String price_discount;
    private String insure_price;

    public String get_id() {
        return _id;
    }

    public String getNumber() {
        return number;
    }

    public String getExtension_user() {
        return extension_user;
    }

    public String getPostStr() {
        return postStr;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getPrice_discount() {
        return price_discount;
    }

    public String getInsure_price() {
        return insure_price;
    }
}
