/*
 * Binds the five views SearchResultsAskFragment uses: the constructor looks each one up by id in
 * the inflated view and stores it in the fragment's field, and unbind sets those fields back to
 * null.
 */
package com.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.nordarel.xinxuan.R;

public class SearchResultsAskFragment_ViewBinding implements Unbinder {
    private SearchResultsAskFragment target;

    @UiThread
    public SearchResultsAskFragment_ViewBinding(SearchResultsAskFragment target, View source) {
        this.target = target;

        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.search_results_ask_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mTopTip = Utils.findRequiredViewAsType(source, R.id.search_results_top_tip, "field 'mTopTip'", LinearLayout.class);
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.search_results_top_title, "field 'mTopTitle'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.search_results_ask_recycler, "field 'mRecycler'", RecyclerView.class);
        target.dailyNotView = Utils.findRequiredViewAsType(source, R.id.search_results_not_view, "field 'dailyNotView'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchResultsAskFragment target = this.target;
        // unbind may run only once; a second call finds target already cleared and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRefresh = null;
        target.mTopTip = null;
        target.mTopTitle = null;
        target.mRecycler = null;
        target.dailyNotView = null;
    }
}
