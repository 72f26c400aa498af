/*
 * Holds one radio choice as a name, an id, a share count string and a selected flag, each a plain
 * property with no checks.
 */
package com.module.commonview.module.bean;

public class DiaryRadioBean {

    private String radio_name;
    private String share_num;
    /**
     * Defaults to false; setting it changes only this object, not any other choice.
     */
    private boolean selected;
    private String radio_id;

    public String getRadio_name() {
        return radio_name;
    }

    public void setRadio_name(String radio_name) {
        this.radio_name = radio_name;
    }

    public String getShare_num() {
        return share_num;
    }

    public void setShare_num(String share_num) {
        this.share_num = share_num;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getRadio_id() {
        return radio_id;
    }

    public void setRadio_id(String radio_id) {
        this.radio_id = radio_id;
    }
}
