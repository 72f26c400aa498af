/*
 * Looks up the views of ProjectContrastActivity730 by id and stores them in its fields, then
 * clears them again. The one-argument constructor searches the activity's window decor view, and
 * the two-argument one searches any given root. Each lookup is required, so an id that is missing
 * or of the wrong type fails the bind with a message naming the field. unbind may run once: it
 * drops the target first and then nulls every bound field, so a second call throws
 * IllegalStateException.
 */
package com.module.other.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.nordarel.xinxuan.R;

public class ProjectContrastActivity730_ViewBinding implements Unbinder {
  private ProjectContrastActivity730 target;

  @UiThread
  public ProjectContrastActivity730_ViewBinding(ProjectContrastActivity730 target) {
    // The decor view contains the whole activity layout, so any id in it can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectContrastActivity730_ViewBinding(ProjectContrastActivity730 target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_select_num = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tv_select_num'", TextView.class);
    target.ll_contrast = Utils.findRequiredViewAsType(source, R.id.ll_contrast, "field 'll_contrast'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ll_add = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'll_add'", LinearLayout.class);
    target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", CommonTabLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectContrastActivity730 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later unbind hit the check above.
    this.target = null;

    // Nulling the fields releases the activity's references to its views.
    target.iv_back = null;
    target.tv_select_num = null;
    target.ll_contrast = null;
    target.rv = null;
    target.ll_add = null;
    target.tl = null;
    target.ll_empty = null;
    target.rl = null;
  }
}
