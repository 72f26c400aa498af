/*
 * Connects CommunityAnswerFragment's two annotated fields to their views inside the given source
 * view, and clears them again in unbind. A missing view, or one of the wrong type, makes the
 * lookup throw at once.
 */
package com.module.community.controller.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.nordarel.xinxuan.R;

public class CommunityAnswerFragment_ViewBinding implements Unbinder {
  private CommunityAnswerFragment target;

  @UiThread
  public CommunityAnswerFragment_ViewBinding(CommunityAnswerFragment target, View source) {
    this.target = target;

    // The field name given as text is only used in the error message when the id is missing or has
    // the wrong type.
    target.mPullRefresh = Utils.findRequiredViewAsType(source, R.id.community_answer_refresh, "field 'mPullRefresh'", SmartRefreshLayout.class);
    target.mAnswerList = Utils.findRequiredViewAsType(source, R.id.community_answer_list_recycler, "field 'mAnswerList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityAnswerFragment target = this.target;
    // A second unbind throws, because the target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's mPullRefresh is null, which is what the null check in
    // loadingData's reply handler looks for.
    target.mPullRefresh = null;
    target.mAnswerList = null;
  }
}
