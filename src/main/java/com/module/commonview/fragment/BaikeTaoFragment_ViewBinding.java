/*
 * ButterKnife binding for BaikeTaoFragment: the constructor writes four views found in the
 * fragment's root into its fields, and unbind nulls them again. The two must pair up one to one; a
 * second unbind throws.
 */
package com.module.commonview.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.commonview.view.ScreenTitleView;
import com.nordarel.xinxuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaikeTaoFragment_ViewBinding implements Unbinder {
  private BaikeTaoFragment target;

  @UiThread
  public BaikeTaoFragment_ViewBinding(BaikeTaoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is of another type, naming
    // the field in its message.
    target.mScreen = Utils.findRequiredViewAsType(source, R.id.baike_tao_screen, "field 'mScreen'", ScreenTitleView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.baike_tao_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.baike_tao_recycler, "field 'mRecycler'", RecyclerView.class);
    target.mNotView = Utils.findRequiredViewAsType(source, R.id.baike_tao_not_view, "field 'mNotView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaikeTaoFragment target = this.target;
    // Clearing target before the fields makes a repeated unbind fail here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScreen = null;
    target.mRefresh = null;
    target.mRecycler = null;
    target.mNotView = null;
  }
}
