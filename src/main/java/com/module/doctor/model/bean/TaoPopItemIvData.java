/*
 * Holds the image, name and _id of one list entry. The name and _id can be set, while img has only
 * a getter; MyAdapter7 shows the name and loads img.
 */
package com.module.doctor.model.bean;

public class TaoPopItemIvData {

    private String img;
    private String name;
    private String _id;

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
