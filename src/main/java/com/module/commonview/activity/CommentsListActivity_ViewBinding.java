/*
 * Fills CommentsListActivity's top bar, refresh layout, load-more footer, comment list and bottom
 * click area by finding each id under a root view and casting it to the field's type, and clears
 * them again in unbind. A missing id or a view of another type stops construction with an
 * IllegalStateException that names the field. There are no listeners here, so unbind only drops
 * the five references, and it can run only once.
 */
package com.module.commonview.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.base.refresh.smart.YMLoadMore;
import com.module.commonview.view.CommonTopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.nordarel.xinxuan.R;

public class CommentsListActivity_ViewBinding implements Unbinder {
  private CommentsListActivity target;

  @UiThread
  public CommentsListActivity_ViewBinding(CommentsListActivity target) {
    // The decor view is the search root, so the activity's layout must be inflated before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentsListActivity_ViewBinding(CommentsListActivity target, View source) {
    this.target = target;

    target.mTop = Utils.findRequiredViewAsType(source, R.id.comments_list_top, "field 'mTop'", CommonTopBar.class);
    target.mCommentsRefresh = Utils.findRequiredViewAsType(source, R.id.diary_comments_list_refresh, "field 'mCommentsRefresh'", SmartRefreshLayout.class);
    target.mCommentsRefreshMore = Utils.findRequiredViewAsType(source, R.id.diary_comments_list_refresh_more, "field 'mCommentsRefreshMore'", YMLoadMore.class);
    target.mCommentsList = Utils.findRequiredViewAsType(source, R.id.comments_list_comments_list, "field 'mCommentsList'", RecyclerView.class);
    target.mBottomClick = Utils.findRequiredViewAsType(source, R.id.activity_diaries_and_posts_bottom_click, "field 'mBottomClick'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target cleared, a repeated unbind throws the exception above before any field is
    // touched.
    this.target = null;

    target.mTop = null;
    target.mCommentsRefresh = null;
    target.mCommentsRefreshMore = null;
    target.mCommentsList = null;
    target.mBottomClick = null;
  }
}
