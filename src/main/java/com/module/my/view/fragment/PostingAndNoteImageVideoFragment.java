/*
 * Hosts a single ImageVideoUploadView, passes its video-cover events on to an optional listener,
 * and routes activity results back into it. initView prepares the view with initView(true) and
 * registers a callback. That callback forwards cover events and launches pickers through this
 * fragment's startActivityForResult, so their results return to onActivityResult. onActivityResult
 * dispatches by request code to the view's video, image or sticker handlers. The layout comes from
 * getLayoutId, and mImgVideo is bound from it.
 */
package com.module.my.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.module.base.view.YMBaseFragment;
import com.module.my.controller.other.UploadStatusException;
import com.module.my.view.view.ImageVideoUploadView;
import com.module.other.other.RequestAndResultCode;
import com.nordarel.xinxuan.R;

/**
 * 图片视频的view
 */
public class PostingAndNoteImageVideoFragment extends YMBaseFragment {

    /**
     * Filled by PostingAndNoteImageVideoFragment_ViewBinding before initView uses it.
     */
    @BindView(R.id.post_note_img_video)
    public ImageVideoUploadView mImgVideo;

    /**
     * Optional; events are dropped while it is null.
     */
    private OnEventClickListener onEventClickListener;

    /**
     * Callbacks the host uses to react to the video cover's state and to receive its paths.
     */
    public interface OnEventClickListener {
        void onVideoCoverClick(int visibility);

        void onVideoCoverPathClick(String videoCoverPath, String videoPath);
    }

    public static PostingAndNoteImageVideoFragment newInstance() {
       PostingAndNoteImageVideoFragment fragment = new PostingAndNoteImageVideoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Nothing to load; all setup happens in initView.
     */
    @Override
    protected void initData(View contentView) {

    }

    /**
     * Annotated as needing API level 19 (KitKat) or higher.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void initView(View contentView) {
        mImgVideo.initView(true);

        mImgVideo.setOnEventClickListener(new ImageVideoUploadView.OnEventClickListener() {
            @Override
            public void onVideoCoverClick(int videoDefault) {
                Log.e(TAG, "visibility == " + videoDefault);
                if (onEventClickListener != null) {
                    onEventClickListener.onVideoCoverClick(videoDefault);
                }
            }

            @Override
            public void onVideoCoverPathClick(String videoPathDefault, String picPathDefault) {
                Log.e(TAG, "path == " + picPathDefault);
                if (onEventClickListener != null) {
                    // The two paths are forwarded in the order the view supplies them.
                    onEventClickListener.onVideoCoverPathClick(videoPathDefault, picPathDefault);
                }
            }

            @Override
            public void startFragmentForResult(Intent intent, int requestCode) {
                // Launching through the fragment makes the result arrive in this fragment's
                // onActivityResult rather than only the activity's.
                startActivityForResult(intent, requestCode);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case RequestAndResultCode.VIDEO_REQUEST_CODE:
                try {
                    // Video results are handled whenever data is present, whatever the resultCode;
                    // an UploadStatusException is only logged.
                    if(data!=null){
                        mImgVideo.setRequestVideo(data);
                    }
                } catch (UploadStatusException e) {
                    Log.e(TAG, "e === " + e.getMsg());
                }
                break;

            case RequestAndResultCode.IMAGE_REQUEST_CODE:
                try {
                    // Image results need both RESULT_OK and data.
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        mImgVideo.setRequestImage(data);
                    }
                } catch (UploadStatusException e) {
                    Log.e(TAG, "e === " + e.getMsg());
                }
                break;

            case RequestAndResultCode.ACTION_REQUEST_EDITIMAGE:
                // 贴纸
                if (data != null) {
                    try {
                        mImgVideo.setStickersData(data);
                    } catch (UploadStatusException e) {
                        Log.e(TAG, "e === " + e.getMsg());
                    }
                }
                break;
        }
    }

    /**
     * Replaces any previous listener; passing null stops event forwarding.
     */
    public void setOnEventClickListener(OnEventClickListener onEventClickListener) {
        this.onEventClickListener = onEventClickListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragmet_post_image_video_view;
    }
}
