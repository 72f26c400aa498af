package com.nordarel.entity;

/**
 * One picker row: the pickers show getPickerViewText(), which is the name.
 */
public class ProvinceBean {

    private long id;
    private String name;
    private String description;
    private String others;

    public ProvinceBean(long id, String name, String description, String others) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.others = others;
    }

    public String getPickerViewText() {
        return name;
    }
}
