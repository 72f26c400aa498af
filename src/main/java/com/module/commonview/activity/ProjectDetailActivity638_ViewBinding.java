/*
 * Binds nine views of ProjectDetailActivity638 to its fields by id and clears them on unbind. Each
 * lookup searches the root view for the id, fails if the id is absent, and casts the result to the
 * field's class; the field name string is used in that failure message. unbind nulls target first,
 * so a repeated call throws IllegalStateException.
 */
package com.module.commonview.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.base.refresh.recyclerlodemore.LoadMoreRecyclerView;
import com.module.commonview.view.ScreenTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.nordarel.xinxuan.R;

public class ProjectDetailActivity638_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it becomes null once unbind has run.
   */
  private ProjectDetailActivity638 target;

  @UiThread
  public ProjectDetailActivity638_ViewBinding(ProjectDetailActivity638 target) {
    // The one-argument form searches from the activity's decor view, which holds the layout only
    // after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectDetailActivity638_ViewBinding(ProjectDetailActivity638 target, View source) {
    this.target = target;

    target.mScreen = Utils.findRequiredViewAsType(source, R.id.project_screen, "field 'mScreen'", ScreenTitleView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.order_time_back, "field 'back'", RelativeLayout.class);
    target.inputEdit1 = Utils.findRequiredViewAsType(source, R.id.priject_input_edit1, "field 'inputEdit1'", TextView.class);
    target.sousuoClick = Utils.findRequiredViewAsType(source, R.id.ll_sousuo_click, "field 'sousuoClick'", LinearLayout.class);
    target.titleRly = Utils.findRequiredViewAsType(source, R.id.title_bar_rly, "field 'titleRly'", LinearLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.my_doc_collect_list_view, "field 'mRecycler'", LoadMoreRecyclerView.class);
    target.mSkuRefresh = Utils.findRequiredViewAsType(source, R.id.my_doc_collect_refresh, "field 'mSkuRefresh'", SmartRefreshLayout.class);
    target.helpFindBt = Utils.findRequiredViewAsType(source, R.id.btn_help_find, "field 'helpFindBt'", Button.class);
    target.mNotData = Utils.findRequiredViewAsType(source, R.id.my_collect_doc_tv_nodata, "field 'mNotData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectDetailActivity638 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's view references after unbinding. This list
    // must match the nine assignments in the constructor.
    target.mScreen = null;
    target.back = null;
    target.inputEdit1 = null;
    target.sousuoClick = null;
    target.titleRly = null;
    target.mRecycler = null;
    target.mSkuRefresh = null;
    target.helpFindBt = null;
    target.mNotData = null;
  }
}
