/*
 * Stores only the int code passed to its constructor; nothing else is held.
 */
package com.module.event;

/**
 * EventBus：首页的消息，code 区分消息
 */
public class HomeEvent<T> {
    private int code;

    public HomeEvent(int code) {
        this.code = code;
    }
}
