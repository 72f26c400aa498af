/*
 * Doctor match result for a SKU: a hit flag kept as text, a message to show and an address to jump
 * to.
 */
package com.module.community.model.bean;

public class TaoMatchVideoDoctorsBean {

    private String is_hit_doctors;
    private String show_message;
    private String jump_url;

    public String getIs_hit_doctors() {
        return is_hit_doctors;
    }

    public String getShow_message() {
        return show_message;
    }

    public String getJump_url() {
        return jump_url;
    }
}
