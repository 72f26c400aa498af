/*
 * Read-only pair of strings; showStatus is text, not a boolean, so callers compare its value as a
 * string.
 */
package com.module.my.model.bean;

public class CouponsStatusData {

    private String alertWebUrl;
    private String showStatus;

    public String getAlertWebUrl() {
        return alertWebUrl;
    }

    public String getShowStatus() {
        return showStatus;
    }
}
