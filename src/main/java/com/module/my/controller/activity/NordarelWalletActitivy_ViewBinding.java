/*
 * Connects the wallet screen's layout to a NordarelWalletActitivy. The constructor looks up
 * eighteen views by id into the activity's fields and hooks eight views to the activity's single
 * onViewClicked handler. unbind later clears all of it. Between those two calls the binding holds
 * the target and its eight clicked views, so unbind must run once, after construction. Every
 * lookup is required, so the layout in place must contain each id or construction stops with an
 * exception.
 */
package com.module.my.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.module.my.controller.other.FlexibleScrollView;
import com.nordarel.xinxuan.R;

public class NordarelWalletActitivy_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which is how a repeated unbind
   * call is detected.
   */
  private NordarelWalletActitivy target;

  /**
   * One field per click listener set in the constructor. Each is kept only so unbind can detach
   * that listener and drop the reference.
   */
  private View viewYmwalletTixianRly;
  private View viewYmwalletNotixianRly;
  private View viewYmwalletMingxiRly;
  private View viewYmwalletAccountRly;
  private View viewYmwalletTxt;
  private View viewYmwalletBack;
  private View viewYmwalletCommonAsk;
  private View viewYmwalletHttpClick;

  /**
   * Searches the activity's own window decor view, so the content view must already be set;
   * otherwise the required lookups find nothing and throw.
   */
  @UiThread
  public NordarelWalletActitivy_ViewBinding(NordarelWalletActitivy target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills the target's fields from source first, then attaches the click handlers. target is final
   * because the anonymous listeners below capture it.
   */
  @UiThread
  public NordarelWalletActitivy_ViewBinding(final NordarelWalletActitivy target, View source) {
    this.target = target;

    // Each lookup both finds the view and checks its class. The quoted text names the field in the
    // exception message when the id is missing or the view has another type, and any field after a
    // failing lookup stays unassigned.
    target.mYmFlexibleScrollView = Utils.findRequiredViewAsType(source, R.id.ymwallet_sview, "field 'mYmFlexibleScrollView'", FlexibleScrollView.class);
    target.mYmwalletBack = Utils.findRequiredViewAsType(source, R.id.ymwallet_back, "field 'mYmwalletBack'", LinearLayout.class);
    target.mYmwalletAccountTxt = Utils.findRequiredViewAsType(source, R.id.ymwallet_account_txt, "field 'mYmwalletAccountTxt'", TextView.class);
    target.mMyprofileShoukuanGoto = Utils.findRequiredViewAsType(source, R.id.myprofile_shoukuan_goto, "field 'mMyprofileShoukuanGoto'", TextView.class);
    target.mYmwalletAccountRly = Utils.findRequiredViewAsType(source, R.id.ymwallet_account_rly, "field 'mYmwalletAccountRly'", RelativeLayout.class);
    target.mYmwalletTixianRly = Utils.findRequiredViewAsType(source, R.id.ymwallet_tixian_rly, "field 'mYmwalletTixianRly'", RelativeLayout.class);
    target.mYmwalletMingxiText = Utils.findRequiredViewAsType(source, R.id.ymwallet_mingxi_text, "field 'mYmwalletMingxiText'", TextView.class);
    target.mYmwalletMingxiRly = Utils.findRequiredViewAsType(source, R.id.ymwallet_mingxi_rly, "field 'mYmwalletMingxiRly'", RelativeLayout.class);
    target.mYmwalletCommonAsk = Utils.findRequiredViewAsType(source, R.id.ymwallet_common_ask, "field 'mYmwalletCommonAsk'", LinearLayout.class);
    target.ymwalletTxt = Utils.findRequiredViewAsType(source, R.id.ymwallet_txt, "field 'ymwalletTxt'", TextView.class);
    // ymwalletHttp is the only CheckBox bound here. This binding sets no listener on it; the click
    // is wired to the separate ymwalletHttpClick view instead.
    target.ymwalletHttp = Utils.findRequiredViewAsType(source, R.id.ymwallet_http, "field 'ymwalletHttp'", CheckBox.class);
    target.ymwalletHttpClick = Utils.findRequiredViewAsType(source, R.id.ymwallet_http_click, "field 'ymwalletHttpClick'", LinearLayout.class);
    target.mYmwalletTixianText = Utils.findRequiredViewAsType(source, R.id.ymwallet_tixian_text, "field 'mYmwalletTixianText'", TextView.class);
    target.ymwalletNotixianRly = Utils.findRequiredViewAsType(source, R.id.ymwallet_notixian_rly, "field 'ymwalletNotixianRly'", RelativeLayout.class);
    target.mYmwalletMoney = Utils.findRequiredViewAsType(source, R.id.ymwallet_money, "field 'mYmwalletMoney'", TextView.class);
    target.mYmwalletTixianMoney = Utils.findRequiredViewAsType(source, R.id.ymwallet_tixian_money, "field 'mYmwalletTixianMoney'", TextView.class);
    target.ymwalletNotixianMoney = Utils.findRequiredViewAsType(source, R.id.ymwallet_notixian_money, "field 'ymwalletNotixianMoney'", TextView.class);
    target.mYmwalletDesc = Utils.findRequiredViewAsType(source, R.id.ymwallet_desc, "field 'mYmwalletDesc'", TextView.class);
    // A single local is reused for every click view. After each lookup it is copied into its
    // matching field, which unbind later relies on to remove the listener.
    View view;
    view = Utils.findRequiredView(source, 2131756139, "method 'onViewClicked'");  // R.id.ymwallet_tixian_rly
    viewYmwalletTixianRly = view;
    // All eight listeners forward to the same onViewClicked, so that method must tell the views
    // apart by the View it receives. The debouncing base class drops extra clicks that arrive
    // before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131756140, "method 'onViewClicked'");  // R.id.ymwallet_notixian_rly
    viewYmwalletNotixianRly = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131756124, "method 'onViewClicked'");  // R.id.ymwallet_mingxi_rly
    viewYmwalletMingxiRly = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131756128, "method 'onViewClicked'");  // R.id.ymwallet_account_rly
    viewYmwalletAccountRly = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131756132, "method 'onViewClicked'");  // R.id.ymwallet_txt
    viewYmwalletTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131756134, "method 'onViewClicked'");  // R.id.ymwallet_back
    viewYmwalletBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131756137, "method 'onViewClicked'");  // R.id.ymwallet_common_ask
    viewYmwalletCommonAsk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131756136, "method 'onViewClicked'");  // R.id.ymwallet_http_click
    viewYmwalletHttpClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the activity. It fails if the binding was already cleared, clears this.target before
   * anything else so a repeated call also fails, then nulls every bound field and detaches every
   * listener. Subclasses that override it must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    NordarelWalletActitivy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no views from this layout, and any later use of
    // these fields hits null.
    target.mYmFlexibleScrollView = null;
    target.mYmwalletBack = null;
    target.mYmwalletAccountTxt = null;
    target.mMyprofileShoukuanGoto = null;
    target.mYmwalletAccountRly = null;
    target.mYmwalletTixianRly = null;
    target.mYmwalletMingxiText = null;
    target.mYmwalletMingxiRly = null;
    target.mYmwalletCommonAsk = null;
    target.ymwalletTxt = null;
    target.ymwalletHttp = null;
    target.ymwalletHttpClick = null;
    target.mYmwalletTixianText = null;
    target.ymwalletNotixianRly = null;
    target.mYmwalletMoney = null;
    target.mYmwalletTixianMoney = null;
    target.ymwalletNotixianMoney = null;
    target.mYmwalletDesc = null;

    // Detaching matters because each listener holds the activity. Without it, a view that outlives
    // the binding could still deliver clicks to the activity.
    viewYmwalletTixianRly.setOnClickListener(null);
    viewYmwalletTixianRly = null;
    viewYmwalletNotixianRly.setOnClickListener(null);
    viewYmwalletNotixianRly = null;
    viewYmwalletMingxiRly.setOnClickListener(null);
    viewYmwalletMingxiRly = null;
    viewYmwalletAccountRly.setOnClickListener(null);
    viewYmwalletAccountRly = null;
    viewYmwalletTxt.setOnClickListener(null);
    viewYmwalletTxt = null;
    viewYmwalletBack.setOnClickListener(null);
    viewYmwalletBack = null;
    viewYmwalletCommonAsk.setOnClickListener(null);
    viewYmwalletCommonAsk = null;
    viewYmwalletHttpClick.setOnClickListener(null);
    viewYmwalletHttpClick = null;
  }
}
