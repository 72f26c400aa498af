/*
 * Both fields are fixed at construction and only read afterwards, so one instance carries exactly
 * one code and its payload.
 */
package com.module.event;

/**
 * EventBus：对比、投票页之间的消息。code 区分消息，data 是附带的数据
 */
public class MsgEvent<T> {
    private int code;
    private T data;

    public MsgEvent(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
