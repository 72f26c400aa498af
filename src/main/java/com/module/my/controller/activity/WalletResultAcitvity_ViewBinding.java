/*
 * Connects a WalletResultAcitvity to its views: the constructor finds the title bar and the result
 * button inside the given root view, stores them in the activity's fields, and sends button clicks
 * to onViewClicked through a debouncing listener. unbind later clears those fields and removes the
 * listener.
 */
package com.module.my.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.module.commonview.view.CommonTopBar;
import com.nordarel.xinxuan.R;

public class WalletResultAcitvity_ViewBinding implements Unbinder {
  private WalletResultAcitvity target;

  private View resultBtnView;

  @UiThread
  public WalletResultAcitvity_ViewBinding(WalletResultAcitvity target) {
    // Without an explicit root, the window's decor view is searched, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletResultAcitvity_ViewBinding(WalletResultAcitvity target, View source) {
    this.target = target;

    target.mWalletResultTitle = Utils.findRequiredViewAsType(source, R.id.wallet_result_title, "field 'mWalletResultTitle'", CommonTopBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.result_btn, "field 'mTixianBtn' and method 'onViewClicked'");
    target.mTixianBtn = Utils.castView(view, R.id.result_btn, "field 'mTixianBtn'", Button.class);
    // The raw view is kept so unbind can remove its click listener.
    resultBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletResultAcitvity target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWalletResultTitle = null;
    target.mTixianBtn = null;

    resultBtnView.setOnClickListener(null);
    resultBtnView = null;
  }
}
