/*
 * Holds an id and a name as two plain strings, set either through the two-argument constructor or
 * through the setters.
 */
package com.module.other.module.bean;

public class TaoPopItemData {

    private String _id;
    private String name;

    public TaoPopItemData() {
    }

    public TaoPopItemData(String _id, String name) {
        this._id = _id;
        this.name = name;
    }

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

    @Override
    public String toString() {
        // For _id "7" and name "Eye", this returns TaoPopItemData{_id='7', name='Eye'}, with each
        // value in single quotes.
        return "TaoPopItemData{" +
                "_id='" + _id + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
