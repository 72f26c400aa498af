// Stand-in for SmartRefreshLayout's (com.scwang.smartrefresh) OnRefreshLoadMoreListener.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
