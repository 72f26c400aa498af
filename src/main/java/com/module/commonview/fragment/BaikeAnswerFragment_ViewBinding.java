/*
 * Connects the three views of the question list fragment to its fields by view id, and clears them
 * again on unbind.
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

public class BaikeAnswerFragment_ViewBinding implements Unbinder {
  private BaikeAnswerFragment target;

  @UiThread
  public BaikeAnswerFragment_ViewBinding(BaikeAnswerFragment target, View source) {
    this.target = target;

    target.mPullRefresh = Utils.findRequiredViewAsType(source, R.id.community_answer_refresh, "field 'mPullRefresh'", SmartRefreshLayout.class);
    target.mAnswerList = Utils.findRequiredViewAsType(source, R.id.community_answer_list_recycler, "field 'mAnswerList'", RecyclerView.class);
    target.mNotView = Utils.findRequiredViewAsType(source, R.id.baike_answer_not_view, "field 'mNotView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaikeAnswerFragment target = this.target;
    // A second unbind call throws, because the target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after its layout is released.
    target.mPullRefresh = null;
    target.mAnswerList = null;
    target.mNotView = null;
  }
}
