/*
 * Connects the settings screen's views to the fields of a SelfSettingActivity through
 * ButterKnife's Unbinder contract. The constructor looks up each view by id in a source view and
 * stores it in the matching field of the target. unbind later sets every one of those fields back
 * to null and drops the reference to the activity, so the pair must be called in that order and
 * unbind only once.
 */
package com.module.my.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.commonview.view.CommonTopBar;
import com.nordarel.wheel.widget.SildingFinishLayout;
import com.nordarel.xinxuan.R;

/**
 * Holds the activity only between construction and unbind; each field it writes is package-visible
 * on SelfSettingActivity.
 */
public class SelfSettingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  private SelfSettingActivity target;

  @UiThread
  public SelfSettingActivity_ViewBinding(SelfSettingActivity target) {
    // Without an explicit source view, the activity window's decor view is searched, so every id
    // below must exist somewhere in the content the activity has already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfSettingActivity_ViewBinding(SelfSettingActivity target, View source) {
    // The target is stored before the lookups so unbind can reach the same activity later.
    this.target = target;

    // Each findRequiredViewAsType call finds the view by id and casts it to the given class,
    // failing with an exception that carries the quoted field description if the view is missing
    // or of another type; the field names do not have to match the id names.
    target.cleanDataTv = Utils.findRequiredViewAsType(source, R.id.qingchu_huancun_tv, "field 'cleanDataTv'", TextView.class);
    target.setToAboutOur = Utils.findRequiredViewAsType(source, R.id.set_to_aboutour, "field 'setToAboutOur'", RelativeLayout.class);
    target.setMessageOpenTv = Utils.findRequiredViewAsType(source, R.id.set_message_open_tv, "field 'setMessageOpenTv'", TextView.class);
    target.setBotherOpenTv = Utils.findRequiredViewAsType(source, R.id.setting_if_kaiqi_darao, "field 'setBotherOpenTv'", TextView.class);
    target.exitBt = Utils.findRequiredViewAsType(source, R.id.exit_login_bt, "field 'exitBt'", Button.class);
    target.licenseRLy = Utils.findRequiredViewAsType(source, R.id.set_to_license_rly, "field 'licenseRLy'", RelativeLayout.class);
    target.shareRLy = Utils.findRequiredViewAsType(source, R.id.set_to_share_rly, "field 'shareRLy'", RelativeLayout.class);
    target.setToFeedback = Utils.findRequiredViewAsType(source, R.id.set_to_feedback, "field 'setToFeedback'", RelativeLayout.class);
    target.setToNordarel = Utils.findRequiredViewAsType(source, R.id.set_to_nordarel, "field 'setToNordarel'", RelativeLayout.class);
    target.setToWeixin = Utils.findRequiredViewAsType(source, R.id.set_to_weixin, "field 'setToWeixin'", RelativeLayout.class);
    target.setToXinlang = Utils.findRequiredViewAsType(source, R.id.set_to_xinlang, "field 'setToXinlang'", RelativeLayout.class);
    target.setToApp = Utils.findRequiredViewAsType(source, R.id.set_to_app, "field 'setToApp'", RelativeLayout.class);
    target.setQianDaoOpenTv = Utils.findRequiredViewAsType(source, R.id.set_qiandao_open_tv, "field 'setQianDaoOpenTv'", TextView.class);
    // The clickable row and its status text are bound separately for each switch setting (message,
    // bother, sign-in), so the activity can change the text while listening on the row.
    target.setMessageOpenRly = Utils.findRequiredViewAsType(source, R.id.set_switch_message_rly, "field 'setMessageOpenRly'", RelativeLayout.class);
    target.setBotherOpenRly = Utils.findRequiredViewAsType(source, R.id.set_switch_bother_rly, "field 'setBotherOpenRly'", RelativeLayout.class);
    target.cleanHuancunRLy = Utils.findRequiredViewAsType(source, R.id.qingchu_huancun_rly, "field 'cleanHuancunRLy'", RelativeLayout.class);
    target.setQianDaoOpenRly = Utils.findRequiredViewAsType(source, R.id.set_switch_qiandao_rly, "field 'setQianDaoOpenRly'", RelativeLayout.class);
    // The top bar is bound as the app's CommonTopBar, so the layout must use that class for this
    // id.
    target.mTop = Utils.findRequiredViewAsType(source, R.id.self_setting_top, "field 'mTop'", CommonTopBar.class);
    target.ivVrJc = Utils.findRequiredViewAsType(source, R.id.setting_jiance_new_iv2, "field 'ivVrJc'", ImageView.class);
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.setting_jiance_tv, "field 'versionTv'", TextView.class);
    target.versionjcRly = Utils.findRequiredViewAsType(source, R.id.vision_jiance_rly, "field 'versionjcRly'", RelativeLayout.class);
    target.hotAppRly = Utils.findRequiredViewAsType(source, R.id.hot_app_rly, "field 'hotAppRly'", RelativeLayout.class);
    target.versionsssTv = Utils.findRequiredViewAsType(source, R.id.jiance_vosion_tv_ssssss, "field 'versionsssTv'", TextView.class);
    // Bound with its own widget type; a plain layout with this id would fail the type check.
    target.mSildingFinishLayout = Utils.findRequiredViewAsType(source, R.id.sildingFinishLayout, "field 'mSildingFinishLayout'", SildingFinishLayout.class);
    target.userPriviteRly = Utils.findRequiredViewAsType(source, R.id.user_privite_rly, "field 'userPriviteRly'", RelativeLayout.class);
    target.userProtocolRly = Utils.findRequiredViewAsType(source, R.id.user_protoclo_rly, "field 'userProtocolRly'", RelativeLayout.class);
    // The last lookup; because each call fails as soon as a view is missing, fields earlier in
    // this list may already be set when a later one throws.
    target.privacy_settings = Utils.findRequiredViewAsType(source, R.id.privacy_settings, "field 'privacy_settings'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after the stored reference is dropped.
    SelfSettingActivity target = this.target;
    // A second call to unbind is refused with an exception rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before clearing the fields, so the binding no longer refers to the activity once
    // unbind returns.
    this.target = null;

    // Every field set by the constructor is cleared here, so the activity no longer refers to
    // these views once it is unbound.
    target.cleanDataTv = null;
    target.setToAboutOur = null;
    target.setMessageOpenTv = null;
    target.setBotherOpenTv = null;
    target.exitBt = null;
    target.licenseRLy = null;
    target.shareRLy = null;
    target.setToFeedback = null;
    target.setToNordarel = null;
    target.setToWeixin = null;
    target.setToXinlang = null;
    target.setToApp = null;
    target.setQianDaoOpenTv = null;
    target.setMessageOpenRly = null;
    target.setBotherOpenRly = null;
    target.cleanHuancunRLy = null;
    target.setQianDaoOpenRly = null;
    target.mTop = null;
    target.ivVrJc = null;
    target.versionTv = null;
    target.versionjcRly = null;
    target.hotAppRly = null;
    target.versionsssTv = null;
    target.mSildingFinishLayout = null;
    target.userPriviteRly = null;
    target.userProtocolRly = null;
    target.privacy_settings = null;
  }
}
