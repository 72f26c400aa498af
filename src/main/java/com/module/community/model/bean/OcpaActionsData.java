/*
 * One user action to report, with a time, a type and a user id object. It has only setters, so no
 * shown code reads its fields back.
 */
package com.module.community.model.bean;

public class OcpaActionsData {

    private int action_time;
    private String action_type;
    private OcpaActionsUserIdData user_id;

    public void setAction_time(int action_time) {
        this.action_time = action_time;
    }

    public void setAction_type(String action_type) {
        this.action_type = action_type;
    }

    public void setUser_id(OcpaActionsUserIdData user_id) {
        this.user_id = user_id;
    }
}
