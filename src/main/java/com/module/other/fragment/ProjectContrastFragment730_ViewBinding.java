/*
 * Binds the fragment's four annotated view fields to views looked up by id in the inflated layout,
 * and sets them back to null on unbind.
 */
package com.module.other.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.base.refresh.smart.YMLoadMore;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.nordarel.xinxuan.R;

@SuppressWarnings("ALL")
public class ProjectContrastFragment730_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected and rejected with an
   * exception.
   */
  private ProjectContrastFragment730 target;

  @UiThread
  public ProjectContrastFragment730_ViewBinding(ProjectContrastFragment730 target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ymLoadMore = Utils.findRequiredViewAsType(source, R.id.YMLoadMore, "field 'ymLoadMore'", YMLoadMore.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectContrastFragment730 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the unbound views.
    target.refresh = null;
    target.ll_empty = null;
    target.rv = null;
    target.ymLoadMore = null;
  }
}
