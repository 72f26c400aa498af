/*
 * Plain mutable holder of six strings, each with its own getter and setter and none validated;
 * every field stays null until its setter runs, and each getter returns the stored value
 * unchanged.
 */
package com.nordarel.entity;

public class ProjectHot {

    /**
     * oneid/onetitle and twoid/twotitle form two id-title pairs, kept beside the unprefixed _id
     * and title.
     */
    private String oneid;
    private String onetitle;
    private String twoid;
    private String twotitle;
    private String _id;
    private String title;

    public String getOneid() {
        return oneid;
    }

    public void setOneid(String oneid) {
        this.oneid = oneid;
    }

    public String getOnetitle() {
        return onetitle;
    }

    public void setOnetitle(String onetitle) {
        this.onetitle = onetitle;
    }

    public String getTwoid() {
        return twoid;
    }

    public void setTwoid(String twoid) {
        this.twoid = twoid;
    }

    public String getTwotitle() {
        return twotitle;
    }

    public void setTwotitle(String twotitle) {
        this.twotitle = twotitle;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
