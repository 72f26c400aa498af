/*
 * Connects the three views of BaikeFourActivity671 to its fields through ButterKnife. The
 * constructor looks each id up in the source view and casts it to the field's type, and unbind
 * clears the fields again. The single-argument constructor uses the activity's window decor view
 * as the source.
 */
package com.module.commonview.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.commonview.view.CommonTopBar;
import com.module.home.view.NoScrollViewPager1;
import com.nordarel.xinxuan.R;

public class BaikeFourActivity671_ViewBinding implements Unbinder {
  private BaikeFourActivity671 target;

  @UiThread
  public BaikeFourActivity671_ViewBinding(BaikeFourActivity671 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaikeFourActivity671_ViewBinding(BaikeFourActivity671 target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing from the layout, and the quoted field name
    // appears in that error.
    target.mTop = Utils.findRequiredViewAsType(source, R.id.baike_four_top, "field 'mTop'", CommonTopBar.class);
    target.mTabLatoyt = Utils.findRequiredViewAsType(source, R.id.baike_four_latoyt, "field 'mTabLatoyt'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.baike_four_page, "field 'mViewPager'", NoScrollViewPager1.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaikeFourActivity671 target = this.target;
    // Nulling target first makes a second unbind call throw instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTop = null;
    target.mTabLatoyt = null;
    target.mViewPager = null;
  }
}
