/*
 * Describes a tab bar as a list of StartTabbarTab entries, one StartTabbarBgimage, and selected
 * and unselected colours stored as strings. The getters return the stored objects, not copies.
 */
package com.nordarel.entity;

import java.util.List;

public class StartTabbar {

    /**
     * Null until set; an empty list and null are separate states that callers may need to handle
     * differently.
     */
    private List<StartTabbarTab> tab;
    private StartTabbarBgimage bgimage;
    private String unselected_color;
    private String selected_color;

    public List<StartTabbarTab> getTab() {
        return tab;
    }

    public void setTab(List<StartTabbarTab> tab) {
        this.tab = tab;
    }

    public StartTabbarBgimage getBgimage() {
        return bgimage;
    }

    public void setBgimage(StartTabbarBgimage bgimage) {
        this.bgimage = bgimage;
    }

    public String getUnselected_color() {
        return unselected_color;
    }

    public void setUnselected_color(String unselected_color) {
        this.unselected_color = unselected_color;
    }

    public String getSelected_color() {
        return selected_color;
    }

    public void setSelected_color(String selected_color) {
        this.selected_color = selected_color;
    }
}
