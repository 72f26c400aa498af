/*
 * Connects CommunityStaggeredFragment's background layout, refresh layout, label row and list to
 * views found by id under the root view, and nulls all four in unbind.
 */
package com.module.community.controller.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.base.refresh.recyclerlodemore.LoadMoreRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.nordarel.xinxuan.R;

public class CommunityStaggeredFragment_ViewBinding implements Unbinder {
  private CommunityStaggeredFragment target;

  @UiThread
  public CommunityStaggeredFragment_ViewBinding(CommunityStaggeredFragment target, View source) {
    this.target = target;

    // Each lookup casts the found view to the field's type and throws, naming the field, if the id
    // is missing or the type differs, so the layout must contain all four ids.
    target.mStagBackground = Utils.findRequiredViewAsType(source, R.id.community_stag_background, "field 'mStagBackground'", RelativeLayout.class);
    target.mPullRefresh = Utils.findRequiredViewAsType(source, R.id.community_stag_refresh, "field 'mPullRefresh'", SmartRefreshLayout.class);
    target.mLabelRecycler = Utils.findRequiredViewAsType(source, R.id.community_stag_label_recycler, "field 'mLabelRecycler'", RecyclerView.class);
    target.mCommunityRecycler = Utils.findRequiredViewAsType(source, R.id.community_list_recycler, "field 'mCommunityRecycler'", LoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityStaggeredFragment target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the fragment's view fields are null, so they must not be used until bound
    // again.
    target.mStagBackground = null;
    target.mPullRefresh = null;
    target.mLabelRecycler = null;
    target.mCommunityRecycler = null;
  }
}
