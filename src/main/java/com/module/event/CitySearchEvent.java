/*
 * The event carries only the int code; the type parameter T holds no value.
 */
package com.module.event;

/**
 * EventBus：城市搜索选中城市的消息，code 区分消息
 */
public class CitySearchEvent<T> {
    private int code;

    public CitySearchEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
