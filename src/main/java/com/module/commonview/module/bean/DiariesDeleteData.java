/*
 * Holds an id, a reply string, an int selector, two int positions and two booleans as plain
 * properties with no checks or logic of their own. The ints default to 0 and the booleans to false
 * until a setter runs.
 */
package com.module.commonview.module.bean;

public class DiariesDeleteData {

    private String id;
    private String replystr;
    /**
     * The class gives this int no range and no meaning, so any value a caller sets is stored as
     * is.
     */
    private int commentsOrReply;
    private int pos;
    /**
     * A second position kept next to pos. Both default to 0, so an unset value cannot be told
     * apart from position 0.
     */
    private int posPos;
    private boolean zhuTie;
    private boolean diaries;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReplystr() {
        return replystr;
    }

    public void setReplystr(String replystr) {
        this.replystr = replystr;
    }

    public int getCommentsOrReply() {
        return commentsOrReply;
    }

    public void setCommentsOrReply(int commentsOrReply) {
        this.commentsOrReply = commentsOrReply;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public int getPosPos() {
        return posPos;
    }

    public void setPosPos(int posPos) {
        this.posPos = posPos;
    }

    public boolean isZhuTie() {
        return zhuTie;
    }

    public void setZhuTie(boolean zhuTie) {
        this.zhuTie = zhuTie;
    }

    public boolean isDiaries() {
        return diaries;
    }

    public void setDiaries(boolean diaries) {
        this.diaries = diaries;
    }
}
