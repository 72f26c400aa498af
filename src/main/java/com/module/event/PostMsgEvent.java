/*
 * Of its two constructors, the code-only one leaves data null, so a receiver calling getData must
 * handle null for events built that way.
 */
package com.module.event;

/**
 * EventBus：帖子评论数变化的消息。code 区分消息，data 是附带的数据
 */
public class PostMsgEvent<T> {
    private int code;
    private T data;

    public PostMsgEvent(int code) {
        this.code = code;
    }

    public PostMsgEvent(int code, T data) {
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
