/*
 * Butter Knife binding that finds the top bar and the web container by id, assigns them to the
 * activity's fields, and clears them again on unbind.
 */
package com.module.community.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.commonview.view.CommonTopBar;
import com.nordarel.xinxuan.R;

public class OtherWebviewActivity_ViewBinding implements Unbinder {
  private OtherWebviewActivity target;

  @UiThread
  public OtherWebviewActivity_ViewBinding(OtherWebviewActivity target) {
    // With no explicit root view, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherWebviewActivity_ViewBinding(OtherWebviewActivity target, View source) {
    this.target = target;

    target.mTop = Utils.findRequiredViewAsType(source, R.id.plus_vip_top, "field 'mTop'", CommonTopBar.class);
    target.webViewContainer = Utils.findRequiredViewAsType(source, R.id.plus_vip_container, "field 'webViewContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherWebviewActivity target = this.target;
    // unbind works once; a second call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTop = null;
    target.webViewContainer = null;
  }
}
