/*
 * Binds the views of an OrderMethodActivity594 layout into that activity's fields and releases
 * them again. The constructors look up each view by id under a root view and store it, cast to its
 * expected type, into the matching field of the target; unbind sets every one of those fields back
 * to null. The binding has to be created after the activity's content view is set and can be
 * unbound only once.
 */
package com.module.my.view.orderpay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordarel.xinxuan.R;

public class OrderMethodActivity594_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * cleared.
   */
  private OrderMethodActivity594 target;

  @UiThread
  public OrderMethodActivity594_ViewBinding(OrderMethodActivity594 target) {
    // Uses the window's decor view as the root, so every id below must already be present in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderMethodActivity594_ViewBinding(OrderMethodActivity594 target, View source) {
    this.target = target;

    target.next1 = Utils.findRequiredViewAsType(source, R.id.sumbit_order_bt, "field 'next1'", Button.class);
    target.shifuTv = Utils.findRequiredViewAsType(source, R.id.order_method_shifu_tv, "field 'shifuTv'", TextView.class);
    // The lookups are independent of one another, so their order (check3 before check2) has no
    // effect.
    target.check1 = Utils.findRequiredViewAsType(source, R.id.order_zhifubao_check, "field 'check1'", CheckBox.class);
    target.check3 = Utils.findRequiredViewAsType(source, R.id.order_yinhangka_check, "field 'check3'", CheckBox.class);
    target.check2 = Utils.findRequiredViewAsType(source, R.id.order_weixin_check, "field 'check2'", CheckBox.class);
    target.check4 = Utils.findRequiredViewAsType(source, R.id.order_yinlian_check, "field 'check4'", CheckBox.class);
    target.check5 = Utils.findRequiredViewAsType(source, R.id.order_jd_check, "field 'check5'", CheckBox.class);
    target.check6 = Utils.findRequiredViewAsType(source, R.id.order_hbfenqi_check, "field 'check6'", CheckBox.class);
    target.check7 = Utils.findRequiredViewAsType(source, R.id.order_lebaifenfenqi_check, "field 'check7'", CheckBox.class);
    target.zhifubaoLy = Utils.findRequiredViewAsType(source, R.id.order_paytype_zhifubao1, "field 'zhifubaoLy'", RelativeLayout.class);
    target.weixinLy = Utils.findRequiredViewAsType(source, R.id.order_paytype_weixin, "field 'weixinLy'", RelativeLayout.class);
    target.yinhangLy = Utils.findRequiredViewAsType(source, R.id.order_paytype_yinhang, "field 'yinhangLy'", RelativeLayout.class);
    target.yinlianLy = Utils.findRequiredViewAsType(source, R.id.order_paytype_yinlian, "field 'yinlianLy'", RelativeLayout.class);
    target.jdLy = Utils.findRequiredViewAsType(source, R.id.order_paytype_jd, "field 'jdLy'", RelativeLayout.class);
    target.hbpayLy = Utils.findRequiredViewAsType(source, R.id.order_paytype_hbfneqi, "field 'hbpayLy'", RelativeLayout.class);
    target.hbpayLLy = Utils.findRequiredViewAsType(source, R.id.oder_paytype_hbfenqi_content, "field 'hbpayLLy'", LinearLayout.class);
    target.hbTipsLy = Utils.findRequiredViewAsType(source, R.id.order_hbfenqi_tips_rly, "field 'hbTipsLy'", RelativeLayout.class);
    target.hbfenqiTv = Utils.findRequiredViewAsType(source, R.id.hbfenqi_price_tv, "field 'hbfenqiTv'", TextView.class);
    target.hbsxffenqiTv = Utils.findRequiredViewAsType(source, R.id.hbfenqi_sxf_tv, "field 'hbsxffenqiTv'", TextView.class);
    target.lefenqiLy = Utils.findRequiredViewAsType(source, R.id.order_paytype_fneqi, "field 'lefenqiLy'", RelativeLayout.class);
    target.lefenTipsLy = Utils.findRequiredViewAsType(source, R.id.order_lebaifenfenqi_tips_rly, "field 'lefenTipsLy'", RelativeLayout.class);
    target.lefenqiTv = Utils.findRequiredViewAsType(source, R.id.lebaifenfenqi_price_tv, "field 'lefenqiTv'", TextView.class);
    target.fenqiContentLy = Utils.findRequiredViewAsType(source, R.id.oder_paytype_fenqi_content, "field 'fenqiContentLy'", LinearLayout.class);
    target.fenqiTipsIv = Utils.findRequiredViewAsType(source, R.id.paytype_fenqi_tips_iv, "field 'fenqiTipsIv'", ImageView.class);
    target.hbfenqiTipsIv = Utils.findRequiredViewAsType(source, R.id.paytype_hbfenqi_tips_iv, "field 'hbfenqiTipsIv'", ImageView.class);
    target.xiadanLy = Utils.findRequiredViewAsType(source, R.id.oder_method_title_ly, "field 'xiadanLy'", LinearLayout.class);
    target.nordarelYinsiLy = Utils.findRequiredViewAsType(source, R.id.nordarel_yinsi_ly, "field 'nordarelYinsiLy'", LinearLayout.class);
    target.allLy = Utils.findRequiredViewAsType(source, R.id.order_time_all_ly, "field 'allLy'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderMethodActivity594 target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so a repeated call is caught
    // by the check above.
    this.target = null;

    // Nulling each field releases the activity's references to its views, one field for every
    // field assigned in the constructor.
    target.next1 = null;
    target.shifuTv = null;
    target.check1 = null;
    target.check3 = null;
    target.check2 = null;
    target.check4 = null;
    target.check5 = null;
    target.check6 = null;
    target.check7 = null;
    target.zhifubaoLy = null;
    target.weixinLy = null;
    target.yinhangLy = null;
    target.yinlianLy = null;
    target.jdLy = null;
    target.hbpayLy = null;
    target.hbpayLLy = null;
    target.hbTipsLy = null;
    target.hbfenqiTv = null;
    target.hbsxffenqiTv = null;
    target.lefenqiLy = null;
    target.lefenTipsLy = null;
    target.lefenqiTv = null;
    target.fenqiContentLy = null;
    target.fenqiTipsIv = null;
    target.hbfenqiTipsIv = null;
    target.xiadanLy = null;
    target.nordarelYinsiLy = null;
    target.allLy = null;
  }
}
