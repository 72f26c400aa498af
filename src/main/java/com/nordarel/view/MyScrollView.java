/*
 * A ScrollView that passes each scroll position change, as the new horizontal and vertical
 * offsets, to one callback after the base class handles it.
 */
package com.nordarel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.nordarel.xinxuan.interfaces.ScrollViewScrolCallBack;

/**
 * ScrollView that reports each new scroll position to its callback.
 */
public class MyScrollView extends ScrollView {

    private ScrollViewScrolCallBack mCallBack;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnScrollChangedCallback(ScrollViewScrolCallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no callback set, scrolling works as in a plain ScrollView; only the new offsets are
        // passed, not the old ones.
        if (mCallBack != null) {
            mCallBack.scrolChanged(l, t);
        }
    }
}
