/*
 * Binds five view fields of SearchResultsFragment (a frame layout, a tab layout, an app bar, a
 * view pager and a coordinator layout) by id from the inflated layout, and sets them to null in
 * unbind().
 */
package com.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordarel.xinxuan.R;

public class SearchResultsFragment_ViewBinding implements Unbinder {
  private SearchResultsFragment target;

  @UiThread
  public SearchResultsFragment_ViewBinding(SearchResultsFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view has a different
    // type; the quoted field name is used in that error.
    target.mTablayoutTop = Utils.findRequiredViewAsType(source, R.id.search_tablayout_top, "field 'mTablayoutTop'", FrameLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.search_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.search_app_bar, "field 'mAppBar'", AppBarLayout.class);
    target.mViewPage = Utils.findRequiredViewAsType(source, R.id.search_view_page, "field 'mViewPage'", ViewPager.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.search_coordinator_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultsFragment target = this.target;
    // Unbinding twice throws, since the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared after the target reference is dropped, so this binding holds no views
    // afterwards.
    target.mTablayoutTop = null;
    target.mTabLayout = null;
    target.mAppBar = null;
    target.mViewPage = null;
    target.mCoordinatorLayout = null;
  }
}
