/*
 * Read-only record of eight strings: title and desc, tag_id, hos_userid, one flag string, and
 * event_name, event_pos and event_others. Flags and positions stay as text, and no member assigns
 * a field, so each getter returns null until the field is filled from outside.
 */
package com.module.my.model.bean;

public class TypeProblemData {

    private String desc;
    private String event_name;
    private String event_others;
    private String event_pos;
    private String hos_userid;
    private String is_rongyun;
    private String tag_id;
    private String title;

    public String getDesc() {
        return desc;
    }

    public String getEvent_name() {
        return event_name;
    }

    public String getEvent_others() {
        return event_others;
    }

    public String getEvent_pos() {
        return event_pos;
    }

    public String getHos_userid() {
        return hos_userid;
    }

    public String getIs_rongyun() {
        return is_rongyun;
    }

    public String getTag_id() {
        return tag_id;
    }

    public String getTitle() {
        return title;
    }
}
