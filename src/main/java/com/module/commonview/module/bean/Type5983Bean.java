/*
 * Holds seven strings for one object: objId, objType5983, title5983, img5983, url, mYmClass and
 * mYmId. Each has its own getter and setter, and all start as null.
 */
package com.module.commonview.module.bean;

public class Type5983Bean {

    private String objId;
    private String objType5983;
    private String title5983;
    private String img5983;
    private String url;
    /**
     * These values are read through getmYmClass and getmYmId but written through setMYmClass and
     * setMYmId. The getter and setter names differ in the case of the first m.
     */
    private String mYmClass;
    private String mYmId;

    public String getObjId() {
        return objId;
    }

    public void setObjId(String objId) {
        this.objId = objId;
    }

    public String getObjType5983() {
        return objType5983;
    }

    public void setObjType5983(String objType5983) {
        this.objType5983 = objType5983;
    }

    public String getTitle5983() {
        return title5983;
    }

    public void setTitle5983(String title5983) {
        this.title5983 = title5983;
    }

    public String getImg5983() {
        return img5983;
    }

    public void setImg5983(String img5983) {
        this.img5983 = img5983;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getmYmClass() {
        return mYmClass;
    }

    public void setMYmClass(String mYmClass) {
        this.mYmClass = mYmClass;
    }

    public String getmYmId() {
        return mYmId;
    }

    public void setMYmId(String mYmId) {
        this.mYmId = mYmId;
    }
}
