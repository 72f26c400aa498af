/*
 * Holds two lists of IdName pairs, city and tag; each list stays null until it is set, and the
 * getters return the held list, not a copy.
 */
package com.module.other.module.bean;

import java.util.List;

public class CityPartData {

    private List<IdName> city;
    private List<IdName> tag;

    public List<IdName> getCity() {
        return city;
    }

    public void setCity(List<IdName> city) {
        this.city = city;
    }

    public List<IdName> getTag() {
        return tag;
    }

    public void setTag(List<IdName> tag) {
        this.tag = tag;
    }
}
