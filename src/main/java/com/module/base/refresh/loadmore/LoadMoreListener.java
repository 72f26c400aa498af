/*
 * Called by LoadMoreListView once the list has been scrolled to its end.
 */
package com.module.base.refresh.loadmore;

/**
 * 滑到底加载更多
 */
public interface LoadMoreListener {
    void onLoadMore();
}
