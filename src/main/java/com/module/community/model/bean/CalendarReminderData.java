/*
 * Describes a calendar reminder as four strings: start, end and advance times plus a title. The
 * times are kept as text and not parsed here, and only the three times have setters, so title has
 * a getter only.
 */
package com.module.community.model.bean;

public class CalendarReminderData {

    private String startTime;
    private String endTime;
    private String advanceTime;
    private String title;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getAdvanceTime() {
        return advanceTime;
    }

    public void setAdvanceTime(String advanceTime) {
        this.advanceTime = advanceTime;
    }

    public String getTitle() {
        return title;
    }
}
