/*
 * Binds the two views PlusVipActivity declares with @BindView, looking each up by id under the
 * given root view, which defaults to the window's decor view. Lookup fails if a view is missing or
 * has the wrong type, and unbind clears both fields.
 */
package com.module.my.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.commonview.view.CommonTopBar;
import com.nordarel.xinxuan.R;

public class PlusVipActivity_ViewBinding implements Unbinder {
  private PlusVipActivity target;

  @UiThread
  public PlusVipActivity_ViewBinding(PlusVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlusVipActivity_ViewBinding(PlusVipActivity target, View source) {
    this.target = target;

    target.mTop = Utils.findRequiredViewAsType(source, R.id.plus_vip_top, "field 'mTop'", CommonTopBar.class);
    target.webViewContainer = Utils.findRequiredViewAsType(source, R.id.plus_vip_container, "field 'webViewContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlusVipActivity target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTop = null;
    target.webViewContainer = null;
  }
}
