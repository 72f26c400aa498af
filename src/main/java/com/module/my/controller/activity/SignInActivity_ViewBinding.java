/*
 * Binds views from SignInActivity's layout to its fields and clears them again, in the manner of
 * ButterKnife. The one-argument constructor searches the window's decor view; the two-argument one
 * searches any root it is given. findRequiredViewAsType fails if an id is missing or has the wrong
 * type, so the layout must contain all ten ids.
 */
package com.module.my.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.nordarel.xinxuan.R;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target, View source) {
    this.target = target;

    target.orderTimeAllLy = Utils.findRequiredViewAsType(source, R.id.order_time_all_ly, "field 'orderTimeAllLy'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvTianshu = Utils.findRequiredViewAsType(source, R.id.tv_tianshu, "field 'tvTianshu'", TextView.class);
    target.switchIfSign = Utils.findRequiredViewAsType(source, R.id.switch_if_sign, "field 'switchIfSign'", Switch.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list_sign, "field 'mRecyclerView'", RecyclerView.class);
    target.btnQiandao = Utils.findRequiredViewAsType(source, R.id.btn_qiandao, "field 'btnQiandao'", Button.class);
    target.tvYanzhigs = Utils.findRequiredViewAsType(source, R.id.tv_yanzhigs, "field 'tvYanzhigs'", TextView.class);
    target.llGuize = Utils.findRequiredViewAsType(source, R.id.ll_guize, "field 'llGuize'", LinearLayout.class);
    target.llCjjl = Utils.findRequiredViewAsType(source, R.id.ll_cjjl, "field 'llCjjl'", LinearLayout.class);
    target.llWdyzb = Utils.findRequiredViewAsType(source, R.id.ll_wdyzb, "field 'llWdyzb'", LinearLayout.class);
  }

  /**
   * Nulls every bound field so the views can be released. A second call throws, because target is
   * already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    SignInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderTimeAllLy = null;
    target.banner = null;
    target.tvTianshu = null;
    target.switchIfSign = null;
    target.mRecyclerView = null;
    target.btnQiandao = null;
    target.tvYanzhigs = null;
    target.llGuize = null;
    target.llCjjl = null;
    target.llWdyzb = null;
  }
}
