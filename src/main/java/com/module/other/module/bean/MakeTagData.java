/*
 * A tag group with an id, a name, a selected flag and a list of MakeTagListData, whose items hold
 * lists of MakeTagListListData, giving three levels.
 */
package com.module.other.module.bean;

import java.util.List;

public class MakeTagData {

    private List<MakeTagListData> list;
    private String name;
    private String id;
    /**
     * Starts false, since Java initializes boolean fields that way; only setSelected changes it.
     */
    private boolean selected;

    public List<MakeTagListData> getList() {
        return list;
    }

    public void setList(List<MakeTagListData> list) {
        this.list = list;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
