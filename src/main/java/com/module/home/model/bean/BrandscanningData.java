/*
 * Holds a jump URL and a title, exposed only through read-only getters.
 */
package com.module.home.model.bean;

public class BrandscanningData {

    private String jump_url;
    private String title;

    public String getJump_url() {
        return jump_url;
    }

    public String getTitle() {
        return title;
    }
}
