// Stand-in for SmartRefreshLayout's (com.scwang.smartrefresh) RefreshState: where a pull stands.
package com.scwang.smartrefresh.layout.constant;

/**
 * The library has more states, such as ReleaseToTwoLevel.
 */
public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, PullUpToLoad, ReleaseToLoad, Loading, TwoLevel
}
