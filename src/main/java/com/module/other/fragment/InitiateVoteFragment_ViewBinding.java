/*
 * ButterKnife binding for InitiateVoteFragment. The constructor fills its six view fields from the
 * inflated view, and unbind sets them back to null. The constructor must run before initView reads
 * the fields, and unbind can succeed only once.
 */
package com.module.other.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.base.refresh.smart.YMLoadMore;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.nordarel.xinxuan.R;

public class InitiateVoteFragment_ViewBinding implements Unbinder {
  private InitiateVoteFragment target;

  @UiThread
  public InitiateVoteFragment_ViewBinding(InitiateVoteFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tvTypeEmpty = Utils.findRequiredViewAsType(source, R.id.tv1_empty, "field 'tvTypeEmpty'", TextView.class);
    target.tvSearchEmpty = Utils.findRequiredViewAsType(source, R.id.tv2_empty, "field 'tvSearchEmpty'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ymLoadMore = Utils.findRequiredViewAsType(source, R.id.YMLoadMore, "field 'ymLoadMore'", YMLoadMore.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InitiateVoteFragment target = this.target;
    // The target is cleared before the fields, so a second unbind fails here instead of touching
    // the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeEmpty = null;
    target.tvSearchEmpty = null;
    target.refresh = null;
    target.ll_empty = null;
    target.rv = null;
    target.ymLoadMore = null;
  }
}
