/*
 * ButterKnife binder for CeshiActivity: the constructors look up the pager and indicator views by
 * id, type-check them and assign them to the activity fields. unbind clears those fields and drops
 * the target, and it may be called only once.
 */
package com.module.my.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordarel.xinxuan.R;

public class CeshiActivity_ViewBinding implements Unbinder {
  private CeshiActivity target;

  @UiThread
  public CeshiActivity_ViewBinding(CeshiActivity target) {
    // With no source view given, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CeshiActivity_ViewBinding(CeshiActivity target, View source) {
    this.target = target;

    // Throws with the quoted field name if the id is missing from the source view or the view is
    // not of the expected type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mTvNumIndicatorVideo = Utils.findRequiredViewAsType(source, R.id.tvNumIndicator, "field 'mTvNumIndicatorVideo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CeshiActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTvNumIndicatorVideo = null;
  }
}
