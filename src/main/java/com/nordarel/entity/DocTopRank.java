/*
 * Pairs an int level, which reads 0 when never set, with a desc string; unlike HospitalTop, whose
 * level is a String, the level here is numeric.
 */
package com.nordarel.entity;

public class DocTopRank {

    private int level;
    private String desc;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
