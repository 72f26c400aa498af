/*
 * Binds the views of a SearchProjectActivity to its fields and later releases them. The
 * one-argument constructor searches the activity window's decor view; the two-argument one
 * searches any given root and assigns each field from the view with the matching id, cast to the
 * field's type. unbind sets every bound field back to null and drops the target, so the activity
 * holds no views afterward.
 */
package com.module.other.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.nordarel.xinxuan.R;

public class SearchProjectActivity_ViewBinding implements Unbinder {
  private SearchProjectActivity target;

  @UiThread
  public SearchProjectActivity_ViewBinding(SearchProjectActivity target) {
    // The whole window is the search root, so setContentView must have run before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchProjectActivity_ViewBinding(SearchProjectActivity target, View source) {
    this.target = target;

    // Each lookup is required: a view missing from the layout or of another type makes
    // Utils.findRequiredViewAsType throw, with the quoted field name in the message, and binding
    // stops at that field.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.ll_back_contract = Utils.findRequiredViewAsType(source, R.id.ll_back_contract, "field 'll_back_contract'", LinearLayout.class);
    target.rv_project = Utils.findRequiredViewAsType(source, R.id.rv_project, "field 'rv_project'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.project_part_pop_rly1 = Utils.findRequiredViewAsType(source, R.id.project_part_pop_rly1, "field 'project_part_pop_rly1'", RelativeLayout.class);
    target.project_part_pop_tv = Utils.findRequiredViewAsType(source, R.id.project_part_pop_tv, "field 'project_part_pop_tv'", TextView.class);
    target.project_part_pop_iv = Utils.findRequiredViewAsType(source, R.id.project_part_pop_iv, "field 'project_part_pop_iv'", ImageView.class);
    target.project_diqu_pop_rly = Utils.findRequiredViewAsType(source, R.id.project_diqu_pop_rly, "field 'project_diqu_pop_rly'", RelativeLayout.class);
    target.project_diqu_pop_tv = Utils.findRequiredViewAsType(source, R.id.project_diqu_pop_tv, "field 'project_diqu_pop_tv'", TextView.class);
    target.project_diqu_pop_iv = Utils.findRequiredViewAsType(source, R.id.project_diqu_pop_iv, "field 'project_diqu_pop_iv'", ImageView.class);
    target.project_sort_pop_rly = Utils.findRequiredViewAsType(source, R.id.project_sort_pop_rly, "field 'project_sort_pop_rly'", RelativeLayout.class);
    target.project_sort_pop_tv = Utils.findRequiredViewAsType(source, R.id.project_sort_pop_tv, "field 'project_sort_pop_tv'", TextView.class);
    target.project_sort_pop_iv = Utils.findRequiredViewAsType(source, R.id.project_sort_pop_iv, "field 'project_sort_pop_iv'", ImageView.class);
    target.project_kind_pop_rly = Utils.findRequiredViewAsType(source, R.id.project_kind_pop_rly, "field 'project_kind_pop_rly'", RelativeLayout.class);
    target.project_kind_pop_tv = Utils.findRequiredViewAsType(source, R.id.project_kind_pop_tv, "field 'project_kind_pop_tv'", TextView.class);
    target.project_kind_pop_iv = Utils.findRequiredViewAsType(source, R.id.project_kind_pop_iv, "field 'project_kind_pop_iv'", ImageView.class);
    // These two fields use names that differ from their ids tv_title and tv_hint_title; the quoted
    // description names the field, not the id.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHintTitle = Utils.findRequiredViewAsType(source, R.id.tv_hint_title, "field 'tvHintTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchProjectActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so the binding keeps no reference to
    // the activity afterward.
    this.target = null;

    target.rl = null;
    target.iv_back = null;
    target.ll_back_contract = null;
    target.rv_project = null;
    target.refresh = null;
    target.project_part_pop_rly1 = null;
    target.project_part_pop_tv = null;
    target.project_part_pop_iv = null;
    target.project_diqu_pop_rly = null;
    target.project_diqu_pop_tv = null;
    target.project_diqu_pop_iv = null;
    target.project_sort_pop_rly = null;
    target.project_sort_pop_tv = null;
    target.project_sort_pop_iv = null;
    target.project_kind_pop_rly = null;
    target.project_kind_pop_tv = null;
    target.project_kind_pop_iv = null;
    target.tvTitle = null;
    target.tvHintTitle = null;
  }
}
