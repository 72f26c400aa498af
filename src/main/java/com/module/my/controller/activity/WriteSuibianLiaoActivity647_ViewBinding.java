/*
 * Links WriteSuibianLiaoActivity647's mTop field to the CommonTopBar with id post_suibian_top. The
 * view is looked up either in the window's decor view or in a given root view, and
 * findRequiredViewAsType throws if it is missing or has another type. unbind clears the field and
 * the stored target.
 */
package com.module.my.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.commonview.view.CommonTopBar;
import com.nordarel.xinxuan.R;

public class WriteSuibianLiaoActivity647_ViewBinding implements Unbinder {
  private WriteSuibianLiaoActivity647 target;

  @UiThread
  public WriteSuibianLiaoActivity647_ViewBinding(WriteSuibianLiaoActivity647 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteSuibianLiaoActivity647_ViewBinding(WriteSuibianLiaoActivity647 target, View source) {
    this.target = target;

    target.mTop = Utils.findRequiredViewAsType(source, R.id.post_suibian_top, "field 'mTop'", CommonTopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteSuibianLiaoActivity647 target = this.target;
    // Because the target is cleared on the first unbind, a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTop = null;
  }
}
