/*
 * Holds one is_following string with a getter and setter; the value is null until set.
 */
package com.module.commonview.module.bean;

public class FocusAndCancelData {

    private String is_following;

    public String getIs_following() {
        return is_following;
    }

    public void setIs_following(String is_following) {
        this.is_following = is_following;
    }
}
