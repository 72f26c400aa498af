/*
 * List entry of sixteen string fields. Fourteen have a getter and a setter; before_max_day and
 * is_fanxian have getters only, so after loading they can be changed only reflectively. Every
 * field starts as null, and setters store their argument without checks.
 */
package com.module.my.model.bean;

public class NoteBookListData {

    private String before_max_day;
    private String doc_id;
    private String docname;
    private String hos_id;
    private String hosname;
    private String img;
    /**
     * is_fanxian and is_new are string flags, not booleans; readers compare their text.
     */
    private String is_fanxian;
    private String is_new;
    /**
     * page and price are strings, so any arithmetic needs parsing first, and parsing an empty or
     * non-numeric value with Integer.parseInt throws NumberFormatException.
     */
    private String page;
    private String price;
    private String server_id;
    private String sharetime;
    private String subtitle;
    private String t_id;
    private String title;
    /**
     * _id, t_id, doc_id, hos_id and server_id are separate strings; nothing here ties them
     * together or checks that they are set.
     */
    private String _id;

    public String getBefore_max_day() {
        return before_max_day;
    }

    public String getDoc_id() {
        return doc_id;
    }

    public void setDoc_id(String doc_id) {
        this.doc_id = doc_id;
    }

    public String getDocname() {
        return docname;
    }

    public void setDocname(String docname) {
        this.docname = docname;
    }

    public String getHos_id() {
        return hos_id;
    }

    public void setHos_id(String hos_id) {
        this.hos_id = hos_id;
    }

    public String getHosname() {
        return hosname;
    }

    public void setHosname(String hosname) {
        this.hosname = hosname;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getIs_fanxian() {
        return is_fanxian;
    }

    public String getIs_new() {
        return is_new;
    }

    public void setIs_new(String is_new) {
        this.is_new = is_new;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getServer_id() {
        return server_id;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
    }

    public String getSharetime() {
        return sharetime;
    }

    public void setSharetime(String sharetime) {
        this.sharetime = sharetime;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getT_id() {
        return t_id;
    }

    public void setT_id(String t_id) {
        this.t_id = t_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String get_id() {
        return _id;
    }

    /**
     * Replaces _id with the given value, null included.
     */
    public void set_id(String _id) {
        this._id = _id;
    }
}
