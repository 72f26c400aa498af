/*
 * Binds the user search fragment's refresh layout, recycler and empty view from a root view by id,
 * and nulls them again on unbind. The constructor sets all three fields at once, and unbind() may
 * run only once.
 */
package com.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.nordarel.xinxuan.R;

public class SearchResultsUserFragment_ViewBinding implements Unbinder {
  private SearchResultsUserFragment target;

  @UiThread
  public SearchResultsUserFragment_ViewBinding(SearchResultsUserFragment target, View source) {
    this.target = target;

    // These are the views that SearchResultsUserFragment uses without null checks, so a missing id
    // fails here, at bind time.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.search_results_user_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.search_results_user_recycler, "field 'mRecycler'", RecyclerView.class);
    target.userNotView = Utils.findRequiredViewAsType(source, R.id.search_results_not_view, "field 'userNotView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultsUserFragment target = this.target;
    // A second unbind() finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecycler = null;
    target.userNotView = null;
  }
}
