/*
 * Attaches the answer page's refresh layout, list and empty-state view to ProjectAnswerFragment's
 * fields, and detaches them again. The constructor looks each view up by id in source and casts it
 * to its field's type. Butter Knife's findRequiredViewAsType throws if an id is missing or has
 * another type. unbind nulls the fields and may run only once.
 */
package com.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.nordarel.xinxuan.R;

public class ProjectAnswerFragment_ViewBinding implements Unbinder {
  private ProjectAnswerFragment target;

  @UiThread
  public ProjectAnswerFragment_ViewBinding(ProjectAnswerFragment target, View source) {
    this.target = target;

    target.mAnswerRefresh = Utils.findRequiredViewAsType(source, R.id.project_answer_refresh, "field 'mAnswerRefresh'", SmartRefreshLayout.class);
    target.mAnswerRecycler = Utils.findRequiredViewAsType(source, R.id.project_answer_rec, "field 'mAnswerRecycler'", RecyclerView.class);
    target.mNotData = Utils.findRequiredViewAsType(source, R.id.fragment_project_details_not, "field 'mNotData'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectAnswerFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAnswerRefresh = null;
    target.mAnswerRecycler = null;
    target.mNotData = null;
  }
}
