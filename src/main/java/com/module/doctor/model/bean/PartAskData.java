/*
 * Holds an id, a name and a list of PartAskDataList children, each with only its own id and name,
 * forming a two-level grouping of named entries.
 */
package com.module.doctor.model.bean;

import java.util.List;

public class PartAskData {

    private String _id;
    private String name;
    private List<PartAskDataList> list;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<PartAskDataList> getList() {
        return list;
    }

    public void setList(List<PartAskDataList> list) {
        this.list = list;
    }
}
