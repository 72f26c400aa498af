/*
 * Wraps one int message code, set once in the constructor and read back through getMsg.
 */
package com.module.my.model.bean;

public class AnyEventType {

    private int mMsg;
    public AnyEventType(int msg)
    {
        mMsg=msg;
    }
    public int getMsg()
    {
        return mMsg;
    }
}
