/*
 * Shows a single media item of a post, either a video or an image chosen by is_video. Its height
 * is scaled to screen width using the item's width and height, and the resulting height goes to a
 * host listener. When the width or height is zero, the size is measured from the video player or
 * the loaded image instead. Playback follows page visibility: setUserVisibleHint calls onResume
 * and onPause directly, onResume restarts the video (once at a position from onActivityResult),
 * onPause suspends it and onDestroyView stops it. Playback first begins through a message posted
 * three seconds after setup.
 */
package com.module.commonview.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.module.base.view.YMBaseFragment;
import com.module.commonview.module.bean.PostOtherpic;
import com.nordarel.view.NordaRelVideoView;
import com.nordarel.xinxuan.R;

/**
 * 视频播放等fragment
 */
public class PostVideoViewFragment extends YMBaseFragment {

    @BindView(R.id.diary_post_details_viodeo_player)
    public NordaRelVideoView mVideoView;
    @BindView(R.id.diary_details_image_player)
    public ImageView mImageView;
    @BindView(R.id.fragment_diary_posts_video)
    public FrameLayout mVideoImage;

    /**
     * A width or height of 0 means the size is unknown, which switches sizing to the loaded media.
     */
    private String mVideoUrl, mImageUrl;
    /**
     * maxHeight caps only video height. Images are never capped.
     */
    private int mWidth, mHeight, maxHeight;
    private String TAG = "PostVideoViewFragment";
    /**
     * Request code checked, together with result code 100, in onActivityResult.
     */
    private final int VIDEO_CONTROL = 123;
    /**
     * A resume position from an activity result. onResume consumes it once and resets it to 0.
     */
    private int currentPosition;

    //"1" 为视频，否则为图片
    private String mIsVideo = "1";
    private String mDiaryId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PostOtherpic otherpic = getArguments().getParcelable("data");
        mVideoUrl = otherpic.getVideo_url();
        mImageUrl = otherpic.getImg();
        mIsVideo = otherpic.getIs_video();

        // Both values come as strings. A non-numeric or null string makes parseInt throw, failing
        // fragment creation.
        mWidth = Integer.parseInt(otherpic.getWidth());
        mHeight = Integer.parseInt(otherpic.getHeight());
        mDiaryId = getArguments().getString("diaryId");
        // The division comes first: a windowsHeight of 1920 gives 640 * 2 = 1280, and 1000 gives
        // 333 * 2 = 666.
        maxHeight = (windowsHeight / 3) * 2;
    }

    /**
     * Stores the item and diaryId in the arguments that onCreate reads back.
     */
    public static PostVideoViewFragment newInstance(PostOtherpic otherpic, String diaryId) {
        PostVideoViewFragment fragment = new PostVideoViewFragment();
        Bundle args = new Bundle();
        args.putParcelable("data", otherpic);
        args.putString("diaryId", diaryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_diary_posts_video;
    }

    @Override
    protected void initView(View view) {
        if (videoOrImage()) {
            setVideoData();
        } else {
            setImageData();
        }
    }

    @Override
    protected void initData(View view) {

    }

    /**
     * Paging containers change this hint on swipe. A page that becomes visible while already
     * resumed restarts playback, and a page that becomes hidden is suspended. A page made visible
     * before it resumes is handled later by onResume.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            onResume();
        } else if (!isVisibleToUser) {
            onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //滑动到该页面自动播放
        if (getUserVisibleHint()) {
            if (mVideoView != null && videoOrImage()) {
                // A nonzero saved position is used once and then cleared, so later resumes call
                // the no-argument videoRestart.
                if(currentPosition != 0){
                    mVideoView.videoRestart(currentPosition);
                    currentPosition = 0;
                } else {
                    mVideoView.videoRestart();
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Image items have no player state, so only video items are suspended.
        if (mVideoView != null && videoOrImage()) {
            mVideoView.videoSuspend();
        }
    }

    @Override
    public void onDestroyView() {
        // The player is stopped before the view hierarchy is torn down.
        if (mVideoView != null) {
            mVideoView.videoStopPlayback();
        }
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code with result code 100 is accepted. A missing extra gives 0, which
        // onResume treats as no saved position.
        if (requestCode == VIDEO_CONTROL && resultCode == 100) {
            currentPosition = data.getIntExtra("current_position", 0);
        }
    }

    /**
     * The what value of the delayed playback message sent by setVideoData.
     */
    private final int PLAY_VIDEO = 10;
    /**
     * Delayed start of playback. By the time the message arrives, the view may be gone or hidden,
     * or the page may not be the visible one, so these are checked first.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == PLAY_VIDEO) {
                if (mVideoView != null && mVideoView.getVisibility() == View.VISIBLE && getUserVisibleHint()) {
                    mVideoView.videoStartPlayer();
                }
            }
        }
    };

    /**
     * An empty URL hides the player and posts no playback message.
     */
    private void setVideoData() {
        if (!TextUtils.isEmpty(mVideoUrl)) {
            mVideoView.setVisibility(View.VISIBLE);
            // Example: a screen width of 1080 and a 1280x720 video give 1080 * 720 / 1280 = 607. A
            // 720x1280 video gives 1920, which is capped at maxHeight. The listener still receives
            // the uncapped value, not the layout height.
            if (mWidth != 0 && mHeight != 0) {
                int scal_int = windowsWight * mHeight / mWidth;
                ViewGroup.LayoutParams linearParams = mVideoView.getLayoutParams();
                linearParams.height = (scal_int > maxHeight) ? maxHeight : scal_int;
                mVideoView.setLayoutParams(linearParams);
                if (onSizeVideoClickListener != null) {
                    onSizeVideoClickListener.onLoadedVideoClick(windowsWight, scal_int);
                }
            }
            // The cover image URL is passed along with the video URL and the display width.
            mVideoView.setVideoParameter(mImageUrl, mVideoUrl, windowsWight);
            mVideoView.setOnMaxVideoClickListener(new NordaRelVideoView.OnMaxVideoClickListener() {
                @Override
                public void onMaxVideoClick(View v) {
                }
            });

            // Used only when the arguments had no size. The player reports the real video size,
            // and the same scaling and cap are applied.
            mVideoView.setOnSizeVideoClickListener(new NordaRelVideoView.OnSizeVideoClickListener() {
                @Override
                public void onLoadedVideoClick(int width, int height) {
                    //没有传入宽高时，按视频实际宽高调整高度
                    if (mWidth == 0 || mHeight == 0) {
                        if (width != 0 && height != 0) {
                            int scal_int = windowsWight * height / width;
                            ViewGroup.LayoutParams linearParams = mVideoView.getLayoutParams();
                            linearParams.height = (scal_int > maxHeight) ? maxHeight : scal_int;
                            mVideoView.setLayoutParams(linearParams);

                            if (onSizeVideoClickListener != null) {
                                onSizeVideoClickListener.onLoadedVideoClick(windowsWight, scal_int);
                            }
                        }
                    }
                }
            });

            // Progress bar states from the player are forwarded unchanged to the host listener, if
            // one is set.
            mVideoView.setOnProgressBarStateClick(new NordaRelVideoView.OnProgressBarStateClick() {
                @Override
                public void onProgressBarStateClick(int status) {
                    if (onProgressBarStateClickListener != null) {
                        onProgressBarStateClickListener.onProgressBarStateClick(status);
                    }
                }
            });
            //三秒之后播放
            mHandler.sendEmptyMessageDelayed(PLAY_VIDEO, 3000);
        } else {
            mVideoView.setVisibility(View.GONE);
        }
    }

    /**
     * An empty URL hides the image view. Unlike video, the image height is not capped.
     */
    private void setImageData() {
        if (!TextUtils.isEmpty(mImageUrl)) {
            mImageView.setVisibility(View.VISIBLE);
            //有宽高时直接按比例设置高度，否则按加载出的图片实际宽高调整
            if (mWidth != 0 && mHeight != 0) {
                // With a known size, the height is set right away while Glide loads the image into
                // the view.
                Glide.with(mContext).load(mImageUrl).into(mImageView);
                int scal_int = windowsWight * mHeight / mWidth;
                ViewGroup.LayoutParams linearParams = mImageView.getLayoutParams();
                linearParams.height = scal_int;
                mImageView.setLayoutParams(linearParams);

                if (onSizeVideoClickListener != null) {
                    onSizeVideoClickListener.onLoadedVideoClick(windowsWight, scal_int);
                }
            } else {
                // With an unknown size, the drawable goes to a SimpleTarget, so the height comes
                // from its intrinsic size. Because Glide is not loading into the view, the
                // drawable has to be set by hand. Example: an 800x600 image at width 1080 gives
                // 810.
                Glide.with(mContext).load(mImageUrl).into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        int width = resource.getIntrinsicWidth();
                        int height = resource.getIntrinsicHeight();

                        int scal_int = windowsWight * height / width;

                        ViewGroup.LayoutParams linearParams = mImageView.getLayoutParams();
                        linearParams.height = scal_int;
                        mImageView.setLayoutParams(linearParams);

                        if (onSizeVideoClickListener != null) {
                            onSizeVideoClickListener.onLoadedVideoClick(windowsWight, scal_int);
                        }

                        mImageView.setImageDrawable(resource);
                    }
                });
            }
        } else {
            mImageView.setVisibility(View.GONE);
        }
    }

    /**
     * 判断是视频还是图片
     */
    public boolean videoOrImage() {
        // Only the exact string "1" counts as video. Null or any other value is treated as an
        // image.
        return "1".equals(mIsVideo);
    }

    //视频高度回调
    public interface OnSizeVideoClickListener {
        /**
         * Receives the screen width and the computed, uncapped height.
         */
        void onLoadedVideoClick(int width, int height);
    }

    //进度条状态回调
    public interface OnProgressBarStateClickListener {
        void onProgressBarStateClick(int status);
    }

    //视频高度回调
    private OnSizeVideoClickListener onSizeVideoClickListener;

    /**
     * Must be set before initView runs. For items with a known size, initView calls this listener
     * synchronously.
     */
    public void setOnSizeVideoClickListener(OnSizeVideoClickListener onSizeVideoClickListener) {
        this.onSizeVideoClickListener = onSizeVideoClickListener;
    }

    private OnProgressBarStateClickListener onProgressBarStateClickListener;

    public void setOnProgressBarStateClickListener(OnProgressBarStateClickListener onProgressBarStateClickListener) {
        this.onProgressBarStateClickListener = onProgressBarStateClickListener;
    }
}
