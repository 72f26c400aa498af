/*
 * A whole action report: account id, action set id and the list of actions, all filled only
 * through setters.
 */
package com.module.community.model.bean;

import java.util.ArrayList;

public class OcpaUserActionsDatas {

    private int account_id;
    private int user_action_set_id;
    /**
     * Stays null until setActions is called.
     */
    private ArrayList<OcpaActionsData> actions;

    public void setAccount_id(int account_id) {
        this.account_id = account_id;
    }

    public void setUser_action_set_id(int user_action_set_id) {
        this.user_action_set_id = user_action_set_id;
    }

    public void setActions(ArrayList<OcpaActionsData> actions) {
        this.actions = actions;
    }
}
