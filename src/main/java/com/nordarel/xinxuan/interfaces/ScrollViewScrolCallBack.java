/*
 * Callback that reports a scroll view's new scroll position as x and y.
 */
package com.nordarel.xinxuan.interfaces;

/**
 * 滚动位置变化
 */
public interface ScrollViewScrolCallBack {
    void scrolChanged(int x, int y);
}
