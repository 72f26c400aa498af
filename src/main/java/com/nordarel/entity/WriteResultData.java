/*
 * Holds three result strings as plain fields.
 */
package com.nordarel.entity;

public class WriteResultData {

    private String onelogin;
    private String appmurl;
    private String _id;

    public String getOnelogin() {
        return onelogin;
    }

    public void setOnelogin(String onelogin) {
        this.onelogin = onelogin;
    }

    public String getAppmurl() {
        return appmurl;
    }

    public void setAppmurl(String appmurl) {
        this.appmurl = appmurl;
    }

    /**
     * The accessor names keep the leading underscore of _id, giving get_id and set_id.
     */
    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
