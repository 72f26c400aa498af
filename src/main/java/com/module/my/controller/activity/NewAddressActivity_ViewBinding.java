/*
 * Connects NewAddressActivity's view fields and click handlers to views found under a root view,
 * and undoes that connection in unbind. Each required lookup fails if its id is absent, with a
 * description naming the field or method. The three clickable views are kept so unbind can detach
 * their listeners.
 */
package com.module.my.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.module.base.view.ui.YMEditText;
import com.module.commonview.view.CommonTopBar;
import com.nordarel.xinxuan.R;

public class NewAddressActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private NewAddressActivity target;

  /**
   * The clickable views, each held only so unbind can clear its listener.
   */
  private View view2131755775;

  private View view2131755776;

  private View view2131755771;

  @UiThread
  public NewAddressActivity_ViewBinding(NewAddressActivity target) {
    // With no root given, lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAddressActivity_ViewBinding(final NewAddressActivity target, View source) {
    this.target = target;

    View view;
    target.mTop = Utils.findRequiredViewAsType(source, R.id.new_addresss_top, "field 'mTop'", CommonTopBar.class);
    target.mPrompt = Utils.findRequiredViewAsType(source, R.id.new_addresss_prompt, "field 'mPrompt'", TextView.class);
    target.mContact = Utils.findRequiredViewAsType(source, R.id.new_addresss_contact, "field 'mContact'", YMEditText.class);
    target.mMobilePhone = Utils.findRequiredViewAsType(source, R.id.new_addresss_mobile_phone, "field 'mMobilePhone'", YMEditText.class);
    target.mCitySelection = Utils.findRequiredViewAsType(source, R.id.new_addresss_city_selection, "field 'mCitySelection'", TextView.class);
    target.mCityChoose = Utils.findRequiredViewAsType(source, R.id.new_addresss_city_choose, "field 'mCityChoose'", ImageView.class);
    target.mAddressChoose = Utils.findRequiredViewAsType(source, R.id.new_addresss_address_choose, "field 'mAddressChoose'", YMEditText.class);
    // One lookup serves both the field and the click binding; castView then checks its type.
    view = Utils.findRequiredView(source, R.id.new_addresss_delete_addresss_click, "field 'mDeleteAddresss' and method 'onAddAddresssClicked'");
    target.mDeleteAddresss = Utils.castView(view, R.id.new_addresss_delete_addresss_click, "field 'mDeleteAddresss'", LinearLayout.class);
    view2131755775 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddAddresssClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.new_addresss_submit, "field 'mSubmit' and method 'onSubmitClicked'");
    target.mSubmit = Utils.castView(view, R.id.new_addresss_submit, "field 'mSubmit'", Button.class);
    view2131755776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked();
      }
    });
    // This view is bound only for its click handler, so no field is set.
    view = Utils.findRequiredView(source, R.id.new_addresss_city_selection_click, "method 'onCitySelectionClicked'");
    view2131755771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCitySelectionClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAddressActivity target = this.target;
    // Unbinding twice throws rather than failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTop = null;
    target.mPrompt = null;
    target.mContact = null;
    target.mMobilePhone = null;
    target.mCitySelection = null;
    target.mCityChoose = null;
    target.mAddressChoose = null;
    target.mDeleteAddresss = null;
    target.mSubmit = null;

    // Clearing the listeners drops their references to the activity.
    view2131755775.setOnClickListener(null);
    view2131755775 = null;
    view2131755776.setOnClickListener(null);
    view2131755776 = null;
    view2131755771.setOnClickListener(null);
    view2131755771 = null;
  }
}
