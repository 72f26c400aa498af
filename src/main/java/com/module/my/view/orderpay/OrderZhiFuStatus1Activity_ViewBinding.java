/*
 * Binds the sixteen views of OrderZhiFuStatus1Activity to its fields by resource ID and clears
 * them again. The one-argument constructor searches the window's decor view, and the two-argument
 * one searches any root it is given. unbind may run only once per binding and sets every bound
 * field to null, so the activity must not use those fields after it.
 */
package com.module.my.view.orderpay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.commonview.view.CommonTopBar;
import com.nordarel.xinxuan.R;

public class OrderZhiFuStatus1Activity_ViewBinding implements Unbinder {
  private OrderZhiFuStatus1Activity target;

  @UiThread
  public OrderZhiFuStatus1Activity_ViewBinding(OrderZhiFuStatus1Activity target) {
    // Uses the whole window's decor view as the search root, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderZhiFuStatus1Activity_ViewBinding(OrderZhiFuStatus1Activity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is not found under source or the view has a different type; the
    // quoted field name goes into that error message.
    target.zhifuTop = Utils.findRequiredViewAsType(source, R.id.order_zhifu_top, "field 'zhifuTop'", CommonTopBar.class);
    target.zhifuTv = Utils.findRequiredViewAsType(source, R.id.order_status_date_tv, "field 'zhifuTv'", TextView.class);
    target.serverIdTv = Utils.findRequiredViewAsType(source, R.id.zhifu_suess_id_tv, "field 'serverIdTv'", TextView.class);
    target.orderIdTv = Utils.findRequiredViewAsType(source, R.id.zhifu_suess_orderid_tv, "field 'orderIdTv'", TextView.class);
    target.ifserverIdLy = Utils.findRequiredViewAsType(source, R.id.server_serverid_ly, "field 'ifserverIdLy'", LinearLayout.class);
    target.zhifuSuccessTv = Utils.findRequiredViewAsType(source, R.id.zhifu_success_miaoshu_tv, "field 'zhifuSuccessTv'", TextView.class);
    target.chakanwufumaRly = Utils.findRequiredViewAsType(source, R.id.zhifu_suecc_chakan_fuwuma_rly, "field 'chakanwufumaRly'", RelativeLayout.class);
    target.zhifuTips1 = Utils.findRequiredViewAsType(source, R.id.zhifu_tips_1, "field 'zhifuTips1'", TextView.class);
    target.zhifuTips2 = Utils.findRequiredViewAsType(source, R.id.zhifu_tips_2, "field 'zhifuTips2'", TextView.class);
    target.finishBt = Utils.findRequiredViewAsType(source, R.id.finish_bt, "field 'finishBt'", Button.class);
    target.mChoujiangClick = Utils.findRequiredViewAsType(source, R.id.zhifu_choujiang_click, "field 'mChoujiangClick'", LinearLayout.class);
    target.mYanzhiClick = Utils.findRequiredViewAsType(source, R.id.zhifu_yanzhi_click, "field 'mYanzhiClick'", LinearLayout.class);
    target.zhifuCodeTv = Utils.findRequiredViewAsType(source, R.id.zhifu_suess_text_code, "field 'zhifuCodeTv'", TextView.class);
    target.jifenTv = Utils.findRequiredViewAsType(source, R.id.zhifu_success_jifen_tv, "field 'jifenTv'", TextView.class);
    target.fenqiTipsTv = Utils.findRequiredViewAsType(source, R.id.zhifu_success_fenqi_tv, "field 'fenqiTipsTv'", TextView.class);
    target.bannerJiang = Utils.findRequiredViewAsType(source, R.id.zhifu_choujiang, "field 'bannerJiang'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderZhiFuStatus1Activity target = this.target;
    // A second unbind call fails here rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means the binding no longer holds the activity, even though the
    // fields are cleared after.
    this.target = null;

    target.zhifuTop = null;
    target.zhifuTv = null;
    target.serverIdTv = null;
    target.orderIdTv = null;
    target.ifserverIdLy = null;
    target.zhifuSuccessTv = null;
    target.chakanwufumaRly = null;
    target.zhifuTips1 = null;
    target.zhifuTips2 = null;
    target.finishBt = null;
    target.mChoujiangClick = null;
    target.mYanzhiClick = null;
    target.zhifuCodeTv = null;
    target.jifenTv = null;
    target.fenqiTipsTv = null;
    target.bannerJiang = null;
  }
}
