/*
 * Holds one oderid string, read-only and null unless filled reflectively.
 */
package com.module.my.model.bean;

public class MimoData {

    private String oderid;

    public String getOderid() {
        return oderid;
    }
}
