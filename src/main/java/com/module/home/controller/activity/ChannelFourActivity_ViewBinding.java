/*
 * Binds ChannelFourActivity's top bar to its field on construction and clears it again on unbind.
 */
package com.module.home.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.commonview.view.CommonTopBar;
import com.nordarel.xinxuan.R;

public class ChannelFourActivity_ViewBinding implements Unbinder {
  private ChannelFourActivity target;

  @UiThread
  public ChannelFourActivity_ViewBinding(ChannelFourActivity target) {
    // With no explicit root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelFourActivity_ViewBinding(ChannelFourActivity target, View source) {
    this.target = target;

    // Fails at bind time if the layout lacks this id or holds another view type there.
    target.mTop = Utils.findRequiredViewAsType(source, R.id.four_channel_top, "field 'mTop'", CommonTopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelFourActivity target = this.target;
    // A second unbind throws, because the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTop = null;
  }
}
