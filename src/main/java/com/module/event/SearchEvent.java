/*
 * Carries only an int code fixed at construction; the type parameter T holds no value.
 */
package com.module.event;

/**
 * EventBus：搜索页的消息，code 区分消息
 */
public class SearchEvent<T> {
    private int code;

    public SearchEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
