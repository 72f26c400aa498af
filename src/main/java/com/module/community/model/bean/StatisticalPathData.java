/*
 * A path statistics entry with controller, action and controllerAction strings, each null until
 * filled from outside the class.
 */
package com.module.community.model.bean;

public class StatisticalPathData {

    private String controller;
    private String action;
    private String controllerAction;

    public String getController() {
        return controller;
    }

    public String getAction() {
        return action;
    }

    public String getControllerAction() {
        return controllerAction;
    }
}
