/*
 * The single callback that MyPullRefresh forwards when a pull refresh is triggered.
 */
package com.module.base.refresh.refresh;

/**
 * 下拉刷新
 */
public interface RefreshListener {
    void onRefresh();
}
