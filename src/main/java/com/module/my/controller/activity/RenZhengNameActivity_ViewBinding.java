/*
 * Connects RenZhengNameActivity to its layout: the constructor looks up each view by id, casts it
 * and stores it in the activity's fields, and routes clicks on the submit button to onViewClicked.
 * unbind reverses this by clearing those fields and the click listener, and can run only once per
 * binding.
 */
package com.module.my.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.module.commonview.view.CommonTopBar;
import com.nordarel.xinxuan.R;

public class RenZhengNameActivity_ViewBinding implements Unbinder {
  private RenZhengNameActivity target;

  private View view2131755970;

  @UiThread
  public RenZhengNameActivity_ViewBinding(RenZhengNameActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenZhengNameActivity_ViewBinding(final RenZhengNameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing or has the wrong type; the quoted text
    // names the field in that error.
    target.mWalletMingxiTitle = Utils.findRequiredViewAsType(source, R.id.wallet_renzheng_title, "field 'mWalletMingxiTitle'", CommonTopBar.class);
    target.mRenzhengTip = Utils.findRequiredViewAsType(source, R.id.renzheng_tip, "field 'mRenzhengTip'", TextView.class);
    target.mRenzhengName = Utils.findRequiredViewAsType(source, R.id.renzheng_name, "field 'mRenzhengName'", EditText.class);
    target.mRenzhengCardid = Utils.findRequiredViewAsType(source, R.id.renzheng_cardid, "field 'mRenzhengCardid'", EditText.class);
    view = Utils.findRequiredView(source, R.id.renzheng_btn, "field 'mRenzhengBtn' and method 'onViewClicked'");
    target.mRenzhengBtn = Utils.castView(view, R.id.renzheng_btn, "field 'mRenzhengBtn'", Button.class);
    // The button view is kept separately so unbind can detach its listener after the activity's
    // field is cleared.
    view2131755970 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick forwards to
    // onViewClicked.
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
    RenZhengNameActivity target = this.target;
    // A second unbind throws because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWalletMingxiTitle = null;
    target.mRenzhengTip = null;
    target.mRenzhengName = null;
    target.mRenzhengCardid = null;
    target.mRenzhengBtn = null;

    view2131755970.setOnClickListener(null);
    view2131755970 = null;
  }
}
