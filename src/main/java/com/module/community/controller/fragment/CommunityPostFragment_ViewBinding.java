/*
 * Connects the three views CommunityPostFragment marks with @BindView by looking up each id under
 * the given root view, and nulls them again in unbind.
 */
package com.module.community.controller.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.base.refresh.recyclerlodemore.LoadMoreRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.nordarel.xinxuan.R;

public class CommunityPostFragment_ViewBinding implements Unbinder {
  private CommunityPostFragment target;

  @UiThread
  public CommunityPostFragment_ViewBinding(CommunityPostFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name appears in the message.
    target.mPullRefresh = Utils.findRequiredViewAsType(source, R.id.community_post_refresh, "field 'mPullRefresh'", SmartRefreshLayout.class);
    target.mLabelRecycler = Utils.findRequiredViewAsType(source, R.id.community_post_label_recycler, "field 'mLabelRecycler'", RecyclerView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.community_post_list_recycler, "field 'mListView'", LoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityPostFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullRefresh = null;
    target.mLabelRecycler = null;
    target.mListView = null;
  }
}
