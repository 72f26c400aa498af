/*
 * Holds an id, two string flags and two int positions as plain properties with no checks.
 */
package com.module.commonview.module.bean;

public class DiariesReportLikeData {

    private String flag;
    /**
     * is_reply is a String rather than a boolean, so callers compare its text; the class gives it
     * no meaning.
     */
    private String is_reply;
    private int pos;
    private String id;
    /**
     * Like pos, this defaults to 0 when unset.
     */
    private int posPos;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getIs_reply() {
        return is_reply;
    }

    public void setIs_reply(String is_reply) {
        this.is_reply = is_reply;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPosPos() {
        return posPos;
    }

    public void setPosPos(int posPos) {
        this.posPos = posPos;
    }
}
