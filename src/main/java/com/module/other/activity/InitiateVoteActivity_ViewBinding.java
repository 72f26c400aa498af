/*
 * Binds the views of InitiateVoteActivity's layout to the activity's fields by resource id and
 * later clears them. The one-argument constructor uses the window's decor view as the root to
 * search, and the two-argument constructor looks up each id under that root. unbind drops the
 * stored target first, so a second call throws instead of clearing twice.
 */
package com.module.other.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.module.commonview.view.CommonTopBar;
import com.nordarel.xinxuan.R;

public class InitiateVoteActivity_ViewBinding implements Unbinder {
  private InitiateVoteActivity target;

  @UiThread
  public InitiateVoteActivity_ViewBinding(InitiateVoteActivity target) {
    // Searching from the decor view covers the whole window content, so every id below must exist
    // somewhere in the activity's current layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InitiateVoteActivity_ViewBinding(InitiateVoteActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name appears in that error message.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", CommonTopBar.class);
    target.edTitle = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'edTitle'", EditText.class);
    target.tvEditNum = Utils.findRequiredViewAsType(source, R.id.tv_edit_num, "field 'tvEditNum'", TextView.class);
    target.switchIfMultiple = Utils.findRequiredViewAsType(source, R.id.switch_if_multiple, "field 'switchIfMultiple'", Switch.class);
    target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", CommonTabLayout.class);
    target.flChange = Utils.findRequiredViewAsType(source, R.id.fl_change, "field 'flChange'", FrameLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvVote = Utils.findRequiredViewAsType(source, R.id.tv_vote, "field 'tvVote'", TextView.class);
    target.ll_tab_bottom = Utils.findRequiredViewAsType(source, R.id.ll_tab_bottom, "field 'll_tab_bottom'", LinearLayout.class);
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tvTab1'", TextView.class);
    target.ivTab1 = Utils.findRequiredViewAsType(source, R.id.iv_tab1, "field 'ivTab1'", ImageView.class);
    target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tvTab2'", TextView.class);
    target.ivTab2 = Utils.findRequiredViewAsType(source, R.id.iv_tab2, "field 'ivTab2'", ImageView.class);
    target.ll_tab1_top = Utils.findRequiredViewAsType(source, R.id.ll_tab1_top, "field 'll_tab1_top'", LinearLayout.class);
    target.ll_tab2_top = Utils.findRequiredViewAsType(source, R.id.ll_tab2_top, "field 'll_tab2_top'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InitiateVoteActivity target = this.target;
    // The target reference serves as the "still bound" flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call fails on the check above.
    this.target = null;

    // Nulling each field lets the activity stop holding view references once unbound.
    target.topBar = null;
    target.edTitle = null;
    target.tvEditNum = null;
    target.switchIfMultiple = null;
    target.tl = null;
    target.flChange = null;
    target.rv = null;
    target.tvVote = null;
    target.ll_tab_bottom = null;
    target.tvTab1 = null;
    target.ivTab1 = null;
    target.tvTab2 = null;
    target.ivTab2 = null;
    target.ll_tab1_top = null;
    target.ll_tab2_top = null;
  }
}
