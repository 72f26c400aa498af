/*
 * Connects the ten @BindView fields of EnrolPageActivity647 to views found by id under a root
 * view, and clears them again. The one-argument constructor uses the activity window's decor view
 * as root, so it must run after the layout has been set. unbind nulls every field and the stored
 * target, so a second call throws IllegalStateException.
 */
package com.module.my.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.commonview.view.CommonTopBar;
import com.nordarel.xinxuan.R;

public class EnrolPageActivity647_ViewBinding implements Unbinder {
  private EnrolPageActivity647 target;

  @UiThread
  public EnrolPageActivity647_ViewBinding(EnrolPageActivity647 target) {
    // Delegates with the whole window as the search root, so any view in the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnrolPageActivity647_ViewBinding(EnrolPageActivity647 target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the expected class; the quoted
    // field name appears in that error.
    target.mTop = Utils.findRequiredViewAsType(source, R.id.post_apply_top, "field 'mTop'", CommonTopBar.class);
    target.mMoban = Utils.findRequiredViewAsType(source, R.id.ll_enrol_moban, "field 'mMoban'", LinearLayout.class);
    target.mMobanNameEt = Utils.findRequiredViewAsType(source, R.id.enrol_name, "field 'mMobanNameEt'", EditText.class);
    target.mGgenderSelect = Utils.findRequiredViewAsType(source, R.id.enrol_gender_select, "field 'mGgenderSelect'", RadioGroup.class);
    target.mGgenderSelectGirl = Utils.findRequiredViewAsType(source, R.id.enrol_gender_girl, "field 'mGgenderSelectGirl'", RadioButton.class);
    target.mGgenderSelectBoy = Utils.findRequiredViewAsType(source, R.id.enrol_gender_boy, "field 'mGgenderSelectBoy'", RadioButton.class);
    target.mEnrolAge = Utils.findRequiredViewAsType(source, R.id.enrol_age, "field 'mEnrolAge'", EditText.class);
    target.mEnrolPhone = Utils.findRequiredViewAsType(source, R.id.enrol_phone, "field 'mEnrolPhone'", EditText.class);
    target.mEnrolWeixin = Utils.findRequiredViewAsType(source, R.id.enrol_weixin, "field 'mEnrolWeixin'", EditText.class);
    target.mEnrolProjects = Utils.findRequiredViewAsType(source, R.id.enrol_projects, "field 'mEnrolProjects'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnrolPageActivity647 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any repeated unbind hit the check above.
    this.target = null;

    target.mTop = null;
    target.mMoban = null;
    target.mMobanNameEt = null;
    target.mGgenderSelect = null;
    target.mGgenderSelectGirl = null;
    target.mGgenderSelectBoy = null;
    target.mEnrolAge = null;
    target.mEnrolPhone = null;
    target.mEnrolWeixin = null;
    target.mEnrolProjects = null;
  }
}
