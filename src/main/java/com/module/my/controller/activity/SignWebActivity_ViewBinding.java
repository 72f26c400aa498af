/*
 * Connects SignWebActivity's five views to its fields through ButterKnife's Unbinder contract. The
 * constructor looks up each view by id in the source view and stores it on the activity. unbind
 * clears those fields and the activity reference, and it may be called only once.
 */
package com.module.my.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordarel.xinxuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SignWebActivity_ViewBinding implements Unbinder {
  private SignWebActivity target;

  @UiThread
  public SignWebActivity_ViewBinding(SignWebActivity target) {
    // Without a source view, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignWebActivity_ViewBinding(SignWebActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type.
    target.signPaentContainer = Utils.findRequiredViewAsType(source, R.id.sign_paent_container, "field 'signPaentContainer'", RelativeLayout.class);
    target.wanBeautifulWebBack = Utils.findRequiredViewAsType(source, R.id.wan_beautiful_web_back, "field 'wanBeautifulWebBack'", RelativeLayout.class);
    target.wanBeautifuDocname = Utils.findRequiredViewAsType(source, R.id.wan_beautifu_docname, "field 'wanBeautifuDocname'", TextView.class);
    target.signContainer = Utils.findRequiredViewAsType(source, R.id.sign_container, "field 'signContainer'", RelativeLayout.class);
    // This field is bound as a SmartRefreshLayout, so the layout must use that class for this id.
    target.signWebView = Utils.findRequiredViewAsType(source, R.id.sign_web_view, "field 'signWebView'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignWebActivity target = this.target;
    // A second unbind call throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor, so the activity no longer refers to these views
    // once it is unbound.
    target.signPaentContainer = null;
    target.wanBeautifulWebBack = null;
    target.wanBeautifuDocname = null;
    target.signContainer = null;
    target.signWebView = null;
  }
}
