/*
 * Wraps one JFJY1Data in the field data, which is null until setData runs.
 */
package com.nordarel.entity;

public class JFJY1 {

    private JFJY1Data data;

    public JFJY1Data getData() {
        return data;
    }

    public void setData(JFJY1Data data) {
        this.data = data;
    }
}
