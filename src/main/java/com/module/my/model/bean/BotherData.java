/*
 * Read-only holder of a single type string, null unless filled reflectively.
 */
package com.module.my.model.bean;

public class BotherData {

    private String type;

    public String getType() {
        return type;
    }
}
