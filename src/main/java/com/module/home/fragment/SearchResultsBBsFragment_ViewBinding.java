/*
 * Binds the three views SearchResultsBBsFragment uses: the constructor finds each by id in the
 * inflated view and stores it in the fragment, and unbind sets them back to null.
 */
package com.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.base.refresh.recyclerlodemore.LoadMoreRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.nordarel.xinxuan.R;

public class SearchResultsBBsFragment_ViewBinding implements Unbinder {

    private SearchResultsBBsFragment target;

    @UiThread
    public SearchResultsBBsFragment_ViewBinding(SearchResultsBBsFragment target, View source) {
        this.target = target;
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.search_results_bbs_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.search_results_bbs_recycler, "field 'mRecycler'", LoadMoreRecyclerView.class);
        target.bbsNotView = Utils.findRequiredViewAsType(source, R.id.search_results_not_view, "field 'bbsNotView'", NestedScrollView.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        SearchResultsBBsFragment target = this.target;
        // unbind may run only once; a second call finds target cleared and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mRefresh = null;
        target.mRecycler = null;
        target.bbsNotView = null;
    }
}
