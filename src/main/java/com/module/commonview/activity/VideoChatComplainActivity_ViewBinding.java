/*
 * Wires VideoChatComplainActivity's view fields to their layout views by id and hooks the confirm
 * button to the activity's onClick. The one-argument constructor searches the activity's decor
 * view. Every lookup is required, so a missing id or a wrong view type fails at bind time rather
 * than later. unbind reverses this by clearing the fields and the button listener, and it may run
 * only once.
 */
package com.module.commonview.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.module.commonview.view.CommonTopBar;
import com.module.my.view.view.ImageVideoUploadView;
import com.nordarel.view.FlowLayout;
import com.nordarel.xinxuan.R;

public class VideoChatComplainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the bindings as already
   * released.
   */
  private VideoChatComplainActivity target;

  /**
   * Kept apart from the activity field so unbind can still detach the click listener after that
   * field has been nulled.
   */
  private View complainSureView;

  @UiThread
  public VideoChatComplainActivity_ViewBinding(VideoChatComplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoChatComplainActivity_ViewBinding(final VideoChatComplainActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTopBar.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.complian_scrollview, "field 'mScrollView'", ScrollView.class);
    target.complainDoctorImg = Utils.findRequiredViewAsType(source, R.id.complain_doctor_img, "field 'complainDoctorImg'", ImageView.class);
    target.complainDoctorName = Utils.findRequiredViewAsType(source, R.id.complain_doctor_name, "field 'complainDoctorName'", TextView.class);
    target.complainDoctorJob = Utils.findRequiredViewAsType(source, R.id.complain_doctor_job, "field 'complainDoctorJob'", TextView.class);
    target.complainHosName = Utils.findRequiredViewAsType(source, R.id.complain_hos_name, "field 'complainHosName'", TextView.class);
    target.goodsContainer = Utils.findRequiredViewAsType(source, R.id.goods_container, "field 'goodsContainer'", FlowLayout.class);
    target.complainList = Utils.findRequiredViewAsType(source, R.id.complain_list, "field 'complainList'", RecyclerView.class);
    target.complainEdtInput = Utils.findRequiredViewAsType(source, R.id.complain_edt_input, "field 'complainEdtInput'", EditText.class);
    target.complainTextNum = Utils.findRequiredViewAsType(source, R.id.complain_text_num, "field 'complainTextNum'", TextView.class);
    target.complainImg = Utils.findRequiredViewAsType(source, R.id.complain_img, "field 'complainImg'", ImageVideoUploadView.class);
    // The button is looked up once as a plain View, so the same reference serves the typed field,
    // the listener and the later unbind.
    view = Utils.findRequiredView(source, R.id.complain_sure_btn, "field 'complainSureBtn' and method 'onClick'");
    target.complainSureBtn = Utils.castView(view, R.id.complain_sure_btn, "field 'complainSureBtn'", Button.class);
    complainSureView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a fast double tap does not
    // open two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoChatComplainActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mScrollView = null;
    target.complainDoctorImg = null;
    target.complainDoctorName = null;
    target.complainDoctorJob = null;
    target.complainHosName = null;
    target.goodsContainer = null;
    target.complainList = null;
    target.complainEdtInput = null;
    target.complainTextNum = null;
    target.complainImg = null;
    target.complainSureBtn = null;

    complainSureView.setOnClickListener(null);
    complainSureView = null;
  }
}
