/*
 * Wires the views of the order confirmation screen into fields of MakeSureOrderActivity and
 * releases them again. The constructor looks up each id under a root view, checks its type and
 * assigns it. unbind later nulls the same fields so the activity stops holding the view tree. The
 * two steps pair one to one: each field bound here is cleared in unbind.
 */
package com.module.shopping.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordarel.xinxuan.R;

public class MakeSureOrderActivity_ViewBinding implements Unbinder {
  private MakeSureOrderActivity target;

  /**
   * Must be called on the main thread. Binding touches views, which Android allows only from the
   * UI thread.
   */
  @UiThread
  public MakeSureOrderActivity_ViewBinding(MakeSureOrderActivity target) {
    // With no explicit root, the window's decor view is searched, so every id below must exist
    // somewhere in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MakeSureOrderActivity_ViewBinding(MakeSureOrderActivity target, View source) {
    // The target is kept so that unbind can clear it, and so that a second unbind call can be
    // detected.
    this.target = target;

    // Each required lookup fails with an error naming the quoted field when the id is missing from
    // the layout or has a different view type. A layout change that removes or retypes one of
    // these ids breaks the screen when it opens.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.mMakeSureOrder = Utils.findRequiredViewAsType(source, R.id.activity_make_sure_order, "field 'mMakeSureOrder'", LinearLayout.class);
    target.mOrderPhoneClick = Utils.findRequiredViewAsType(source, R.id.make_sure_order_phone_click, "field 'mOrderPhoneClick'", LinearLayout.class);
    // No type is given here, so this field is bound as a plain View and any view class in the
    // layout is accepted.
    target.title_bg = Utils.findRequiredView(source, R.id.title_bg, "field 'title_bg'");
    target.mOrderRecycler = Utils.findRequiredViewAsType(source, R.id.make_sure_order_recycler, "field 'mOrderRecycler'", RecyclerView.class);
    target.mOrderInsurance = Utils.findRequiredViewAsType(source, R.id.make_sure_order_insurance, "field 'mOrderInsurance'", LinearLayout.class);
    target.mOrderInsurancePrice = Utils.findRequiredViewAsType(source, R.id.make_sure_order_insurance_price, "field 'mOrderInsurancePrice'", TextView.class);
    target.mOrderInformation = Utils.findRequiredViewAsType(source, R.id.make_sure_order_insurance_information, "field 'mOrderInformation'", TextView.class);
    target.mOpenVip = Utils.findRequiredViewAsType(source, R.id.make_sure_order_open_vip, "field 'mOpenVip'", LinearLayout.class);
    target.mOrderVipSup = Utils.findRequiredViewAsType(source, R.id.make_sure_order_vip_sup, "field 'mOrderVipSup'", TextView.class);
    target.mOrderVipSupPrice = Utils.findRequiredViewAsType(source, R.id.make_sure_order_vip_sup_price, "field 'mOrderVipSupPrice'", TextView.class);
    target.mOrderVipPrice = Utils.findRequiredViewAsType(source, R.id.make_sure_order_vip_price, "field 'mOrderVipPrice'", TextView.class);
    target.mVipSwitch = Utils.findRequiredViewAsType(source, R.id.make_sure_order_vip_switch, "field 'mVipSwitch'", Switch.class);
    target.mVipSubPriceContainer = Utils.findRequiredViewAsType(source, R.id.make_sure_order_vip_sub_price_container, "field 'mVipSubPriceContainer'", RelativeLayout.class);
    target.mVipSubPrice = Utils.findRequiredViewAsType(source, R.id.make_sure_order_vip_sub_price, "field 'mVipSubPrice'", TextView.class);
    target.mPlatformSecurities = Utils.findRequiredViewAsType(source, R.id.make_sure_order_platform_securities, "field 'mPlatformSecurities'", RelativeLayout.class);
    target.mPlatformSecuritiesPrice = Utils.findRequiredViewAsType(source, R.id.make_sure_order_platform_securities_price, "field 'mPlatformSecuritiesPrice'", TextView.class);
    target.mRedEnvelopes = Utils.findRequiredViewAsType(source, R.id.make_sure_order_red_envelopes, "field 'mRedEnvelopes'", RelativeLayout.class);
    target.mRedEnvelopesPrice = Utils.findRequiredViewAsType(source, R.id.make_sure_order_red_envelopes_price, "field 'mRedEnvelopesPrice'", TextView.class);
    target.mCoinContainer = Utils.findRequiredViewAsType(source, R.id.make_sure_order_coin_container, "field 'mCoinContainer'", RelativeLayout.class);
    target.mCoinTitle = Utils.findRequiredViewAsType(source, R.id.make_sure_order_coin_title, "field 'mCoinTitle'", TextView.class);
    target.mCoinTip = Utils.findRequiredViewAsType(source, R.id.make_sure_order_coin_tip, "field 'mCoinTip'", ImageView.class);
    target.mCoinSwitch = Utils.findRequiredViewAsType(source, R.id.make_sure_order_coin_switch, "field 'mCoinSwitch'", Switch.class);
    target.mDepositPrice = Utils.findRequiredViewAsType(source, R.id.make_sure_order_deposit_price, "field 'mDepositPrice'", TextView.class);
    target.mWalletClick = Utils.findRequiredViewAsType(source, R.id.make_sure_order_wallet_click, "field 'mWalletClick'", LinearLayout.class);
    target.mWalletBalance = Utils.findRequiredViewAsType(source, R.id.make_sure_order_wallet_balance, "field 'mWalletBalance'", TextView.class);
    target.mDeductionAmount = Utils.findRequiredViewAsType(source, R.id.make_sure_order_deduction_amount, "field 'mDeductionAmount'", TextView.class);
    target.mDeductionSwitch = Utils.findRequiredViewAsType(source, R.id.make_sure_order_deduction_switch, "field 'mDeductionSwitch'", Switch.class);
    target.mOrderPrice = Utils.findRequiredViewAsType(source, R.id.make_sure_order_order_price, "field 'mOrderPrice'", TextView.class);
    target.mPayOrder = Utils.findRequiredViewAsType(source, R.id.make_sure_order_pay_order, "field 'mPayOrder'", Button.class);
    target.mPayOrderDeatils = Utils.findRequiredViewAsType(source, R.id.ll_order_details, "field 'mPayOrderDeatils'", LinearLayout.class);
    target.ivStage = Utils.findRequiredViewAsType(source, R.id.iv_stage, "field 'ivStage'", ImageView.class);
    target.rlStage = Utils.findRequiredViewAsType(source, R.id.rl_stage, "field 'rlStage'", RelativeLayout.class);
    target.tvStageDescription = Utils.findRequiredViewAsType(source, R.id.tv_stage_description, "field 'tvStageDescription'", TextView.class);
    target.llRemind = Utils.findRequiredViewAsType(source, R.id.ll_remind, "field 'llRemind'", LinearLayout.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    target.rvRemind = Utils.findRequiredViewAsType(source, R.id.rv_remind, "field 'rvRemind'", RecyclerView.class);
  }

  /**
   * Clears all 38 bindings set in the constructor, in the same order. A field added to the
   * constructor needs a matching null line here, or the activity keeps a reference to that view
   * after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
    MakeSureOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields are cleared. A repeated call then hits the check
    // above and throws, and does not clear the fields a second time.
    this.target = null;

    target.rlTitle = null;
    target.ivBack = null;
    target.mMakeSureOrder = null;
    target.mOrderPhoneClick = null;
    target.title_bg = null;
    target.mOrderRecycler = null;
    target.mOrderInsurance = null;
    target.mOrderInsurancePrice = null;
    target.mOrderInformation = null;
    target.mOpenVip = null;
    target.mOrderVipSup = null;
    target.mOrderVipSupPrice = null;
    target.mOrderVipPrice = null;
    target.mVipSwitch = null;
    target.mVipSubPriceContainer = null;
    target.mVipSubPrice = null;
    target.mPlatformSecurities = null;
    target.mPlatformSecuritiesPrice = null;
    target.mRedEnvelopes = null;
    target.mRedEnvelopesPrice = null;
    target.mCoinContainer = null;
    target.mCoinTitle = null;
    target.mCoinTip = null;
    target.mCoinSwitch = null;
    target.mDepositPrice = null;
    target.mWalletClick = null;
    target.mWalletBalance = null;
    target.mDeductionAmount = null;
    target.mDeductionSwitch = null;
    target.mOrderPrice = null;
    target.mPayOrder = null;
    target.mPayOrderDeatils = null;
    target.ivStage = null;
    target.rlStage = null;
    target.tvStageDescription = null;
    target.llRemind = null;
    target.tvRemind = null;
    target.rvRemind = null;
  }
}
