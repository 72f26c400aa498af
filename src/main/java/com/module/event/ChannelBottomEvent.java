package com.module.event;

/**
 * EventBus：频道页底部列表的消息。code 区分消息，data 是附带的数据
 */
public class ChannelBottomEvent {
    private int code;
    private Object data;

    public ChannelBottomEvent(int code, Object data) {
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
