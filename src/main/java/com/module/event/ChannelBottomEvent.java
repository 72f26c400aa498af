/*
 * Both fields are fixed in the constructor and only read back afterwards, so data is null unless
 * the sender passes it.
 */
package com.module.event;

/**
 * EventBus：频道页底部列表的消息。code 区分消息，data 是附带的数据
 */
public class ChannelBottomEvent<T> {
    private int code;
    private T data;

    public ChannelBottomEvent(int code, T data) {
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
