/*
 * Load-more footer for SmartRefreshLayout. It inflates a shared spinner-plus-text layout and
 * rewrites the text and spinner each time the layout reports a state change. Once
 * setNoMoreData(true) is called, state changes are ignored, so the no-more text stays until
 * setNoMoreData(false) restores the pull prompt.
 */
package com.module.base.refresh.smart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordarel.xinxuan.R;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * SmartRefreshLayout 的加载更多底部：上拉、释放、加载中、没有更多了
 */
public class YMLoadMore extends LinearLayout implements RefreshFooter {

    private View progress;
    private TextView text;
    /**
     * Latched by setNoMoreData. While it is true, onStateChanged leaves both views untouched.
     */
    private boolean noMoreData;

    public YMLoadMore(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.ym_refresh_state, this, true);
        progress = findViewById(R.id.ym_refresh_state_progress);
        text = findViewById(R.id.ym_refresh_state_text);
        text.setText("上拉加载更多");
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Without this early return, the next drag would overwrite the no-more text with a pull
        // prompt.
        if (noMoreData) {
            return;
        }
        // The spinner shows only in Loading. ReleaseToLoad and every other state hide it.
        progress.setVisibility(newState == RefreshState.Loading ? VISIBLE : GONE);
        switch (newState) {
            case ReleaseToLoad:
                text.setText("释放立即加载");
                break;
            case Loading:
                text.setText("正在加载...");
                break;
            default:
                text.setText("上拉加载更多");
                break;
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        // The spinner is hidden in both directions, so clearing the flag mid-load also stops it
        // until the next state change.
        progress.setVisibility(GONE);
        text.setText(noMoreData ? "没有更多了" : "上拉加载更多");
        return true;
    }
}
