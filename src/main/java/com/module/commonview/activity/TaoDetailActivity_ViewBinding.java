/*
 * Connects the views of a TaoDetailActivity layout to the activity's fields and sends clicks on 22
 * of them to the activity's single onViewClicked handler. The constructor walks one view tree and
 * looks up each id. It checks the view's type and writes it into the matching activity field. For
 * each clickable view it also attaches a debouncing listener and keeps the view in a private field
 * here. unbind undoes this: it clears every activity field set here, then detaches each listener
 * through the kept views, so binding needs the views to exist already and each binding can be
 * unbound only once.
 */
package com.module.commonview.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordarel.view.TimerTextView;
import com.nordarel.xinxuan.R;

/**
 * Holds the bound activity plus one reference per clickable view; those references are what let
 * unbind reach the views after the activity's own fields have already been set to null.
 */
public class TaoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind relies on its null state to detect a
   * second call.
   */
  private TaoDetailActivity target;

  /**
   * Each of these fields keeps the raw view that received a click listener, one per clickable id;
   * only the constructor writes them and only unbind reads them.
   */
  private View searchClick;
  private View webBack;
  private View shopcarClick;
  private View collectClick;
  private View webShare;
  private View bottomChat;
  private View bottomHos;
  private View bottomPk;
  private View bottomVideoChat;
  private View bottomDetail;
  private View bottomAddcar;
  private View bottomBuy;
  private View bottomSellout;
  private View groupSingle;
  private View groupSpelt;
  private View groupChat;
  private View groupHos;
  private View groupVideoChat;
  private View groupPk;
  private View groupSellout;
  private View groupDetail;
  private View bottomExpand;

  /**
   * Binds against the activity's own window rather than a root chosen by the caller.
   */
  @UiThread
  public TaoDetailActivity_ViewBinding(TaoDetailActivity target) {
    // The lookups search the whole decor view, so the activity's content view must already be set;
    // otherwise the first required lookup throws and nothing after it is bound.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is made under source and fails fast with an IllegalStateException naming the field
   * when an id is absent or the view has another type, so a layout missing any one of these ids
   * cannot be bound at all. The parameter is final because every click listener below captures it
   * directly.
   */
  @UiThread
  public TaoDetailActivity_ViewBinding(final TaoDetailActivity target, View source) {
    this.target = target;

    // Scratch slot reused for each clickable view: it holds the found view long enough to cast it
    // into the activity field, keep it for unbind and attach its listener.
    View view;
    // Typed lookups check the class as well as the id; if sku_act_container were a FrameLayout
    // instead of a RelativeLayout, this line would throw instead of leaving a wrongly typed field.
    target.mSkuActContainer = Utils.findRequiredViewAsType(source, R.id.sku_act_container, "field 'mSkuActContainer'", RelativeLayout.class);
    target.mSkuContainer = Utils.findRequiredViewAsType(source, R.id.sku_container, "field 'mSkuContainer'", FrameLayout.class);
    target.mSellOutLayout = Utils.findRequiredViewAsType(source, R.id.sell_out_layout, "field 'mSellOutLayout'", LinearLayout.class);
    target.mBargainLayout = Utils.findRequiredViewAsType(source, R.id.bargain_layout, "field 'mBargainLayout'", LinearLayout.class);
    target.mBargainText1 = Utils.findRequiredViewAsType(source, R.id.bargain_text1, "field 'mBargainText1'", TextView.class);
    target.mBargainPricText = Utils.findRequiredViewAsType(source, R.id.bargain_price_text, "field 'mBargainPricText'", TextView.class);
    // The cast accepts TimerTextView or any subclass of it at bargain_time_text; a plain TextView
    // there would make the lookup throw.
    target.mBargainTimeText = Utils.findRequiredViewAsType(source, R.id.bargain_time_text, "field 'mBargainTimeText'", TimerTextView.class);
    // Untyped lookup: any View at this id is accepted, so no cast can fail for this field.
    target.mTopBackground = Utils.findRequiredView(source, R.id.tao_det_bar_background, "field 'mTopBackground'");
    target.dacuBackground = Utils.findRequiredViewAsType(source, R.id.dacu_backgroud, "field 'dacuBackground'", ImageView.class);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.tao_title_bar_title, "field 'mTopTitle'", LinearLayout.class);
    // Clickable views are found untyped first so the same object can be cast for the field, kept
    // for unbind and given a listener; the description names both the field and the handler so a
    // failure message points at both.
    view = Utils.findRequiredView(source, R.id.sku_search_click, "field 'mTaoDetailSearchClick' and method 'onViewClicked'");
    // castView throws if the view is not a LinearLayout, before the view is kept or given a
    // listener.
    target.mTaoDetailSearchClick = Utils.castView(view, R.id.sku_search_click, "field 'mTaoDetailSearchClick'", LinearLayout.class);
    // Kept here because unbind nulls the activity field before it detaches listeners, so it needs
    // its own reference.
    searchClick = view;
    // The debouncing listener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view itself, so one onViewClicked serves all 22 ids and has to tell
        // them apart from v.
        target.onViewClicked(v);
      }
    });
    target.mTaoDetailSearchName = Utils.findRequiredViewAsType(source, R.id.sku_search_name, "field 'mTaoDetailSearchName'", TextView.class);
    target.taoTopBackImg = Utils.findRequiredViewAsType(source, R.id.tao_det_top_img, "field 'taoTopBackImg'", ImageView.class);
    target.mTaoDetailTablayout = Utils.findRequiredViewAsType(source, R.id.tao_det_top_title, "field 'mTaoDetailTablayout'", TabLayout.class);
    // Second clickable view, wired the same way: untyped lookup, cast into the field, kept in
    // webBack, then a debounced listener.
    view = Utils.findRequiredView(source, R.id.tao_det_web_back1, "field 'mTaoDetWebBack1' and method 'onViewClicked'");
    target.mTaoDetWebBack1 = Utils.castView(view, R.id.tao_det_web_back1, "field 'mTaoDetWebBack1'", RelativeLayout.class);
    webBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views such as this icon and the count below get no listener and no holder
    // field; unbind only clears them on the activity.
    target.mTaotetalShopcarImg = Utils.findRequiredViewAsType(source, R.id.taotetal_shopcar_img, "field 'mTaotetalShopcarImg'", ImageView.class);
    target.mTaotetalCartNum = Utils.findRequiredViewAsType(source, R.id.taotetal_cart_num, "field 'mTaotetalCartNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.taotetal_shopcar_click, "field 'mTaotetalShopcarClick' and method 'onViewClicked'");
    target.mTaotetalShopcarClick = Utils.castView(view, R.id.taotetal_shopcar_click, "field 'mTaotetalShopcarClick'", RelativeLayout.class);
    shopcarClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.taotetal_collect_click, "field 'mTaotetalClooectClick' and method 'onViewClicked'");
    target.mTaotetalClooectClick = Utils.castView(view, R.id.taotetal_collect_click, "field 'mTaotetalClooectClick'", RelativeLayout.class);
    collectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTaotetalClooectImg = Utils.findRequiredViewAsType(source, R.id.taotetal_collect_img, "field 'mTaotetalClooectImg'", ImageView.class);
    // The id alone decides which view lands in which field: the view at tao_det_top_share_img is
    // stored in mTaoDetTopMoreImg whatever the names suggest.
    target.mTaoDetTopMoreImg = Utils.findRequiredViewAsType(source, R.id.tao_det_top_share_img, "field 'mTaoDetTopMoreImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tao_web_share_rly1, "field 'mTaoWebShareRly1' and method 'onViewClicked'");
    target.mTaoWebShareRly1 = Utils.castView(view, R.id.tao_web_share_rly1, "field 'mTaoWebShareRly1'", RelativeLayout.class);
    webShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTopRly1 = Utils.findRequiredViewAsType(source, R.id.top_rly1, "field 'mTopRly1'", RelativeLayout.class);
    // Container for the common bottom bar; it is bound for display only, while the controls inside
    // it each get their own listener below.
    target.mSkuCommonBottom = Utils.findRequiredViewAsType(source, R.id.sku_common_bottom, "field 'mSkuCommonBottom'", FrameLayout.class);
    // Listeners work on any View type; this control is cast to FrameLayout while its neighbours
    // are LinearLayouts, which only matters for the field's type check.
    view = Utils.findRequiredView(source, R.id.sku_bottom_common_chat, "field 'mSkuCommonBottomChat' and method 'onViewClicked'");
    target.mSkuCommonBottomChat = Utils.castView(view, R.id.sku_bottom_common_chat, "field 'mSkuCommonBottomChat'", FrameLayout.class);
    bottomChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A different layout class at this id would fail the cast here even though the listener itself
    // would not care.
    view = Utils.findRequiredView(source, R.id.sku_bottom_common_hos, "field 'mSkuCommonBottomHos' and method 'onViewClicked'");
    target.mSkuCommonBottomHos = Utils.castView(view, R.id.sku_bottom_common_hos, "field 'mSkuCommonBottomHos'", LinearLayout.class);
    bottomHos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Holder names such as bottomPk are private to this class; only the id and the activity field
    // name tie the view to the rest of the program.
    view = Utils.findRequiredView(source, R.id.sku_bottom_common_pk, "field 'mSkuCommonBottomPK' and method 'onViewClicked'");
    target.mSkuCommonBottomPK = Utils.castView(view, R.id.sku_bottom_common_pk, "field 'mSkuCommonBottomPK'", LinearLayout.class);
    bottomPk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sku_bottom_common_video_chat, "field 'mSkuCommonBottomVideoChat' and method 'onViewClicked'");
    target.mSkuCommonBottomVideoChat = Utils.castView(view, R.id.sku_bottom_common_video_chat, "field 'mSkuCommonBottomVideoChat'", LinearLayout.class);
    bottomVideoChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These text and layout views sit between the clickable controls but get no listener; their
    // order relative to the clickable lookups has no effect, since every lookup searches the same
    // source.
    target.mSkuCommonOrdingMoney = Utils.findRequiredViewAsType(source, R.id.sku_buttom_ording_money, "field 'mSkuCommonOrdingMoney'", TextView.class);
    target.mSkuButtomOrdingIsgone = Utils.findRequiredViewAsType(source, R.id.sku_buttom_ording_isgone, "field 'mSkuButtomOrdingIsgone'", LinearLayout.class);
    target.mSkuCommonBottomYunyue = Utils.findRequiredViewAsType(source, R.id.sku_bottom_common_yuyue, "field 'mSkuCommonBottomYunyue'", TextView.class);
    target.mSkuCommonBottomDaoyuan = Utils.findRequiredViewAsType(source, R.id.sku_bottom_common_daoyuan, "field 'mSkuCommonBottomDaoyuan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sku_bottom_common_detail, "field 'mSkuCommonBottomDetail' and method 'onViewClicked'");
    target.mSkuCommonBottomDetail = Utils.castView(view, R.id.sku_bottom_common_detail, "field 'mSkuCommonBottomDetail'", LinearLayout.class);
    bottomDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSkuCommonBottomBtnVisorgone = Utils.findRequiredViewAsType(source, R.id.sku_bottom_common_btn_visongone, "field 'mSkuCommonBottomBtnVisorgone'", LinearLayout.class);
    // Only this container gets a listener; the text and price views bound right after it are
    // display fields.
    view = Utils.findRequiredView(source, R.id.sku_bottom_common_addcar, "field 'mSkuCommonBottomAddcar' and method 'onViewClicked'");
    target.mSkuCommonBottomAddcar = Utils.castView(view, R.id.sku_bottom_common_addcar, "field 'mSkuCommonBottomAddcar'", LinearLayout.class);
    bottomAddcar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSkuCommonBottomAddcarText = Utils.findRequiredViewAsType(source, R.id.sku_bottom_common_addcar_text, "field 'mSkuCommonBottomAddcarText'", TextView.class);
    target.mSkuCommonBottomAddcarPrice = Utils.findRequiredViewAsType(source, R.id.sku_bottom_common_addcar_price, "field 'mSkuCommonBottomAddcarPrice'", TextView.class);
    // Like the other bottom controls, buy reports to the same handler, so the handler decides what
    // a tap does from the view's id.
    view = Utils.findRequiredView(source, R.id.sku_bottom_common_buy, "field 'mSkuCommonBottomBuy' and method 'onViewClicked'");
    target.mSkuCommonBottomBuy = Utils.castView(view, R.id.sku_bottom_common_buy, "field 'mSkuCommonBottomBuy'", LinearLayout.class);
    bottomBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSkuCommonBottomBuyText = Utils.findRequiredViewAsType(source, R.id.sku_bottom_common_buy_text, "field 'mSkuCommonBottomBuyText'", TextView.class);
    target.mSkuCommonBottomCouponsPrice = Utils.findRequiredViewAsType(source, R.id.sku_bottom_common_coupons_price, "field 'mSkuCommonBottomCouponsPrice'", TextView.class);
    target.mSkuCommonBottomSelloutVisorgone = Utils.findRequiredViewAsType(source, R.id.sku_bottom_common_sellout_visongone, "field 'mSkuCommonBottomSelloutVisorgone'", LinearLayout.class);
    // Typed as Button rather than a layout; a layout that puts a different widget at this id fails
    // here like any other cast.
    view = Utils.findRequiredView(source, R.id.sku_bottom_common_sellout, "field 'mSkuCommonBottomSellout' and method 'onViewClicked'");
    target.mSkuCommonBottomSellout = Utils.castView(view, R.id.sku_bottom_common_sellout, "field 'mSkuCommonBottomSellout'", Button.class);
    bottomSellout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound for display only, alongside the group bar's matching iv_pk_group further down.
    target.iv_pk_common = Utils.findRequiredViewAsType(source, R.id.iv_pk_common, "field 'iv_pk_common'", ImageView.class);
    target.mSkuGroupSinglePrice1 = Utils.findRequiredViewAsType(source, R.id.sku_group_single_price1, "field 'mSkuGroupSinglePrice1'", TextView.class);
    target.mSkuGroupSinglePrice = Utils.findRequiredViewAsType(source, R.id.sku_group_single_price, "field 'mSkuGroupSinglePrice'", TextView.class);
    target.mSkuGroupSingleTitle = Utils.findRequiredViewAsType(source, R.id.sku_group_single_title, "field 'mSkuGroupSingleTitle'", TextView.class);
    // The three price and title views inside this control were bound just above; the listener goes
    // on the container alone.
    view = Utils.findRequiredView(source, R.id.sku_group_single, "field 'mSkuGroupSingle' and method 'onViewClicked'");
    target.mSkuGroupSingle = Utils.castView(view, R.id.sku_group_single, "field 'mSkuGroupSingle'", LinearLayout.class);
    groupSingle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSkuGroupSpeltPrice1 = Utils.findRequiredViewAsType(source, R.id.sku_group_spelt_price1, "field 'mSkuGroupSpeltPrice1'", TextView.class);
    target.mSkuGroupSpeltPrice = Utils.findRequiredViewAsType(source, R.id.sku_group_spelt_price, "field 'mSkuGroupSpeltPrice'", TextView.class);
    target.mSkuGroupSpeltTitle = Utils.findRequiredViewAsType(source, R.id.sku_group_spelt_title, "field 'mSkuGroupSpeltTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sku_group_spelt, "field 'mSkuGroupSpelt' and method 'onViewClicked'");
    target.mSkuGroupSpelt = Utils.castView(view, R.id.sku_group_spelt, "field 'mSkuGroupSpelt'", LinearLayout.class);
    groupSpelt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The group bar repeats the common bar's controls under separate ids and holder fields, so
    // both sets are bound and clickable at once.
    view = Utils.findRequiredView(source, R.id.sku_group_common_chat, "field 'mSkuGroupChat' and method 'onViewClicked'");
    target.mSkuGroupChat = Utils.castView(view, R.id.sku_group_common_chat, "field 'mSkuGroupChat'", FrameLayout.class);
    groupChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sku_bottom_group_hos, "field 'mSkuGroupHos' and method 'onViewClicked'");
    target.mSkuGroupHos = Utils.castView(view, R.id.sku_bottom_group_hos, "field 'mSkuGroupHos'", LinearLayout.class);
    groupHos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sku_bottom_group_video_chat, "field 'mSkuGroupVideoChat' and method 'onViewClicked'");
    target.mSkuGroupVideoChat = Utils.castView(view, R.id.sku_bottom_group_video_chat, "field 'mSkuGroupVideoChat'", LinearLayout.class);
    groupVideoChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sku_bottom_group_pk, "field 'mSkuGroupPK' and method 'onViewClicked'");
    target.mSkuGroupPK = Utils.castView(view, R.id.sku_bottom_group_pk, "field 'mSkuGroupPK'", LinearLayout.class);
    groupPk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSkuGroupBottom = Utils.findRequiredViewAsType(source, R.id.sku_group_bottom, "field 'mSkuGroupBottom'", FrameLayout.class);
    target.mSkuGroupSelloutVisorgone = Utils.findRequiredViewAsType(source, R.id.sku_bottom_group_sellout_visongone, "field 'mSkuGroupSelloutVisorgone'", LinearLayout.class);
    // Second Button-typed control; its holder groupSellout is detached in unbind like the
    // layout-typed ones.
    view = Utils.findRequiredView(source, R.id.sku_bottom_group_sellout, "field 'mSkuGroupSellout' and method 'onViewClicked'");
    target.mSkuGroupSellout = Utils.castView(view, R.id.sku_bottom_group_sellout, "field 'mSkuGroupSellout'", Button.class);
    groupSellout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSkuGroupButtomOrdingIsgon = Utils.findRequiredViewAsType(source, R.id.sku_group_buttom_ording_isgone, "field 'mSkuGroupButtomOrdingIsgon'", LinearLayout.class);
    target.mSkuBottomGroupYuyue = Utils.findRequiredViewAsType(source, R.id.sku_bottom_group_yuyue, "field 'mSkuBottomGroupYuyue'", TextView.class);
    target.mSkuBottomGroupOrding = Utils.findRequiredViewAsType(source, R.id.sku_bottom_group_ording, "field 'mSkuBottomGroupOrding'", TextView.class);
    target.mSkuBottomGroupDaoyuan = Utils.findRequiredViewAsType(source, R.id.sku_bottom_group_daoyuan, "field 'mSkuBottomGroupDaoyuan'", TextView.class);
    target.mSkuGroupBtnVisorgone = Utils.findRequiredViewAsType(source, R.id.sku_bottom_group_btn_visongone, "field 'mSkuGroupBtnVisorgone'", LinearLayout.class);
    // Field spelling is taken as it stands; the quoted description only feeds the error message,
    // while the assignment itself decides which activity field is written.
    view = Utils.findRequiredView(source, R.id.sku_bottom_group_detail, "field 'mSkuGroupdetail' and method 'onViewClicked'");
    target.mSkuGroupdetail = Utils.castView(view, R.id.sku_bottom_group_detail, "field 'mSkuGroupdetail'", LinearLayout.class);
    groupDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_pk_group = Utils.findRequiredViewAsType(source, R.id.iv_pk_group, "field 'iv_pk_group'", ImageView.class);
    target.skuTips = Utils.findRequiredViewAsType(source, R.id.sku_tips, "field 'skuTips'", RelativeLayout.class);
    // Two more untyped lookups; the activity receives them as plain View, so no type check
    // applies.
    target.mSkuTipsSkip = Utils.findRequiredView(source, R.id.sku_tips_skip, "field 'mSkuTipsSkip'");
    target.mSkuTipsKnow = Utils.findRequiredView(source, R.id.sku_tips_know, "field 'mSkuTipsKnow'");
    target.mSkuTopVisorgone = Utils.findRequiredViewAsType(source, R.id.sku_top_visorgone, "field 'mSkuTopVisorgone'", FrameLayout.class);
    target.mSkuTopTime = Utils.findRequiredViewAsType(source, R.id.sku_top_text, "field 'mSkuTopTime'", TextView.class);
    target.mSkuTopClose = Utils.findRequiredViewAsType(source, R.id.sku_top_close, "field 'mSkuTopClose'", LinearLayout.class);
    target.llPopupWin = Utils.findRequiredViewAsType(source, R.id.ll_popup_win1, "field 'llPopupWin'", LinearLayout.class);
    target.mAddShopcarImg = Utils.findRequiredViewAsType(source, R.id.add_shopcar_img, "field 'mAddShopcarImg'", ImageView.class);
    target.ivPopupWin = Utils.findRequiredViewAsType(source, R.id.iv_popup_win, "field 'ivPopupWin'", ImageView.class);
    // Last clickable view; bottomExpand is also the last holder detached in unbind.
    view = Utils.findRequiredView(source, R.id.tao_bottom_expandview, "field 'mBottomExpandView' and method 'onViewClicked'");
    target.mBottomExpandView = Utils.castView(view, R.id.tao_bottom_expandview, "field 'mBottomExpandView'", LinearLayout.class);
    bottomExpand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mBottomExpandTxt = Utils.findRequiredViewAsType(source, R.id.tao_bottom_expandtxt, "field 'mBottomExpandTxt'", TextView.class);
    target.mBottomExpandImg = Utils.findRequiredViewAsType(source, R.id.tao_bottom_expandimg, "field 'mBottomExpandImg'", ImageView.class);
    target.mCommonMessageNumTv = Utils.findRequiredViewAsType(source, R.id.common_message_num, "field 'mCommonMessageNumTv'", TextView.class);
    target.mGroupMessageNumTv = Utils.findRequiredViewAsType(source, R.id.group_message_num, "field 'mGroupMessageNumTv'", TextView.class);
    target.tvPopupWin = Utils.findRequiredViewAsType(source, R.id.tv_popup_win, "field 'tvPopupWin'", TextView.class);
    target.skuBubble = Utils.findRequiredViewAsType(source, R.id.sku_bubble, "field 'skuBubble'", LinearLayout.class);
    // Once this line runs, every field and all 22 listeners are set; if a lookup throws earlier,
    // the fields before it stay assigned, the rest stay unset, and no binding object is returned
    // that could unbind them.
    target.skuBubbleText = Utils.findRequiredViewAsType(source, R.id.sku_bubble_text, "field 'skuBubbleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the instance field can be cleared at once while the activity is still
    // reachable for the field clearing below.
    TaoDetailActivity target = this.target;
    // A second call finds target null and throws; for example, bind then unbind then unbind fails
    // on the last call rather than touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the binding stops holding the activity from this point on.
    this.target = null;

    // Nulls the same fields set in the constructor, in the same order, so the activity stops
    // holding its views; any binding added above needs a matching line here.
    target.mSkuActContainer = null;
    target.mSkuContainer = null;
    target.mSellOutLayout = null;
    target.mBargainLayout = null;
    target.mBargainText1 = null;
    target.mBargainPricText = null;
    target.mBargainTimeText = null;
    target.mTopBackground = null;
    target.dacuBackground = null;
    target.mTopTitle = null;
    target.mTaoDetailSearchClick = null;
    target.mTaoDetailSearchName = null;
    target.taoTopBackImg = null;
    target.mTaoDetailTablayout = null;
    target.mTaoDetWebBack1 = null;
    target.mTaotetalShopcarImg = null;
    target.mTaotetalCartNum = null;
    target.mTaotetalShopcarClick = null;
    target.mTaotetalClooectClick = null;
    target.mTaotetalClooectImg = null;
    target.mTaoDetTopMoreImg = null;
    target.mTaoWebShareRly1 = null;
    target.mTopRly1 = null;
    target.mSkuCommonBottom = null;
    target.mSkuCommonBottomChat = null;
    target.mSkuCommonBottomHos = null;
    target.mSkuCommonBottomPK = null;
    target.mSkuCommonBottomVideoChat = null;
    target.mSkuCommonOrdingMoney = null;
    target.mSkuButtomOrdingIsgone = null;
    target.mSkuCommonBottomYunyue = null;
    target.mSkuCommonBottomDaoyuan = null;
    target.mSkuCommonBottomDetail = null;
    target.mSkuCommonBottomBtnVisorgone = null;
    target.mSkuCommonBottomAddcar = null;
    target.mSkuCommonBottomAddcarText = null;
    target.mSkuCommonBottomAddcarPrice = null;
    target.mSkuCommonBottomBuy = null;
    target.mSkuCommonBottomBuyText = null;
    target.mSkuCommonBottomCouponsPrice = null;
    target.mSkuCommonBottomSelloutVisorgone = null;
    target.mSkuCommonBottomSellout = null;
    target.iv_pk_common = null;
    target.mSkuGroupSinglePrice1 = null;
    target.mSkuGroupSinglePrice = null;
    target.mSkuGroupSingleTitle = null;
    target.mSkuGroupSingle = null;
    target.mSkuGroupSpeltPrice1 = null;
    target.mSkuGroupSpeltPrice = null;
    target.mSkuGroupSpeltTitle = null;
    target.mSkuGroupSpelt = null;
    target.mSkuGroupChat = null;
    target.mSkuGroupHos = null;
    target.mSkuGroupVideoChat = null;
    target.mSkuGroupPK = null;
    target.mSkuGroupBottom = null;
    target.mSkuGroupSelloutVisorgone = null;
    target.mSkuGroupSellout = null;
    target.mSkuGroupButtomOrdingIsgon = null;
    target.mSkuBottomGroupYuyue = null;
    target.mSkuBottomGroupOrding = null;
    target.mSkuBottomGroupDaoyuan = null;
    target.mSkuGroupBtnVisorgone = null;
    target.mSkuGroupdetail = null;
    target.iv_pk_group = null;
    target.skuTips = null;
    target.mSkuTipsSkip = null;
    target.mSkuTipsKnow = null;
    target.mSkuTopVisorgone = null;
    target.mSkuTopTime = null;
    target.mSkuTopClose = null;
    target.llPopupWin = null;
    target.mAddShopcarImg = null;
    target.ivPopupWin = null;
    target.mBottomExpandView = null;
    target.mBottomExpandTxt = null;
    target.mBottomExpandImg = null;
    target.mCommonMessageNumTv = null;
    target.mGroupMessageNumTv = null;
    target.tvPopupWin = null;
    target.skuBubble = null;
    target.skuBubbleText = null;

    // Removing each listener matters because it holds the activity through the captured
    // constructor parameter, not through this.target; without this, a later click could still call
    // onViewClicked on the released activity.
    searchClick.setOnClickListener(null);
    // Nulling the holder right after lets the binding drop its last reference to that view.
    searchClick = null;
    webBack.setOnClickListener(null);
    webBack = null;
    shopcarClick.setOnClickListener(null);
    shopcarClick = null;
    collectClick.setOnClickListener(null);
    collectClick = null;
    webShare.setOnClickListener(null);
    webShare = null;
    bottomChat.setOnClickListener(null);
    bottomChat = null;
    bottomHos.setOnClickListener(null);
    bottomHos = null;
    bottomPk.setOnClickListener(null);
    bottomPk = null;
    bottomVideoChat.setOnClickListener(null);
    bottomVideoChat = null;
    bottomDetail.setOnClickListener(null);
    bottomDetail = null;
    bottomAddcar.setOnClickListener(null);
    bottomAddcar = null;
    bottomBuy.setOnClickListener(null);
    bottomBuy = null;
    bottomSellout.setOnClickListener(null);
    bottomSellout = null;
    groupSingle.setOnClickListener(null);
    groupSingle = null;
    groupSpelt.setOnClickListener(null);
    groupSpelt = null;
    groupChat.setOnClickListener(null);
    groupChat = null;
    groupHos.setOnClickListener(null);
    groupHos = null;
    groupVideoChat.setOnClickListener(null);
    groupVideoChat = null;
    groupPk.setOnClickListener(null);
    groupPk = null;
    groupSellout.setOnClickListener(null);
    groupSellout = null;
    groupDetail.setOnClickListener(null);
    groupDetail = null;
    // Every holder set in the constructor is detached in this block, 22 in all, in the
    // constructor's order.
    bottomExpand.setOnClickListener(null);
    bottomExpand = null;
  }
}
