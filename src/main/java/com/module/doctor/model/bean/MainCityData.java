/*
 * Read-only city entry made of a name and an _id string, with no setters.
 */
package com.module.doctor.model.bean;

public class MainCityData {

    private String name;
    private String _id;

    public String getName() {
        return name;
    }

    public String get_id() {
        return _id;
    }
}
