/*
 * Pairs a menu_img string with a show_content string. It repeats QuickQuestion's field and adds
 * the image field; both are null until set.
 */
package com.module.commonview.module.bean;

public class QuickReplyTop {

    private String menu_img;
    private String show_content;

    public String getMenu_img() {
        return menu_img;
    }

    public void setMenu_img(String menu_img) {
        this.menu_img = menu_img;
    }

    public String getShow_content() {
        return show_content;
    }

    public void setShow_content(String show_content) {
        this.show_content = show_content;
    }
}
