/*
 * Read-only holder of a ScheduleBean list, a url string and an int week that is 0 unless filled
 * reflectively.
 */
package com.module.my.model.bean;

import java.util.List;

public class MyRedpacketBean {

    private List<ScheduleBean> schedule;
    private String url;
    private int week;

    public List<ScheduleBean> getSchedule() {
        return schedule;
    }

    public String getUrl() {
        return url;
    }

    public int getWeek() {
        return week;
    }
}
