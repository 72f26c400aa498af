/*
 * Extends WebView so that each scroll change goes to exactly one of three listener callbacks:
 * reached the bottom, reached the top, or an ordinary scroll. Nothing is dispatched until a
 * listener is set through setOnScrollChangeListener.
 */
package com.module.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ScrollWebView extends WebView {

    private OnScrollChangeListener mOnScrollChangeListener;

    public ScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollWebView(Context context) {
        super(context);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (mOnScrollChangeListener != null) {
            // The bottom test compares the scaled content height with the view's lower edge,
            // getHeight plus getScrollY, and allows under one pixel of difference. For example,
            // content 1000 at scale 2.0 gives 2000; a view of height 800 scrolled to 1200 reaches
            // the end. The bottom is checked first, so a page whose scaled height equals the view
            // height reports onPageEnd even at scroll 0.
            if (Math.abs(getContentHeight() * getScale() - (getHeight() + getScrollY())) < 1) {
                //处于底端
                mOnScrollChangeListener.onPageEnd(l, t, oldl, oldt);
            } else if (getScrollY() == 0) {
                //处于顶端
                mOnScrollChangeListener.onPageTop(l, t, oldl, oldt);
            } else {
                mOnScrollChangeListener.onScrollChanged(l, t, oldl, oldt);
            }
        }
    }

    /**
     * Passing null stops dispatch, because onScrollChanged checks the listener for null before
     * calling it.
     */
    public void setOnScrollChangeListener(OnScrollChangeListener onScrollChangeListener) {
        this.mOnScrollChangeListener = onScrollChangeListener;
    }

    public interface OnScrollChangeListener {
        /**
         * 滚动
         *
         * @param l
         * @param t
         * @param oldl
         * @param oldt
         */
        void onScrollChanged(int l, int t, int oldl, int oldt);

        /**
         * 偏移到顶端
         *
         * @param l
         * @param t
         * @param oldl
         * @param oldt
         */
        void onPageTop(int l, int t, int oldl, int oldt);

        /**
         * 偏移到底端
         *
         * @param l
         * @param t
         * @param oldl
         * @param oldt
         */
        void onPageEnd(int l, int t, int oldl, int oldt);
    }
}
