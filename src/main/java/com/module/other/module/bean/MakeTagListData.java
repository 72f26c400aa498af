/*
 * Middle level of the tag tree: an item with id, img, name and level strings, an event_params map
 * from strings to strings, and its own list of MakeTagListListData children. Each field is a plain
 * getter and setter pair without checks.
 */
package com.module.other.module.bean;

import java.util.HashMap;
import java.util.List;

public class MakeTagListData {

    private String id;
    private String img;
    private String name;
    private String level;
    /**
     * Declared as HashMap, not Map, so setEvent_params needs that concrete type; the getter
     * returns the held map itself, not a copy.
     */
    private HashMap<String, String> event_params;
    private List<MakeTagListListData> list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public HashMap<String, String> getEvent_params() {
        return event_params;
    }

    public void setEvent_params(HashMap<String, String> event_params) {
        this.event_params = event_params;
    }

    public List<MakeTagListListData> getList() {
        return list;
    }

    public void setList(List<MakeTagListListData> list) {
        this.list = list;
    }
}
