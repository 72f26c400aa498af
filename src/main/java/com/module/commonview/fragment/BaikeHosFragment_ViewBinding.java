/*
 * Binds four views from a BaikeHosFragment layout into the fragment's fields and clears them
 * again. The constructor finds each view by id under the given root and assigns it with its
 * expected type. After that, unbind may run only once: it drops the stored target before nulling
 * the fields, so a second call throws.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.nordarel.xinxuan.R;

public class BaikeHosFragment_ViewBinding implements Unbinder {
  private BaikeHosFragment target;

  @UiThread
  public BaikeHosFragment_ViewBinding(BaikeHosFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another type; the
    // quoted string names the field in that error.
    target.mScreen = Utils.findRequiredViewAsType(source, R.id.baike_hos_screen, "field 'mScreen'", ScreenTitleView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.baike_hos_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.baike_hos_recycler, "field 'mRecycler'", RecyclerView.class);
    target.mNotView = Utils.findRequiredViewAsType(source, R.id.baike_hos_not_view, "field 'mNotView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaikeHosFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScreen = null;
    target.mRefresh = null;
    target.mRecycler = null;
    target.mNotView = null;
  }
}
