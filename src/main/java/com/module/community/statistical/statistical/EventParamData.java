/*
 * Carries the four strings of one statistics event. The shorter constructors chain to the
 * four-argument one and fill each omitted field with an empty string, not null.
 */
package com.module.community.statistical.statistical;

/**
 * 一个统计事件：事件名、位置、其他（一般是对象 id）、页面类型
 */
public class EventParamData {
    private String event_name;
    private String event_pos;
    private String event_others;
    private String type;

    public EventParamData(String event_name) {
        this(event_name, "", "", "");
    }

    public EventParamData(String event_name, String event_pos) {
        this(event_name, event_pos, "", "");
    }

    public EventParamData(String event_name, String event_pos, String event_others) {
        this(event_name, event_pos, event_others, "");
    }

    public EventParamData(String event_name, String event_pos, String event_others, String type) {
        this.event_name = event_name;
        this.event_pos = event_pos;
        this.event_others = event_others;
        this.type = type;
    }

    /**
     * The getters are package-private, so only classes in this package, such as YmStatistics, can
     * read these fields.
     */
    String getEvent_name() {
        return event_name;
    }

    String getEvent_pos() {
        return event_pos;
    }

    String getEvent_others() {
        return event_others;
    }

    String getType() {
        return type;
    }
}
