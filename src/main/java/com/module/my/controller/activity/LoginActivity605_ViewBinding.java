/*
 * Connects LoginActivity605's view fields to the views in its layout and later releases them. The
 * constructor looks up 27 ids under the source view and stores each view, cast to its type, in the
 * matching field of the target. unbind clears the same fields and drops the target. Binding needs
 * the activity's content view to be set already, and unbind can succeed only once.
 */
package com.module.my.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.commonview.view.CommonTopBar;
import com.nordarel.xinxuan.R;

public class LoginActivity605_ViewBinding implements Unbinder {
  /**
   * Set only between binding and unbind; a null value afterwards marks the bindings as cleared.
   */
  private LoginActivity605 target;

  @UiThread
  public LoginActivity605_ViewBinding(LoginActivity605 target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; each found view is written straight into the
   * target's field, so those fields cannot be private.
   */
  @UiThread
  public LoginActivity605_ViewBinding(LoginActivity605 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception that names the field if the id is missing or the
    // view has another type, so a layout that drops any of these views stops binding here.
    target.mTop = Utils.findRequiredViewAsType(source, R.id.login_top, "field 'mTop'", CommonTopBar.class);
    target.userNameEt = Utils.findRequiredViewAsType(source, R.id.login_username, "field 'userNameEt'", EditText.class);
    target.userPasswordEt = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'userPasswordEt'", EditText.class);
    target.loginBt = Utils.findRequiredViewAsType(source, R.id.login_bt, "field 'loginBt'", Button.class);
    target.forgetMimaTv = Utils.findRequiredViewAsType(source, R.id.login_forget_mima_tv, "field 'forgetMimaTv'", TextView.class);
    target.weixinBt = Utils.findRequiredViewAsType(source, R.id.login_weixin_bt_rly, "field 'weixinBt'", RelativeLayout.class);
    target.qqBt = Utils.findRequiredViewAsType(source, R.id.login_qq_bt_rly, "field 'qqBt'", RelativeLayout.class);
    target.weiboBt = Utils.findRequiredViewAsType(source, R.id.login_weibo_bt_rly, "field 'weiboBt'", RelativeLayout.class);
    target.passIfShowIv = Utils.findRequiredViewAsType(source, R.id.password_if_ming_iv, "field 'passIfShowIv'", ImageView.class);
    // The two login_type entries and their panels, followed by the views with no_pass_login ids.
    target.loginType1 = Utils.findRequiredViewAsType(source, R.id.login_caidan_type1, "field 'loginType1'", RelativeLayout.class);
    target.loginType2 = Utils.findRequiredViewAsType(source, R.id.login_caidan_type2, "field 'loginType2'", RelativeLayout.class);
    target.loginTypeLy1 = Utils.findRequiredViewAsType(source, R.id.login_type_1, "field 'loginTypeLy1'", LinearLayout.class);
    target.loginTypeLy2 = Utils.findRequiredViewAsType(source, R.id.login_type_2, "field 'loginTypeLy2'", LinearLayout.class);
    target.phoneNumberEt = Utils.findRequiredViewAsType(source, R.id.no_pass_login_phone_et, "field 'phoneNumberEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.no_pass_login_code_et, "field 'codeEt'", EditText.class);
    target.np_loginBt = Utils.findRequiredViewAsType(source, R.id.no_pass_login_bt, "field 'np_loginBt'", Button.class);
    target.sendEMSRly = Utils.findRequiredViewAsType(source, R.id.no_pass_yanzheng_code_rly, "field 'sendEMSRly'", RelativeLayout.class);
    target.emsTv = Utils.findRequiredViewAsType(source, R.id.yanzheng_code_tv, "field 'emsTv'", TextView.class);
    target.noCodeTv = Utils.findRequiredViewAsType(source, R.id.nocde_message_tv, "field 'noCodeTv'", TextView.class);
    // The remaining lookups follow the same rule: each id must exist in the layout with the stated
    // type.
    target.allcontent = Utils.findRequiredViewAsType(source, R.id.order_time_all_ly, "field 'allcontent'", LinearLayout.class);
    target.nordarelAutoLoginTxt = Utils.findRequiredViewAsType(source, R.id.nordarel_auto_login, "field 'nordarelAutoLoginTxt'", TextView.class);
    target.onAndoffLy = Utils.findRequiredViewAsType(source, R.id.login_disanfang_onandoff, "field 'onAndoffLy'", LinearLayout.class);
    target.qqweiboweixinLy = Utils.findRequiredViewAsType(source, R.id.login_qq_weiobo_ly, "field 'qqweiboweixinLy'", LinearLayout.class);
    target.qqweiboJiantouIv = Utils.findRequiredViewAsType(source, R.id.login_line_qqweibo_jiantou_iv, "field 'qqweiboJiantouIv'", ImageView.class);
    target.nordarelYinsiLy = Utils.findRequiredViewAsType(source, R.id.nordarel_yinsi_ly, "field 'nordarelYinsiLy'", LinearLayout.class);
    target.nordarelYinsiCheck = Utils.findRequiredViewAsType(source, R.id.yinsi_check, "field 'nordarelYinsiCheck'", CheckBox.class);
    target.nordarelAgremment = Utils.findRequiredViewAsType(source, R.id.yueme_agremment, "field 'nordarelAgremment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity605 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is set back to null, one for one; a field added to the
    // constructor needs a matching line here.
    target.mTop = null;
    target.userNameEt = null;
    target.userPasswordEt = null;
    target.loginBt = null;
    target.forgetMimaTv = null;
    target.weixinBt = null;
    target.qqBt = null;
    target.weiboBt = null;
    target.passIfShowIv = null;
    target.loginType1 = null;
    target.loginType2 = null;
    target.loginTypeLy1 = null;
    target.loginTypeLy2 = null;
    target.phoneNumberEt = null;
    target.codeEt = null;
    target.np_loginBt = null;
    target.sendEMSRly = null;
    target.emsTv = null;
    target.noCodeTv = null;
    target.allcontent = null;
    target.nordarelAutoLoginTxt = null;
    target.onAndoffLy = null;
    target.qqweiboweixinLy = null;
    target.qqweiboJiantouIv = null;
    target.nordarelYinsiLy = null;
    target.nordarelYinsiCheck = null;
    target.nordarelAgremment = null;
  }
}
