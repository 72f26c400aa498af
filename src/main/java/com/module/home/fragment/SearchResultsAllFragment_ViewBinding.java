/*
 * Looks up the refresh layout, the results list and the empty view by id in the given root view
 * and stores them in the fragment's fields. The lookup fails if a view is missing or has a
 * different type. unbind sets them back to null.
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

public class SearchResultsAllFragment_ViewBinding implements Unbinder {
  private SearchResultsAllFragment target;

  @UiThread
  public SearchResultsAllFragment_ViewBinding(SearchResultsAllFragment target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.results_all_recycler_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.results_all_card_tao_list, "field 'mList'", RecyclerView.class);
    target.allNotView = Utils.findRequiredViewAsType(source, R.id.search_results_not_view, "field 'allNotView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultsAllFragment target = this.target;
    // A null target means the fields were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mList = null;
    target.allNotView = null;
  }
}
