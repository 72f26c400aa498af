/*
 * Plain holder for one tab's label, its two text colours and its two icon values, filled by
 * setters and read back unchanged by getters.
 */
package com.module.commonview.view;

/**
 * One bottom tab as MainTableButtonView hands it to CustomTabView: title, colours and icon addresses.
 */
public class TabViewBean {

    private String text;
    /**
     * Both colour fields stay 0 unless their setters are called.
     */
    private int normalColor;
    private int selectColor;
    /**
     * Despite the ResId in their names, both icon fields are Strings, not Android resource ids.
     */
    private String iconNormalResId;
    private String iconPressedResId;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public int getSelectColor() {
        return selectColor;
    }

    public void setSelectColor(int selectColor) {
        this.selectColor = selectColor;
    }

    public String getIconNormalResId() {
        return iconNormalResId;
    }

    public void setIconNormalResId(String iconNormalResId) {
        this.iconNormalResId = iconNormalResId;
    }

    public String getIconPressedResId() {
        return iconPressedResId;
    }

    public void setIconPressedResId(String iconPressedResId) {
        this.iconPressedResId = iconPressedResId;
    }
}
