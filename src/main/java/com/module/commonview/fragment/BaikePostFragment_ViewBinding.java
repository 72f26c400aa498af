/*
 * Binds the refresh layout, list and empty view of a BaikePostFragment layout into its fields, and
 * clears them again. Each lookup throws if the id is missing or the view has another type. unbind
 * may run only once: it drops the target first, so a second call throws IllegalStateException.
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

public class BaikePostFragment_ViewBinding implements Unbinder {
  private BaikePostFragment target;

  @UiThread
  public BaikePostFragment_ViewBinding(BaikePostFragment target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.baike_post_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.baike_post_recycler, "field 'mRecycler'", RecyclerView.class);
    target.mNotView = Utils.findRequiredViewAsType(source, R.id.baike_post_not_view, "field 'mNotView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaikePostFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecycler = null;
    target.mNotView = null;
  }
}
