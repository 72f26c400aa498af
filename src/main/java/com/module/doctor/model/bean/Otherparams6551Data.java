/*
 * Plain holder for a tao id and a diary id as strings; the fields are public, so callers can skip
 * the getters and setters.
 */
package com.module.doctor.model.bean;

public class Otherparams6551Data {

    public String tao_id;
    public String diary_id;

    public String getTao_id() {
        return tao_id;
    }

    public void setTao_id(String tao_id) {
        this.tao_id = tao_id;
    }

    public String getDiary_id() {
        return diary_id;
    }

    public void setDiary_id(String diary_id) {
        this.diary_id = diary_id;
    }
}
