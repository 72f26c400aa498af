/*
 * Pull-down header for SmartRefreshLayout that uses the same spinner-and-text layout as the
 * footer. Its idle prompt depends on the static isTwoLevel flag. The flag is static and read on
 * every idle update, so each header instance picks up a new value on its next default-state
 * change, or at once when setState is called.
 */
package com.module.base.refresh.smart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordarel.xinxuan.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 首页下拉刷新的头部；有二楼时（isTwoLevel 为 "1"）提示继续下拉进二楼
 */
public class YMRefreshHeader2 extends LinearLayout implements RefreshHeader {

    // "1": 首页配置了二楼
    public static String isTwoLevel = "0";

    private View progress;
    private TextView text;

    public YMRefreshHeader2(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.ym_refresh_state, this, true);
        progress = findViewById(R.id.ym_refresh_state_progress);
        text = findViewById(R.id.ym_refresh_state_text);
        // Shows the idle prompt right away, so the header reads correctly before the layout
        // reports any state.
        setState();
    }

    /**
     * 按 isTwoLevel 换成对应的下拉提示
     */
    public void setState() {
        // Also hides the spinner, so calling this during a refresh leaves the spinner hidden until
        // the next state change.
        progress.setVisibility(GONE);
        text.setText(pullText());
    }

    private String pullText() {
        // Only the exact string "1" selects the alternative prompt. null, "0" or any other value
        // gives the plain pull prompt.
        return "1".equals(isTwoLevel) ? "继续下拉有惊喜" : "下拉刷新";
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // The spinner shows only while Refreshing. Every other state hides it.
        progress.setVisibility(newState == RefreshState.Refreshing ? VISIBLE : GONE);
        switch (newState) {
            case ReleaseToRefresh:
                text.setText("释放立即刷新");
                break;
            case Refreshing:
                text.setText("正在刷新...");
                break;
            default:
                // Idle and pulling states fall back to the flag-dependent prompt rather than a
                // fixed text.
                text.setText(pullText());
                break;
        }
    }
}
