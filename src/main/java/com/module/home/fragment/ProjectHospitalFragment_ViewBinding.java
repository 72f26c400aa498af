/*
 * Attaches ProjectHospitalFragment's city/sort header, refresh layout, hospital list and
 * empty-state view to its fields, and detaches them again. The constructor finds each view by id
 * in source and casts it to its field's type. Butter Knife's findRequiredViewAsType throws when an
 * id is missing or has the wrong type. The fragment's initView uses these fields, so they must be
 * set before it runs.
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

public class ProjectHospitalFragment_ViewBinding implements Unbinder {
  private ProjectHospitalFragment target;

  @UiThread
  public ProjectHospitalFragment_ViewBinding(ProjectHospitalFragment target, View source) {
    this.target = target;

    target.mScreen = Utils.findRequiredViewAsType(source, R.id.project_hos_screen, "field 'mScreen'", ScreenTitleView.class);
    target.mHosRefresh = Utils.findRequiredViewAsType(source, R.id.project_hos_refresh, "field 'mHosRefresh'", SmartRefreshLayout.class);
    target.mHosRecycler = Utils.findRequiredViewAsType(source, R.id.project_hos_rec, "field 'mHosRecycler'", RecyclerView.class);
    target.mNotData = Utils.findRequiredViewAsType(source, R.id.fragment_project_details_not, "field 'mNotData'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectHospitalFragment target = this.target;
    // Only the first unbind clears the fields; a later call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScreen = null;
    target.mHosRefresh = null;
    target.mHosRecycler = null;
    target.mNotData = null;
  }
}
