/*
 * Connects the fragment's three view fields to views in the inflated layout by id, and detaches
 * them again. The constructor looks up each required view with its expected type. unbind nulls the
 * target and its fields, and a second unbind throws.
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

public class SearchResultsDailyFragment_ViewBinding implements Unbinder {
  private SearchResultsDailyFragment target;

  @UiThread
  public SearchResultsDailyFragment_ViewBinding(SearchResultsDailyFragment target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or has another type; the quoted string names the
    // field in that error.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.search_results_daily_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.search_results_daily_recycler, "field 'mRecycler'", RecyclerView.class);
    target.dailyNotView = Utils.findRequiredViewAsType(source, R.id.search_results_not_view, "field 'dailyNotView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultsDailyFragment target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later unbind call take the failure path
    // above.
    this.target = null;

    target.mRefresh = null;
    target.mRecycler = null;
    target.dailyNotView = null;
  }
}
