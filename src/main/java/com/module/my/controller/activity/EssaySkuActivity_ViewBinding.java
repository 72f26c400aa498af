/*
 * Wires each @BindView field of EssaySkuActivity to its view by id, and clears the fields again on
 * unbind. The one-argument constructor searches the window's decor view, so the layout must
 * already be set. A missing view, or one of the wrong type, stops binding with an exception that
 * names the field from its description string.
 */
package com.module.my.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.commonview.view.CommonTopBar;
import com.module.my.view.view.PostAndNoteContentEditText;
import com.nordarel.xinxuan.R;

public class EssaySkuActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are set; it becomes null after unbind.
   */
  private EssaySkuActivity target;

  @UiThread
  public EssaySkuActivity_ViewBinding(EssaySkuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EssaySkuActivity_ViewBinding(EssaySkuActivity target, View source) {
    this.target = target;

    // Fields are assigned in declaration order, so a failure stops binding partway, with earlier
    // fields set and later ones left untouched.
    target.mTop = Utils.findRequiredViewAsType(source, R.id.essay_sku_top, "field 'mTop'", CommonTopBar.class);
    target.mSkuImage = Utils.findRequiredViewAsType(source, R.id.essay_sku_sku_image, "field 'mSkuImage'", ImageView.class);
    target.mSkuTitle = Utils.findRequiredViewAsType(source, R.id.essay_sku_sku_title, "field 'mSkuTitle'", TextView.class);
    target.mAllRating = Utils.findRequiredViewAsType(source, R.id.essay_sku_all_rating, "field 'mAllRating'", ProgressBar.class);
    target.mAllCopy = Utils.findRequiredViewAsType(source, R.id.essay_sku_all_copy, "field 'mAllCopy'", TextView.class);
    target.mServiceRating = Utils.findRequiredViewAsType(source, R.id.essay_sku_service_rating, "field 'mServiceRating'", RatingBar.class);
    target.mServiceCopy = Utils.findRequiredViewAsType(source, R.id.essay_sku_service_copy, "field 'mServiceCopy'", TextView.class);
    target.mSurgeryRating = Utils.findRequiredViewAsType(source, R.id.essay_sku_surgery_rating, "field 'mSurgeryRating'", RatingBar.class);
    target.mSurgeryCopy = Utils.findRequiredViewAsType(source, R.id.essay_sku_surgery_copy, "field 'mSurgeryCopy'", TextView.class);
    target.mDoctorRating = Utils.findRequiredViewAsType(source, R.id.essay_sku_doctor_rating, "field 'mDoctorRating'", RatingBar.class);
    target.mDoctorCopy = Utils.findRequiredViewAsType(source, R.id.essay_sku_doctor_copy, "field 'mDoctorCopy'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.essay_sku_content, "field 'mContent'", PostAndNoteContentEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EssaySkuActivity target = this.target;
    // unbind may run only once. A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is nulled, so the activity no longer holds references to the views after
    // unbinding.
    target.mTop = null;
    target.mSkuImage = null;
    target.mSkuTitle = null;
    target.mAllRating = null;
    target.mAllCopy = null;
    target.mServiceRating = null;
    target.mServiceCopy = null;
    target.mSurgeryRating = null;
    target.mSurgeryCopy = null;
    target.mDoctorRating = null;
    target.mDoctorCopy = null;
    target.mContent = null;
  }
}
