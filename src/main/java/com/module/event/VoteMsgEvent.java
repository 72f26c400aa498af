/*
 * Of its two constructors, the code-only one leaves data null, so a receiver calling getData must
 * handle null for events sent without a payload.
 */
package com.module.event;

/**
 * EventBus：投票、日记本里选项目的消息。code 区分消息，data 是附带的数据
 */
public class VoteMsgEvent<T> {
    private int code;
    private T data;

    public VoteMsgEvent(int code) {
        this.code = code;
    }

    public VoteMsgEvent(int code, T data) {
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
