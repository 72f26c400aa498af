// Stand-in for SmartRefreshLayout's (com.scwang.smartrefresh) OnTwoLevelListener.
package com.scwang.smartrefresh.layout.api;

public interface OnTwoLevelListener {

    /** Called when the pull opens the second floor; true lets it open. */
    boolean onTwoLevel(RefreshLayout refreshLayout);
}
