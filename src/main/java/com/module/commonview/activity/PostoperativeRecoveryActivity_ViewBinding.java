/*
 * Binds the three views of PostoperativeRecoveryActivity to its fields by id and clears them
 * again. The constructor looks each view up under the given root and casts it to the field's type.
 * unbind nulls the fields and drops the target, so it may run only once.
 */
package com.module.commonview.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.module.commonview.view.CommonTopBar;
import com.nordarel.xinxuan.R;

/**
 * 术后恢复
 */
public class PostoperativeRecoveryActivity_ViewBinding implements Unbinder {
  private PostoperativeRecoveryActivity target;

  @UiThread
  public PostoperativeRecoveryActivity_ViewBinding(PostoperativeRecoveryActivity target) {
    // With no root given, the search starts at the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostoperativeRecoveryActivity_ViewBinding(PostoperativeRecoveryActivity target,
      View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", CommonTopBar.class);
    target.mListSuckTop = Utils.findRequiredViewAsType(source, R.id.myself_postoperative_suck_top, "field 'mListSuckTop'", RecyclerView.class);
    target.mMyselfPostoperativeRecyclerview = Utils.findRequiredViewAsType(source, R.id.myself_postoperative_recyclerview, "field 'mMyselfPostoperativeRecyclerview'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostoperativeRecoveryActivity target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mListSuckTop = null;
    target.mMyselfPostoperativeRecyclerview = null;
  }
}
