/*
 * Holds a tao_id with a min and a max, all as strings, and does nothing beyond getting and setting
 * these three fields.
 */
package com.module.community.model.bean;

public class VideoTaoTimeData {

    private String tao_id;
    private String min;
    private String max;

    public String getTao_id() {
        return tao_id;
    }

    public void setTao_id(String tao_id) {
        this.tao_id = tao_id;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }
}
