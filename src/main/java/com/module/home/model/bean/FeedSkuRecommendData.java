/*
 * Holds an id, URL, image, title and discounted price for one item; price_discount is a String, so
 * any arithmetic on it needs parsing first.
 */
package com.module.home.model.bean;

public class FeedSkuRecommendData {

    private String id;
    private String url;
    private String img;
    private String title;
    private String price_discount;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice_discount() {
        return price_discount;
    }
}
