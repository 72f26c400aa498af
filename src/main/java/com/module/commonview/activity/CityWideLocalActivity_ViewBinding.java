/*
 * Fills CityWideLocalActivity's top bar, list and refresh layout from its view hierarchy, and
 * clears them again in unbind. A missing id or a view of the wrong type throws
 * IllegalStateException during construction. No click listeners are attached, so unbind only nulls
 * the three fields.
 */
package com.module.commonview.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.commonview.view.CommonTopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.nordarel.xinxuan.R;

public class CityWideLocalActivity_ViewBinding implements Unbinder {
  private CityWideLocalActivity target;

  @UiThread
  public CityWideLocalActivity_ViewBinding(CityWideLocalActivity target) {
    // Searches from the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityWideLocalActivity_ViewBinding(CityWideLocalActivity target, View source) {
    this.target = target;

    target.mTop = Utils.findRequiredViewAsType(source, R.id.city_wide_local_top, "field 'mTop'", CommonTopBar.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.city_wide_local_recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.city_wide_local_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityWideLocalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes a second unbind throw instead of running twice.
    this.target = null;

    target.mTop = null;
    target.mRecycler = null;
    target.mRefresh = null;
  }
}
