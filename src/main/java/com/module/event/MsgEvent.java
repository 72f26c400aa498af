package com.module.event;

/**
 * EventBus：对比、投票页之间的消息。code 区分消息，data 是附带的数据
 */
public class MsgEvent {
    private int code;
    private Object data;

    public MsgEvent(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
