/*
 * Connects PostingAndNoteImageVideoFragment's mImgVideo field to the post_note_img_video view and
 * releases it. The constructor throws if that view is missing or is not an ImageVideoUploadView.
 * unbind() nulls the field and throws IllegalStateException if called a second time.
 */
package com.module.my.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.my.view.view.ImageVideoUploadView;
import com.nordarel.xinxuan.R;

public class PostingAndNoteImageVideoFragment_ViewBinding implements Unbinder {
  private PostingAndNoteImageVideoFragment target;

  @UiThread
  public PostingAndNoteImageVideoFragment_ViewBinding(PostingAndNoteImageVideoFragment target,
      View source) {
    this.target = target;

    target.mImgVideo = Utils.findRequiredViewAsType(source, R.id.post_note_img_video, "field 'mImgVideo'", ImageVideoUploadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostingAndNoteImageVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgVideo = null;
  }
}
