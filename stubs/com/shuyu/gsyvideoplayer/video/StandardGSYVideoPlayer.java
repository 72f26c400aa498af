// Stand-in for GSYVideoPlayer's (com.shuyu.gsyvideoplayer) StandardGSYVideoPlayer: a video player view on the platform's VideoView.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.cache.ProxyCacheManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * Shows getLayoutId()'s layout with a VideoView under it. A tap pauses or resumes (through
 * touchDoubleUp on a double tap too); a horizontal swipe seeks, a vertical one sets the
 * brightness (left half) or the volume (right half), unless touchSurfaceMoveFullLogic turns the
 * mode off.
 */
public class StandardGSYVideoPlayer extends FrameLayout {

    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;

    private VideoView video;
    private VideoAllCallBack callBack;
    private String url;
    private String playUrl;
    private boolean fullscreen;
    private ViewGroup.LayoutParams normalParams;
    private float downX;
    private int seekBase;

    /**
     * fullFlag is ignored here; the library uses it to mark the player built for full screen.
     */
    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        init();
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init();
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /** The layout drawn over the video; 0 for none. */
    public int getLayoutId() {
        // No overlay is drawn here, so no play button, seek bar or title appear, unlike the
        // library's standard player, which inflates its own control layout.
        return 0;
    }

    private void init() {
        video = new VideoView(getContext());
        addView(video, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        if (getLayoutId() != 0) {
            inflate(getContext(), getLayoutId(), this);
        }
        final GestureDetector gestures = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                downX = e.getX();
                seekBase = video.getCurrentPosition();
                mChangePosition = mChangeVolume = mBrightness = false;
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                togglePlay();
                if (callBack != null) {
                    callBack.onClickBlank(url);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                touchDoubleUp();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                float deltaX = e2.getX() - e1.getX(), deltaY = e2.getY() - e1.getY();
                if (!mChangePosition && !mChangeVolume && !mBrightness) {
                    touchSurfaceMoveFullLogic(Math.abs(deltaX), Math.abs(deltaY));
                }
                if (mChangePosition && video.getDuration() > 0) {
                    video.seekTo(Math.max(0, seekBase + (int) (deltaX / getWidth() * video.getDuration())));
                } else if (mChangeVolume) {
                    AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
                    audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                            dy > 0 ? AudioManager.ADJUST_LOWER : AudioManager.ADJUST_RAISE, 0);
                } else if (mBrightness && getContext() instanceof Activity) {
                    WindowManager.LayoutParams lp = ((Activity) getContext()).getWindow().getAttributes();
                    float now = lp.screenBrightness < 0 ? 0.5f : lp.screenBrightness;
                    lp.screenBrightness = Math.max(0.01f, Math.min(1f, now + dy / getHeight()));
                    ((Activity) getContext()).getWindow().setAttributes(lp);
                }
                return true;
            }
        });
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestures.onTouchEvent(event);
            }
        });
    }

    /** Chooses what a swipe does: seek when mostly horizontal, else brightness (left) or volume (right). */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        if (absDeltaX > absDeltaY) {
            mChangePosition = true;
        } else if (downX < getWidth() / 2f) {
            mBrightness = true;
        } else {
            mChangeVolume = true;
        }
    }

    /** A double tap pauses or resumes. */
    protected void touchDoubleUp() {
        togglePlay();
    }

    private void togglePlay() {
        if (video.isPlaying()) {
            video.pause();
        } else {
            video.start();
        }
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    public StandardGSYVideoPlayer getCurrentPlayer() {
        // Always this view here; the library returns the full-screen player while one is shown.
        return this;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    /** With cacheWithPlay and ProxyCacheManager set in CacheFactory, plays through the video cache. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        // title is ignored here; the library shows it in the player's title bar.
        this.url = url;
        playUrl = cacheWithPlay && CacheFactory.getCacheManager() == ProxyCacheManager.class
                ? ProxyCacheManager.getProxy(getContext()).getProxyUrl(url) : url;
        return true;
    }

    public void startPlayLogic() {
        if (url == null) {
            return;
        }
        GSYVideoManager manager = GSYVideoManager.instance();
        manager.setCurrent(this);
        int w = manager.getCurrentVideoWidth(), h = manager.getCurrentVideoHeight();
        video.setLayoutParams(new LayoutParams(w > 0 ? w : LayoutParams.MATCH_PARENT, h > 0 ? h : LayoutParams.MATCH_PARENT, Gravity.CENTER));
        if (callBack != null) {
            callBack.onStartPrepared(url);
        }
        video.setOnPreparedListener(mp -> {
            if (callBack != null) {
                callBack.onPrepared(url);
            }
            video.start();
        });
        video.setOnCompletionListener(mp -> {
            if (callBack != null) {
                callBack.onAutoComplete(url);
            }
        });
        video.setOnErrorListener((mp, what, extra) -> {
            if (callBack != null) {
                callBack.onPlayError(url, what, extra);
            }
            return true;
        });
        video.setVideoURI(Uri.parse(playUrl));
    }

    public void onVideoPause() {
        video.pause();
    }

    public void onVideoResume() {
        video.start();
    }

    public void release() {
        video.stopPlayback();
    }

    public boolean isIfCurrentIsFullscreen() {
        return fullscreen;
    }

    /** Fills its parent and hides the status bar (actionBar and statusBar: whether they were shown). */
    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // This view itself is stretched and actionBar and statusBar are ignored here; the library
        // instead adds a separate full-screen player to the window and returns it.
        if (fullscreen || !(context instanceof Activity)) {
            return;
        }
        fullscreen = true;
        normalParams = getLayoutParams();
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (callBack != null) {
            callBack.onEnterFullscreen(url);
        }
    }

    /** Back to its own size; false when it was not full screen. */
    public boolean quitFullscreen() {
        if (!fullscreen) {
            return false;
        }
        fullscreen = false;
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (normalParams != null) {
            setLayoutParams(normalParams);
        }
        if (callBack != null) {
            callBack.onQuitFullscreen(url);
        }
        return true;
    }
}
