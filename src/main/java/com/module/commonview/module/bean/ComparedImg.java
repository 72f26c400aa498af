/*
 * Holds a list of PicBean items and an after_day string; the list is stored and returned by
 * reference, and both start null.
 */
package com.module.commonview.module.bean;

import java.util.List;

public class ComparedImg {

    private List<PicBean> pic;
    private String after_day;

    public List<PicBean> getPic() {
        return pic;
    }

    public void setPic(List<PicBean> pic) {
        this.pic = pic;
    }

    public String getAfter_day() {
        return after_day;
    }

    public void setAfter_day(String after_day) {
        this.after_day = after_day;
    }
}
