/*
 * Binds nine view fields of a TaolistActivity to views looked up by id under a source view, and
 * clears those fields again on unbind. The one-argument constructor uses the activity's window
 * decor view as that source. unbind can succeed only once and throws on any later call.
 */
package com.module.my.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.commonview.view.ScreenTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.nordarel.xinxuan.R;

public class TaolistActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only until unbind; a null value here marks the bindings as already cleared.
   */
  private TaolistActivity target;

  @UiThread
  public TaolistActivity_ViewBinding(TaolistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaolistActivity_ViewBinding(TaolistActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is absent or the view has
    // another type, so the layout must contain all nine ids with these types.
    target.back = Utils.findRequiredViewAsType(source, R.id.tao_list_back, "field 'back'", RelativeLayout.class);
    target.sousuoClick = Utils.findRequiredViewAsType(source, R.id.search_tao_click, "field 'sousuoClick'", RelativeLayout.class);
    target.inputEdit1 = Utils.findRequiredViewAsType(source, R.id.tv_tao_list_title, "field 'inputEdit1'", EditText.class);
    target.taolistShare = Utils.findRequiredViewAsType(source, R.id.taolist_share_rly, "field 'taolistShare'", RelativeLayout.class);
    target.mScreen = Utils.findRequiredViewAsType(source, R.id.instruction_screen, "field 'mScreen'", ScreenTitleView.class);
    target.mInstruction = Utils.findRequiredViewAsType(source, R.id.tv_instruction, "field 'mInstruction'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.tao_list_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.tao_list_recycle, "field 'mRecycle'", RecyclerView.class);
    target.mNotData = Utils.findRequiredViewAsType(source, R.id.my_collect_post_tv_nodata1, "field 'mNotData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaolistActivity target = this.target;
    // A second call to unbind ends here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once the binding is cleared.
    target.back = null;
    target.sousuoClick = null;
    target.inputEdit1 = null;
    target.taolistShare = null;
    target.mScreen = null;
    target.mInstruction = null;
    target.mRefresh = null;
    target.mRecycle = null;
    target.mNotData = null;
  }
}
