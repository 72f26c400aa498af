/*
 * Binds the fragment's filter bar, refresh layout, list and empty-state view from the inflated
 * layout, and clears those fields again on unbind.
 */
package com.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.commonview.view.ScreenTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.nordarel.xinxuan.R;

public class ProjectDoctorFragment_ViewBinding implements Unbinder {
  private ProjectDoctorFragment target;

  @UiThread
  public ProjectDoctorFragment_ViewBinding(ProjectDoctorFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, naming the
    // field in its message.
    target.mScreen = Utils.findRequiredViewAsType(source, R.id.project_doc_screen, "field 'mScreen'", ScreenTitleView.class);
    target.mDocRefresh = Utils.findRequiredViewAsType(source, R.id.project_doc_refresh, "field 'mDocRefresh'", SmartRefreshLayout.class);
    target.mDocRecycler = Utils.findRequiredViewAsType(source, R.id.project_doc_rec, "field 'mDocRecycler'", RecyclerView.class);
    target.mNotData = Utils.findRequiredViewAsType(source, R.id.fragment_project_details_not, "field 'mNotData'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectDoctorFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScreen = null;
    target.mDocRefresh = null;
    target.mDocRecycler = null;
    target.mNotData = null;
  }
}
