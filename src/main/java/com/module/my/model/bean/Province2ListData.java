/*
 * Read-only entry with a name, an _id and a list of City2List items; nothing in the class assigns
 * them.
 */
package com.module.my.model.bean;

import java.util.List;

public class Province2ListData {

    private List<City2List> list;
    private String name;
    private String _id;

    public List<City2List> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public String get_id() {
        return _id;
    }
}
