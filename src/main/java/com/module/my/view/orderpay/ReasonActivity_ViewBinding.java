/*
 * Connects ReasonActivity's annotated fields to views found under a root view, and forwards clicks
 * on the back view and the OK button to onViewClicked. The constructors must run on the UI thread
 * before the fields are used. unbind clears every field and listener and may run only once.
 */
package com.module.my.view.orderpay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordarel.xinxuan.R;

public class ReasonActivity_ViewBinding implements Unbinder {
  private ReasonActivity target;

  private View orderPhoneTestBackView;
  private View personOkBtnView;

  @UiThread
  public ReasonActivity_ViewBinding(ReasonActivity target) {
    // With no explicit root, views are searched under the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReasonActivity_ViewBinding(final ReasonActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field when the id is absent, so a
    // layout without this view fails at bind time.
    view = Utils.findRequiredView(source, R.id.order_phone_test_back, "field 'mOrderPhoneTestBack' and method 'onViewClicked'");
    target.mOrderPhoneTestBack = Utils.castView(view, R.id.order_phone_test_back, "field 'mOrderPhoneTestBack'", RelativeLayout.class);
    // Kept so that unbind can detach the listener.
    orderPhoneTestBackView = view;
    // The debouncing listener suppresses repeat clicks that arrive before the first one has been
    // processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mOrderCancelTitle = Utils.findRequiredViewAsType(source, R.id.order_cancel_title, "field 'mOrderCancelTitle'", RelativeLayout.class);
    target.mBackmoneyTitleTv = Utils.findRequiredViewAsType(source, R.id.backmoney_title_tv, "field 'mBackmoneyTitleTv'", TextView.class);
    target.mPersonReasonList = Utils.findRequiredViewAsType(source, R.id.person_reason_list, "field 'mPersonReasonList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.person_ok_btn, "field 'mPersonOkBtn' and method 'onViewClicked'");
    target.mPersonOkBtn = Utils.castView(view, R.id.person_ok_btn, "field 'mPersonOkBtn'", Button.class);
    personOkBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPersonOhterEdt = Utils.findRequiredViewAsType(source, R.id.person_ohter_edt, "field 'mPersonOhterEdt'", EditText.class);
    target.mMessageVisorgone = Utils.findRequiredViewAsType(source, R.id.message_visorgone, "field 'mMessageVisorgone'", LinearLayout.class);
    target.keyboardContainer = Utils.findRequiredViewAsType(source, R.id.keyboard_container, "field 'keyboardContainer'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.reason_scrollview, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReasonActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views.
    target.mOrderPhoneTestBack = null;
    target.mOrderCancelTitle = null;
    target.mBackmoneyTitleTv = null;
    target.mPersonReasonList = null;
    target.mPersonOkBtn = null;
    target.mPersonOhterEdt = null;
    target.mMessageVisorgone = null;
    target.keyboardContainer = null;
    target.mScrollView = null;

    // Removing the listeners releases the anonymous classes that hold target.
    orderPhoneTestBackView.setOnClickListener(null);
    orderPhoneTestBackView = null;
    personOkBtnView.setOnClickListener(null);
    personOkBtnView = null;
  }
}
