/*
 * Looks up each of the activity's seven views by id and stores it in the matching field, then sets
 * them all back to null on unbind. Each lookup uses the required-view form, so a missing id or a
 * view of the wrong type throws at bind time instead of leaving a null field.
 */
package com.module.my.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordarel.xinxuan.R;

public class PlusVipShareActivity_ViewBinding implements Unbinder {
  private PlusVipShareActivity target;

  @UiThread
  public PlusVipShareActivity_ViewBinding(PlusVipShareActivity target) {
    // With no view given, the lookups search the activity window's decor view, which holds the
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlusVipShareActivity_ViewBinding(PlusVipShareActivity target, View source) {
    // Kept so unbind can clear the same fields later.
    this.target = target;

    target.shareImg = Utils.findRequiredViewAsType(source, R.id.activity_plus_vip_share, "field 'shareImg'", ScrollView.class);
    target.shareContainer = Utils.findRequiredViewAsType(source, R.id.activity_plus_vip_container, "field 'shareContainer'", RelativeLayout.class);
    target.plusVipImgTop = Utils.findRequiredViewAsType(source, R.id.plus_vip_img_top, "field 'plusVipImgTop'", RelativeLayout.class);
    target.plusVipImgBack = Utils.findRequiredViewAsType(source, R.id.plus_vip_img_back, "field 'plusVipImgBack'", ImageView.class);
    target.plusVipImgShare = Utils.findRequiredViewAsType(source, R.id.plus_vip_img_share, "field 'plusVipImgShare'", ImageView.class);
    target.plusVipImg = Utils.findRequiredViewAsType(source, R.id.plus_vip_img, "field 'plusVipImg'", ImageView.class);
    target.plusVipImgCode = Utils.findRequiredViewAsType(source, R.id.plus_vip_img_code, "field 'plusVipImgCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlusVipShareActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareImg = null;
    target.shareContainer = null;
    target.plusVipImgTop = null;
    target.plusVipImgBack = null;
    target.plusVipImgShare = null;
    target.plusVipImg = null;
    target.plusVipImgCode = null;
  }
}
