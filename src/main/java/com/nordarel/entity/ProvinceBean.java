/*
 * Picker row built once through its constructor; it has no setters, so its values cannot change
 * after construction.
 */
package com.nordarel.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * One picker row: the pickers show getPickerViewText(), which is the name.
 */
public class ProvinceBean implements IPickerViewData {

    private long id;
    private String name;
    private String description;
    private String others;

    /**
     * Stores all four arguments as given, with no null checks, so a null name makes
     * getPickerViewText() return null.
     */
    public ProvinceBean(long id, String name, String description, String others) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.others = others;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
