/*
 * Binds the activity's annotated view fields to views found under a root view, wires the save
 * button's click to onViewClicked, and clears all of it again on unbind. The one-argument
 * constructor uses the window's decor view as that root, and unbind may run only once.
 */
package com.module.my.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.module.commonview.view.CommonTopBar;
import com.nordarel.xinxuan.R;

public class AccountShoukuanActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private AccountShoukuanActivity target;

  private View shoukuanBtnView;

  @UiThread
  public AccountShoukuanActivity_ViewBinding(AccountShoukuanActivity target) {
    // Looks views up in the whole window, so it must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountShoukuanActivity_ViewBinding(final AccountShoukuanActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type; the quoted
    // text names the field in that error.
    target.mWalletShoukuanTitle = Utils.findRequiredViewAsType(source, R.id.wallet_shoukuan_title, "field 'mWalletShoukuanTitle'", CommonTopBar.class);
    target.mShoukuanName = Utils.findRequiredViewAsType(source, R.id.shoukuan_name, "field 'mShoukuanName'", EditText.class);
    target.mShoukuanCardid = Utils.findRequiredViewAsType(source, R.id.shoukuan_cardid, "field 'mShoukuanCardid'", EditText.class);
    view = Utils.findRequiredView(source, R.id.shoukuan_btn, "field 'mShoukuanBtn' and method 'onViewClicked'");
    target.mShoukuanBtn = Utils.castView(view, R.id.shoukuan_btn, "field 'mShoukuanBtn'", Button.class);
    // Kept so unbind can remove the click listener.
    shoukuanBtnView = view;
    // The debouncing listener drops a click that arrives right after a previous one, so a quick
    // double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mShoukuanSelect = Utils.findRequiredViewAsType(source, R.id.shoukuan_select, "field 'mShoukuanSelect'", RadioGroup.class);
    target.mShoukuanzhifubao = Utils.findRequiredViewAsType(source, R.id.shoukuan_zhifubao, "field 'mShoukuanzhifubao'", RadioButton.class);
    target.mShoukuanbankcard = Utils.findRequiredViewAsType(source, R.id.shoukuan_bankcard, "field 'mShoukuanbankcard'", RadioButton.class);
    target.mShoukuanType = Utils.findRequiredViewAsType(source, R.id.shoukuan_type, "field 'mShoukuanType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountShoukuanActivity target = this.target;
    // A second call throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWalletShoukuanTitle = null;
    target.mShoukuanName = null;
    target.mShoukuanCardid = null;
    target.mShoukuanBtn = null;
    target.mShoukuanSelect = null;
    target.mShoukuanzhifubao = null;
    target.mShoukuanbankcard = null;
    target.mShoukuanType = null;

    // Removing the listener drops the button's reference back to the activity.
    shoukuanBtnView.setOnClickListener(null);
    shoukuanBtnView = null;
  }
}
