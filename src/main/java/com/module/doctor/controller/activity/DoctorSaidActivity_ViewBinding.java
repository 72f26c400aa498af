/*
 * Assigns a DoctorSaidActivity's refresh layout and post list from views found by id, and nulls
 * both fields in unbind. It searches the window decor view unless it is given another root. A
 * second unbind throws.
 */
package com.module.doctor.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.nordarel.xinxuan.R;

public class DoctorSaidActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which relies on null to detect a repeated call.
   */
  private DoctorSaidActivity target;

  @UiThread
  public DoctorSaidActivity_ViewBinding(DoctorSaidActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorSaidActivity_ViewBinding(DoctorSaidActivity target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.doctor_said_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.doctor_said_list, "field 'mList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorSaidActivity target = this.target;
    // Clearing the field before nulling the views makes any later unbind fail with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mList = null;
  }
}
