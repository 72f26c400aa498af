/*
 * Bundles a YuDingData object, five strings and a HashMap of strings so they can be handed on as
 * one object. Every field starts as null, and the getters and setters store and return references
 * without copying.
 */
package com.module.commonview.module.bean;

import java.util.HashMap;

public class TaoDetailShowPopupData {

    private YuDingData ydData;
    private String source;
    private String objid;
    private String type;
    private String groupId;
    private String is_fanxian;
    /**
     * Read with getmMap and written with setMMap. The two accessor names differ in the case of the
     * first m.
     */
    private HashMap<String, String> mMap;

    public YuDingData getYdData() {
        return ydData;
    }

    public void setYdData(YuDingData ydData) {
        this.ydData = ydData;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getObjid() {
        return objid;
    }

    public void setObjid(String objid) {
        this.objid = objid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getIs_fanxian() {
        return is_fanxian;
    }

    public void setIs_fanxian(String is_fanxian) {
        this.is_fanxian = is_fanxian;
    }

    public HashMap<String, String> getmMap() {
        return mMap;
    }

    public void setMMap(HashMap<String, String> mMap) {
        this.mMap = mMap;
    }
}
