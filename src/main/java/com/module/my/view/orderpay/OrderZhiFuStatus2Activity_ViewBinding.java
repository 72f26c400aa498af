/*
 * Binds the four views of OrderZhiFuStatus2Activity to its fields by resource ID and sets them to
 * null on unbind. A missing or wrongly typed view makes the constructor throw, and a second unbind
 * throws as well.
 */
package com.module.my.view.orderpay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.commonview.view.CommonTopBar;
import com.nordarel.xinxuan.R;

public class OrderZhiFuStatus2Activity_ViewBinding implements Unbinder {
  private OrderZhiFuStatus2Activity target;

  @UiThread
  public OrderZhiFuStatus2Activity_ViewBinding(OrderZhiFuStatus2Activity target) {
    // Searches from the window's decor view, so it must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderZhiFuStatus2Activity_ViewBinding(OrderZhiFuStatus2Activity target, View source) {
    this.target = target;

    target.mTop = Utils.findRequiredViewAsType(source, R.id.order_zhifu_failure_top, "field 'mTop'", CommonTopBar.class);
    target.zixunTv = Utils.findRequiredViewAsType(source, R.id.oder_tell_nordarel_tv, "field 'zixunTv'", TextView.class);
    target.order_againBt = Utils.findRequiredViewAsType(source, R.id.sumbit_order_again_bt, "field 'order_againBt'", Button.class);
    target.zhifu_question = Utils.findRequiredViewAsType(source, R.id.more_zhifu_question_tv, "field 'zhifu_question'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderZhiFuStatus2Activity target = this.target;
    // Guards against a second unbind, after which the fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTop = null;
    target.zixunTv = null;
    target.order_againBt = null;
    target.zhifu_question = null;
  }
}
