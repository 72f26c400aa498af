/*
 * Mutable holder of one city name, set and read through its accessors.
 */
package com.module.doctor.model.bean;

public class RecentVisitCityData {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
