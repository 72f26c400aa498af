/*
 * Pairs a list of tao_id strings with an int time in a mutable holder; the constructor and setter
 * keep the caller's list reference, not a copy.
 */
package com.module.commonview.module.bean;

import java.util.List;

public class SkuShowBubble {
    private List<String> tao_id;
    private int time;

    public SkuShowBubble(List<String> tao_id, int time) {
        this.tao_id = tao_id;
        this.time = time;
    }

    public List<String> getTao_id() {
        return tao_id;
    }

    public void setTao_id(List<String> tao_id) {
        this.tao_id = tao_id;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

}
