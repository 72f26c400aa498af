/*
 * Binds the four view fields of SearchResultsDocFragment by id from the inflated layout, and
 * clears them again in unbind().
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

public class SearchResultsDocFragment_ViewBinding implements Unbinder {
  private SearchResultsDocFragment target;

  @UiThread
  public SearchResultsDocFragment_ViewBinding(SearchResultsDocFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type;
    // the quoted field name is used in that error.
    target.mScreen = Utils.findRequiredViewAsType(source, R.id.search_results_doc_screen, "field 'mScreen'", ScreenTitleView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.search_results_doc_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.search_results_doc_recycler, "field 'mRecycler'", RecyclerView.class);
    target.docNotView = Utils.findRequiredViewAsType(source, R.id.search_results_not_view, "field 'docNotView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultsDocFragment target = this.target;
    // A second unbind() call throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so later calls see the bindings as cleared.
    this.target = null;

    target.mScreen = null;
    target.mRefresh = null;
    target.mRecycler = null;
    target.docNotView = null;
  }
}
