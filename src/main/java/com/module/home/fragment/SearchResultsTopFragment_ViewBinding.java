/*
 * Connects the search-results top fragment's five view fields to views looked up by id under a
 * given root view, and releases them again on unbind. The constructor fills the fields right away;
 * unbind() nulls them and drops the target, so a second unbind() throws.
 */
package com.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordarel.xinxuan.R;

public class SearchResultsTopFragment_ViewBinding implements Unbinder {
  private SearchResultsTopFragment target;

  @UiThread
  public SearchResultsTopFragment_ViewBinding(SearchResultsTopFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // requested class; the quoted field name appears in that error message.
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.search_results_top_view, "field 'mTopView'", LinearLayout.class);
    target.mTop = Utils.findRequiredViewAsType(source, R.id.search_results_top_top, "field 'mTop'", LinearLayout.class);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.search_results_top_top_title, "field 'mTopTitle'", TextView.class);
    target.mTopLook = Utils.findRequiredViewAsType(source, R.id.search_results_top_top_look, "field 'mTopLook'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.search_results_top_recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultsTopFragment target = this.target;
    // A null target means unbind() already ran, so calling it twice is treated as a usage error
    // instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopView = null;
    target.mTop = null;
    target.mTopTitle = null;
    target.mTopLook = null;
    target.mRecycler = null;
  }
}
