/*
 * Holds a hashed device id for an action record, set only through its setter.
 */
package com.module.community.model.bean;

public class OcpaActionsUserIdData {

    private String hash_imei;

    public void setHash_imei(String hash_imei) {
        this.hash_imei = hash_imei;
    }
}
