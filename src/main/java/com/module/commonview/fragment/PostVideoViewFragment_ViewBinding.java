/*
 * Binds PostVideoViewFragment's container, player and image view fields from an inflated view, and
 * clears them on unbind.
 */
package com.module.commonview.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordarel.view.NordaRelVideoView;
import com.nordarel.xinxuan.R;

/**
 * Keeps the fragment only until unbind.
 */
public class PostVideoViewFragment_ViewBinding implements Unbinder {
    private PostVideoViewFragment target;

    /**
     * Each view is looked up by id and cast to its field's type. The description string names the
     * field in the error raised if it is missing.
     */
    @UiThread
    public PostVideoViewFragment_ViewBinding(PostVideoViewFragment target, View source) {
        this.target = target;

        target.mVideoImage = Utils.findRequiredViewAsType(source, R.id.fragment_diary_posts_video, "field 'mVideoImage'", FrameLayout.class);
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.diary_post_details_viodeo_player, "field 'mVideoView'", NordaRelVideoView.class);
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.diary_details_image_player, "field 'mImageView'", ImageView.class);
    }

    /**
     * A second call finds target already null and throws. Clearing the fields releases the
     * fragment's view references.
     */
    @Override
    @CallSuper
    public void unbind() {
        PostVideoViewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVideoImage = null;
        target.mVideoView = null;
        target.mImageView = null;
    }
}
