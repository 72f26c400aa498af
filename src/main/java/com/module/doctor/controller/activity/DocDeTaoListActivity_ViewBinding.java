/*
 * Finds five views of a DocDeTaoListActivity by id and assigns them to the activity's fields, and
 * nulls those fields again in unbind. Without a root view it searches the activity's window decor
 * view, and with one it searches only that view. Each binder instance can be unbound only once.
 */
package com.module.doctor.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.base.refresh.smart.YMLoadMore;
import com.module.commonview.view.CommonTopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.nordarel.xinxuan.R;

public class DocDeTaoListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses null to detect a repeated call.
   */
  private DocDeTaoListActivity target;

  @UiThread
  public DocDeTaoListActivity_ViewBinding(DocDeTaoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DocDeTaoListActivity_ViewBinding(DocDeTaoListActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws immediately with the quoted field name, so
    // the activity's bound fields are never left null after construction.
    target.listRefresh = Utils.findRequiredViewAsType(source, R.id.bar_only_list_refresh, "field 'listRefresh'", SmartRefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.bar_only_list_view, "field 'mListView'", ListView.class);
    target.listRefreshmore = Utils.findRequiredViewAsType(source, R.id.bar_only_list_refresh_more, "field 'listRefreshmore'", YMLoadMore.class);
    target.mTop = Utils.findRequiredViewAsType(source, R.id.bar_only_top, "field 'mTop'", CommonTopBar.class);
    target.nodataTv = Utils.findRequiredViewAsType(source, R.id.my_collect_doc_tv_nodata, "field 'nodataTv'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocDeTaoListActivity target = this.target;
    // The local copy lets the fields be cleared after the guard, and a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are released so the activity no longer references its views once the bindings are
    // cleared.
    target.listRefresh = null;
    target.mListView = null;
    target.listRefreshmore = null;
    target.mTop = null;
    target.nodataTv = null;
  }
}
