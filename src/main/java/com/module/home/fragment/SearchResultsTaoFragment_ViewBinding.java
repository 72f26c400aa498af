/*
 * Binds SearchResultsTaoFragment's fifteen view fields: screen header, refresh layout, list, empty
 * view, and the tag, methods, activity and sales sections with their titles. The constructor finds
 * each id in the source view and assigns it to the fragment, throwing if a view is missing or has
 * another type. unbind() nulls every field and works once; a second call throws
 * IllegalStateException.
 */
package com.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.commonview.view.TaoScreenTitleView;
import com.module.home.view.SearchResultsTaoTopView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.nordarel.xinxuan.R;

public class SearchResultsTaoFragment_ViewBinding implements Unbinder {
  private SearchResultsTaoFragment target;

  /**
   * Lookups run in order, so if one throws, the fields bound before it are already set on the
   * fragment.
   */
  @UiThread
  public SearchResultsTaoFragment_ViewBinding(SearchResultsTaoFragment target, View source) {
    this.target = target;

    target.mScreen = Utils.findRequiredViewAsType(source, R.id.search_results_tao_screen, "field 'mScreen'", TaoScreenTitleView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.search_results_tao_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.search_results_tao_recycler, "field 'mRecycler'", RecyclerView.class);
    // This id matches the Hos fragment's empty view; each lookup searches only its own source
    // view.
    target.taoNotView = Utils.findRequiredViewAsType(source, R.id.search_results_not_view, "field 'taoNotView'", NestedScrollView.class);
    target.tagScreening = Utils.findRequiredViewAsType(source, R.id.search_results_tao_screening_view, "field 'tagScreening'", LinearLayout.class);
    target.tagContainer = Utils.findRequiredViewAsType(source, R.id.search_results_tao_tag_container, "field 'tagContainer'", LinearLayout.class);
    target.tagRecycler = Utils.findRequiredViewAsType(source, R.id.search_results_tao_tag_recycler, "field 'tagRecycler'", RecyclerView.class);
    target.methodsContainer = Utils.findRequiredViewAsType(source, R.id.search_results_tao_methods_container, "field 'methodsContainer'", LinearLayout.class);
    target.methodsRecycler = Utils.findRequiredViewAsType(source, R.id.search_results_tao_methods_recycler, "field 'methodsRecycler'", RecyclerView.class);
    target.methodsPk = Utils.findRequiredViewAsType(source, R.id.search_results_tao_methods_pk, "field 'methodsPk'", ImageView.class);
    target.activityContainer = Utils.findRequiredViewAsType(source, R.id.search_results_tao_activity_container, "field 'activityContainer'", LinearLayout.class);
    target.activityRecycler = Utils.findRequiredViewAsType(source, R.id.search_results_tao_activity_recycler, "field 'activityRecycler'", RecyclerView.class);
    target.tv_activity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tv_activity'", TextView.class);
    target.changeWordTitle = Utils.findRequiredViewAsType(source, R.id.search_results_tao_change_word_title, "field 'changeWordTitle'", TextView.class);
    target.salesView = Utils.findRequiredViewAsType(source, R.id.search_results_tao_sales_view, "field 'salesView'", SearchResultsTaoTopView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields are nulled, which is why a repeated unbind() hits the
    // exception.
    SearchResultsTaoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment stops holding the views it was bound to.
    target.mScreen = null;
    target.mRefresh = null;
    target.mRecycler = null;
    target.taoNotView = null;
    target.tagScreening = null;
    target.tagContainer = null;
    target.tagRecycler = null;
    target.methodsContainer = null;
    target.methodsRecycler = null;
    target.methodsPk = null;
    target.activityContainer = null;
    target.activityRecycler = null;
    target.tv_activity = null;
    target.changeWordTitle = null;
    target.salesView = null;
  }
}
