/*
 * Binds five views of TaoActivity to its fields by resource id and later clears them. The
 * one-argument constructor searches under the window's decor view, while the two-argument one
 * searches under any given root. Each lookup goes through ButterKnife's required-view helper,
 * which throws if the id is absent or the view has another type. A binding can be unbound only
 * once.
 */
package com.module.taodetail.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.commonview.view.CommonTopBar;
import com.module.home.controller.activity.SearchTopView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.nordarel.xinxuan.R;

public class TaoActivity_ViewBinding implements Unbinder {
  private TaoActivity target;

  @UiThread
  public TaoActivity_ViewBinding(TaoActivity target) {
    // The decor view is the window's root, so the lookups cover all of the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaoActivity_ViewBinding(TaoActivity target, View source) {
    // The target is stored so unbind can reach the same instance later.
    this.target = target;

    target.mTopBg = Utils.findRequiredViewAsType(source, R.id.iv_tao_bg, "field 'mTopBg'", ImageView.class);
    target.mBeautyTitle = Utils.findRequiredViewAsType(source, R.id.beauty_top_title, "field 'mBeautyTitle'", CommonTopBar.class);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.tao_top_title, "field 'mTopTitle'", SearchTopView.class);
    target.actyTaoContainer = Utils.findRequiredViewAsType(source, R.id.acty_tao_container, "field 'actyTaoContainer'", LinearLayout.class);
    target.taoWebView = Utils.findRequiredViewAsType(source, R.id.community_web_view, "field 'taoWebView'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the fields are cleared, so a second unbind fails the check above and
    // throws instead of running again.
    this.target = null;

    // Dropping these references means the activity's fields no longer hold views once unbind
    // returns.
    target.mTopBg = null;
    target.mBeautyTitle = null;
    target.mTopTitle = null;
    target.actyTaoContainer = null;
    target.taoWebView = null;
  }
}
