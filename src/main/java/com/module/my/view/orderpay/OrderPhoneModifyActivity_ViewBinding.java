/*
 * Connects the activity's annotated view fields to views in its layout and clears them again. The
 * one-argument constructor searches the window's decor view, while the two-argument one searches
 * any given root. Each lookup needs the view to exist with the named type and fails otherwise,
 * naming the field in the message. unbind may run once: it drops the target and nulls every bound
 * field, and a second call throws.
 */
package com.module.my.view.orderpay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordarel.xinxuan.R;

public class OrderPhoneModifyActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private OrderPhoneModifyActivity target;

  @UiThread
  public OrderPhoneModifyActivity_ViewBinding(OrderPhoneModifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPhoneModifyActivity_ViewBinding(OrderPhoneModifyActivity target, View source) {
    this.target = target;

    // Utils here is the binding library's internal helper, not the app's own Utils class.
    target.phoneNumberEt = Utils.findRequiredViewAsType(source, R.id.order_phone_number_et, "field 'phoneNumberEt'", EditText.class);
    target.phoneCode = Utils.findRequiredViewAsType(source, R.id.order_phone_code_et, "field 'phoneCode'", EditText.class);
    target.sendEMSRly = Utils.findRequiredViewAsType(source, R.id.yanzheng_code_rly, "field 'sendEMSRly'", RelativeLayout.class);
    target.emsTv = Utils.findRequiredViewAsType(source, R.id.yanzheng_code_tv, "field 'emsTv'", TextView.class);
    target.sumnbit = Utils.findRequiredViewAsType(source, R.id.sumbit_order_bt, "field 'sumnbit'", Button.class);
    target.nocodeRly = Utils.findRequiredViewAsType(source, R.id.nocode_message_rly, "field 'nocodeRly'", RelativeLayout.class);
    target.nocodeTv = Utils.findRequiredViewAsType(source, R.id.nocode_message_tv, "field 'nocodeTv'", TextView.class);
    target.allcontent = Utils.findRequiredViewAsType(source, R.id.order_time_all_ly, "field 'allcontent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPhoneModifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a later unbind fails fast instead of touching the
    // activity again.
    this.target = null;

    target.phoneNumberEt = null;
    target.phoneCode = null;
    target.sendEMSRly = null;
    target.emsTv = null;
    target.sumnbit = null;
    target.nocodeRly = null;
    target.nocodeTv = null;
    target.allcontent = null;
  }
}
