/*
 * Connects the diary fragment's refresh layout, list and empty view to its fields by view id, and
 * clears them on unbind.
 */
package com.module.commonview.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.nordarel.xinxuan.R;

public class BaikeDailyFragment_ViewBinding implements Unbinder {
  private BaikeDailyFragment target;

  @UiThread
  public BaikeDailyFragment_ViewBinding(BaikeDailyFragment target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.baike_daily_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.baike_daily_recycler, "field 'mRecycler'", RecyclerView.class);
    target.mNotView = Utils.findRequiredViewAsType(source, R.id.baike_daily_not_view, "field 'mNotView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaikeDailyFragment target = this.target;
    // Calling unbind twice throws, because the first call sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields stops the fragment from holding views from a released layout.
    target.mRefresh = null;
    target.mRecycler = null;
    target.mNotView = null;
  }
}
