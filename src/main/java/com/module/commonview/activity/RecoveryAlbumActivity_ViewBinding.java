/*
 * Generated ButterKnife binder for RecoveryAlbumActivity. The constructors look up the container,
 * title bar and recycler view by id and assign them to the activity's fields, and unbind clears
 * those fields.
 */
package com.module.commonview.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.module.commonview.view.CommonTopBar;
import com.nordarel.xinxuan.R;

public class RecoveryAlbumActivity_ViewBinding implements Unbinder {
  private RecoveryAlbumActivity target;

  @UiThread
  public RecoveryAlbumActivity_ViewBinding(RecoveryAlbumActivity target) {
    // With no source view given, the window's decor view is searched, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecoveryAlbumActivity_ViewBinding(RecoveryAlbumActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, with the quoted
    // field name in the message.
    target.recoverAlbumContainer = Utils.findRequiredViewAsType(source, R.id.recover_album_container, "field 'recoverAlbumContainer'", RelativeLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTopBar.class);
    target.myselfPostoperativeRecyclerview = Utils.findRequiredViewAsType(source, R.id.myself_postoperative_recyclerview, "field 'myselfPostoperativeRecyclerview'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecoveryAlbumActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recoverAlbumContainer = null;
    target.titleBar = null;
    target.myselfPostoperativeRecyclerview = null;
  }
}
