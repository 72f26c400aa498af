/*
 * An ElasticScrollView that takes a refresh listener of a second interface, wrapping it in the
 * base listener so the base pull logic calls it.
 */
package com.nordarel.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ElasticScrollView whose refresh listener is an OnRefreshListener1.
 */
public class MyElasticScrollView extends ElasticScrollView {

    public MyElasticScrollView(Context context) {
        super(context);
    }

    public MyElasticScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call replaces the base listener, so only the latest of either kind is kept.
     */
    public void setonRefreshListener(final OnRefreshListener1 refreshListener) {
        setonRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshListener.onRefresh();
            }
        });
    }

    public interface OnRefreshListener1 {
        void onRefresh();
    }
}
