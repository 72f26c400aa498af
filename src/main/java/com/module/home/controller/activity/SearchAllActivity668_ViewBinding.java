/*
 * ButterKnife binding for the search activity: the constructor finds the five required views by id
 * in a source view and assigns them to the activity's fields, and unbind clears them.
 */
package com.module.home.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.home.view.SearchTitleView2;
import com.nordarel.xinxuan.R;

public class SearchAllActivity668_ViewBinding implements Unbinder {
  private SearchAllActivity668 target;

  @UiThread
  public SearchAllActivity668_ViewBinding(SearchAllActivity668 target) {
    // Uses the window's decor view as the source, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAllActivity668_ViewBinding(SearchAllActivity668 target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or has another type.
    target.mTop = Utils.findRequiredViewAsType(source, R.id.activity_search_top, "field 'mTop'", SearchTitleView2.class);
    target.mFragment = Utils.findRequiredViewAsType(source, R.id.activity_search_fragment, "field 'mFragment'", FrameLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.search_keywords_recycler, "field 'mRecycler'", RecyclerView.class);
    target.mCoordinatorLatoyt = Utils.findRequiredViewAsType(source, R.id.community_coordinator_latoyt, "field 'mCoordinatorLatoyt'", CoordinatorLayout.class);
    target.mAppbarLatoyt = Utils.findRequiredViewAsType(source, R.id.community_appbar_latoyt, "field 'mAppbarLatoyt'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAllActivity668 target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTop = null;
    target.mFragment = null;
    target.mRecycler = null;
    target.mCoordinatorLatoyt = null;
    target.mAppbarLatoyt = null;
  }
}
