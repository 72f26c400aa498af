/*
 * Looks up five views of a DocDeRijiListActivity by id and stores them in its fields, then clears
 * those fields in unbind. The one-argument constructor searches the activity's window decor view,
 * and the two-argument constructor searches whatever root view it is given. unbind may run only
 * once per instance.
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

public class DocDeRijiListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null here means the bindings have already been cleared.
   */
  private DocDeRijiListActivity target;

  @UiThread
  public DocDeRijiListActivity_ViewBinding(DocDeRijiListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DocDeRijiListActivity_ViewBinding(DocDeRijiListActivity target, View source) {
    this.target = target;

    // Each lookup fails at once with an error naming the quoted field if the id is missing from
    // the view tree or the view has a different class, so the activity never gets a null view
    // here.
    target.listRefresh = Utils.findRequiredViewAsType(source, R.id.my_collect_list_refresh, "field 'listRefresh'", SmartRefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.my_collect_list_view, "field 'mListView'", ListView.class);
    target.mListRefreshMore = Utils.findRequiredViewAsType(source, R.id.my_collect_list_refresh_more, "field 'mListRefreshMore'", YMLoadMore.class);
    target.mTop = Utils.findRequiredViewAsType(source, R.id.collect_posts_top, "field 'mTop'", CommonTopBar.class);
    target.nodataTv = Utils.findRequiredViewAsType(source, R.id.my_collect_post_tv_nodata, "field 'nodataTv'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocDeRijiListActivity target = this.target;
    // Copying the field to a local and then nulling it makes a second unbind throw instead of
    // clearing the same activity twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields stops the activity from keeping references to its views after
    // unbinding.
    target.listRefresh = null;
    target.mListView = null;
    target.mListRefreshMore = null;
    target.mTop = null;
    target.nodataTv = null;
  }
}
