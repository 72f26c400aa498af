/*
 * Binding helper: it looks up the activity's two RecyclerViews by id under a root view and assigns
 * them to its fields. unbind clears those fields and may run only once.
 */
package com.module.home.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordarel.xinxuan.R;

public class AllProjectActivity_ViewBinding implements Unbinder {
  private AllProjectActivity target;

  @UiThread
  public AllProjectActivity_ViewBinding(AllProjectActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllProjectActivity_ViewBinding(AllProjectActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws, naming the field, if the view is missing or of
    // another type.
    target.mLeftRecy = Utils.findRequiredViewAsType(source, R.id.all_project_left_rl, "field 'mLeftRecy'", RecyclerView.class);
    target.rightRecy = Utils.findRequiredViewAsType(source, R.id.all_project_right_lv, "field 'rightRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllProjectActivity target = this.target;
    // target is nulled below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftRecy = null;
    target.rightRecy = null;
  }
}
