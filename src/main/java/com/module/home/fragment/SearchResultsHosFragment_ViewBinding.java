/*
 * Binds SearchResultsHosFragment's four view fields: the constructor finds each id in the source
 * view and assigns it to the fragment, and findRequiredViewAsType throws if a view is missing or
 * has another type. unbind() nulls those fields and works once; target is cleared first, so a
 * second call throws IllegalStateException.
 */
package com.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.commonview.view.ScreenTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.nordarel.xinxuan.R;

public class SearchResultsHosFragment_ViewBinding implements Unbinder {
  private SearchResultsHosFragment target;

  @UiThread
  public SearchResultsHosFragment_ViewBinding(SearchResultsHosFragment target, View source) {
    this.target = target;

    target.mScreen = Utils.findRequiredViewAsType(source, R.id.search_results_hos_screen, "field 'mScreen'", ScreenTitleView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.search_results_hos_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.search_results_hos_recycler, "field 'mRecycler'", RecyclerView.class);
    target.hosNotView = Utils.findRequiredViewAsType(source, R.id.search_results_not_view, "field 'hosNotView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultsHosFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment stops holding the views it was bound to.
    target.mScreen = null;
    target.mRefresh = null;
    target.mRecycler = null;
    target.hosNotView = null;
  }
}
