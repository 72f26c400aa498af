/*
 * One tab of StartTabbar: an int index, a title, a url, and four image strings covering the
 * selected and unselected states in _2x and _3x variants. Each field has a plain getter and setter
 * with no checks.
 */
package com.nordarel.entity;

public class StartTabbarTab {

    /**
     * A primitive int, so an unset index reads as 0 and cannot be told apart from a real index of
     * 0.
     */
    private int index;
    private String title;
    /**
     * The four image fields form a grid of state (selected or unselected) by variant (_2x or _3x),
     * so choosing one image takes both choices.
     */
    private String unselected_img_2x;
    private String selected_img_2x;
    private String unselected_img_3x;
    private String selected_img_3x;
    private String url;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUnselected_img_2x() {
        return unselected_img_2x;
    }

    public void setUnselected_img_2x(String unselected_img_2x) {
        this.unselected_img_2x = unselected_img_2x;
    }

    public String getSelected_img_2x() {
        return selected_img_2x;
    }

    public void setSelected_img_2x(String selected_img_2x) {
        this.selected_img_2x = selected_img_2x;
    }

    public String getUnselected_img_3x() {
        return unselected_img_3x;
    }

    public void setUnselected_img_3x(String unselected_img_3x) {
        this.unselected_img_3x = unselected_img_3x;
    }

    public String getSelected_img_3x() {
        return selected_img_3x;
    }

    public void setSelected_img_3x(String selected_img_3x) {
        this.selected_img_3x = selected_img_3x;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
