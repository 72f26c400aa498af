/*
 * Holds one poster entry as plain strings, including an image, a height, colour values, a
 * description, a flag id and a link. color_value and colour_value are separate fields with their
 * own accessors, so a value set through one is not seen through the other. height is a String, so
 * callers must parse it before using it as a size. Unset fields read as null.
 */
package com.nordarel.entity;

public class TaoPsoter {

    private String metro_type;
    private String photo;
    private String height;
    private String color_value;
    private String colour_value;
    private String description;
    private String flag_id;
    private String to_link;

    public String getMetro_type() {
        return metro_type;
    }

    public void setMetro_type(String metro_type) {
        this.metro_type = metro_type;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getColor_value() {
        return color_value;
    }

    public void setColor_value(String color_value) {
        this.color_value = color_value;
    }

    public String getColour_value() {
        return colour_value;
    }

    public void setColour_value(String colour_value) {
        this.colour_value = colour_value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFlag_id() {
        return flag_id;
    }

    public void setFlag_id(String flag_id) {
        this.flag_id = flag_id;
    }

    public String getTo_link() {
        return to_link;
    }

    public void setTo_link(String to_link) {
        this.to_link = to_link;
    }
}
