/*
 * Mutable entry: icon is an int starting at 0, while name, num and isSign are strings starting at
 * null. Setters store values without checks.
 */
package com.module.my.model.bean;

public class MyIconBean {

    private int icon;
    private String isSign;
    private String name;
    private String num;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getIsSign() {
        return isSign;
    }

    public void setIsSign(String isSign) {
        this.isSign = isSign;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    /**
     * num is kept as a string, so callers parse it before any arithmetic.
     */
    public void setNum(String num) {
        this.num = num;
    }
}
