/*
 * Fills VideoListActivity's four annotated view fields by looking up their ids in a source view,
 * and clears them on unbind. The one-argument constructor uses the window's decor view as the
 * source, so the layout must already be set. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.module.community.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.commonview.view.DYLoadingView;
import com.nordarel.xinxuan.R;

public class VideoListActivity_ViewBinding implements Unbinder {
  private VideoListActivity target;

  @UiThread
  public VideoListActivity_ViewBinding(VideoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoListActivity_ViewBinding(VideoListActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has another type, and the quoted field
    // name appears in that error.
    target.mVideoBack = Utils.findRequiredViewAsType(source, R.id.activity_video_back, "field 'mVideoBack'", ImageView.class);
    target.mVideoGesturesImage = Utils.findRequiredViewAsType(source, R.id.activity_video_gestures_image, "field 'mVideoGesturesImage'", ImageView.class);
    target.mVideoPager = Utils.findRequiredViewAsType(source, R.id.activity_video_pager, "field 'mVideoPager'", RecyclerView.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", DYLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any repeated unbind hits the check above instead
    // of touching the activity.
    this.target = null;

    target.mVideoBack = null;
    target.mVideoGesturesImage = null;
    target.mVideoPager = null;
    target.dialog = null;
  }
}
