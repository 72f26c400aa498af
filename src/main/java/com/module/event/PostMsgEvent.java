package com.module.event;

/**
 * EventBus：帖子评论数变化的消息。code 区分消息，data 是附带的数据
 */
public class PostMsgEvent {
    private int code;
    private Object data;

    public PostMsgEvent(int code) {
        this.code = code;
    }

    public PostMsgEvent(int code, Object data) {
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
