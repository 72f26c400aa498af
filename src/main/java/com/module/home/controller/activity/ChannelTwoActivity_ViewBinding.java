/*
 * Binds the top bar of ChannelTwoActivity to its mTop field by id, searching the window's decor
 * view unless a source view is given, and clears the field again on unbind.
 */
package com.module.home.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.commonview.view.CommonTopBar;
import com.nordarel.xinxuan.R;

public class ChannelTwoActivity_ViewBinding implements Unbinder {
  private ChannelTwoActivity target;

  @UiThread
  public ChannelTwoActivity_ViewBinding(ChannelTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelTwoActivity_ViewBinding(ChannelTwoActivity target, View source) {
    this.target = target;

    target.mTop = Utils.findRequiredViewAsType(source, R.id.two_channel_top, "field 'mTop'", CommonTopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelTwoActivity target = this.target;
    // target is nulled on the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTop = null;
  }
}
