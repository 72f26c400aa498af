/*
 * Holds one week's schedule entry: a week number, an is_get int flag and two string date fields.
 * Each is exposed through plain getters and setters with no conversion.
 */
package com.module.my.model.bean;

public class ScheduleBean {

    /**
     * An int, so it reads as 0 until it is set.
     */
    private int week;
    /**
     * Also an int, so it defaults to 0 when the server value was never assigned.
     */
    private int is_get;
    private String week_datetime;
    private String this_week;

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public int getIs_get() {
        return is_get;
    }

    public void setIs_get(int is_get) {
        this.is_get = is_get;
    }

    public String getWeek_datetime() {
        return week_datetime;
    }

    public void setWeek_datetime(String week_datetime) {
        this.week_datetime = week_datetime;
    }

    public String getThis_week() {
        return this_week;
    }

    public void setThis_week(String this_week) {
        this.this_week = this_week;
    }
}
