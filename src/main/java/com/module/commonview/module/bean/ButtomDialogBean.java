/*
 * Pairs a ButtomDialogEnum value with an int image and a title string. The constructor sets all
 * three at once, and the setters let each be replaced later.
 */
package com.module.commonview.module.bean;

public class ButtomDialogBean {

    private ButtomDialogEnum buttomDialogEnum;
    /**
     * A plain int with no range check; zero or any other value is kept as given.
     */
    private int image;
    private String title;

    public ButtomDialogBean(ButtomDialogEnum buttomDialogEnum, int image, String title) {
        this.buttomDialogEnum = buttomDialogEnum;
        this.image = image;
        this.title = title;
    }

    public ButtomDialogEnum getButtomDialogEnum() {
        return buttomDialogEnum;
    }

    public void setButtomDialogEnum(ButtomDialogEnum buttomDialogEnum) {
        this.buttomDialogEnum = buttomDialogEnum;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
