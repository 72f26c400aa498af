/*
 * Binds the top bar and pull-refresh container that PlusVipJumpActivity declares with @BindView,
 * looking each up by id under the given root view, which defaults to the window's decor view.
 * Lookup fails fast if a view is missing or has the wrong type, and unbind nulls both fields and
 * can run only once.
 */
package com.module.my.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.base.refresh.refresh.MyPullRefresh;
import com.module.commonview.view.CommonTopBar;
import com.nordarel.xinxuan.R;

public class PlusVipJumpActivity_ViewBinding implements Unbinder {
  private PlusVipJumpActivity target;

  @UiThread
  public PlusVipJumpActivity_ViewBinding(PlusVipJumpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlusVipJumpActivity_ViewBinding(PlusVipJumpActivity target, View source) {
    this.target = target;

    target.mTop = Utils.findRequiredViewAsType(source, R.id.plus_vip_jump_top, "field 'mTop'", CommonTopBar.class);
    target.mPlusVipJump = Utils.findRequiredViewAsType(source, R.id.activity_plus_vip_jump, "field 'mPlusVipJump'", MyPullRefresh.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlusVipJumpActivity target = this.target;
    // A repeat unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTop = null;
    target.mPlusVipJump = null;
  }
}
