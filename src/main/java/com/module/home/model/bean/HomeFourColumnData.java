/*
 * Pairs two HomeActivityData entries as a left and a right slot, each settable and readable
 * independently; an unset slot returns null.
 */
package com.module.home.model.bean;

public class HomeFourColumnData {

    private HomeActivityData leftData;
    private HomeActivityData rightData;

    public HomeActivityData getLeftData() {
        return leftData;
    }

    public void setLeftData(HomeActivityData leftData) {
        this.leftData = leftData;
    }

    public HomeActivityData getRightData() {
        return rightData;
    }

    public void setRightData(HomeActivityData rightData) {
        this.rightData = rightData;
    }
}
