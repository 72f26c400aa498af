/*
 * Plays one promotional video full screen from the extras that start() packs into the Intent: the
 * video URL, a link to open, a cover image and a height-to-width ratio string. initView sizes the
 * cover and starts playback. The cover is the downloaded image scaled by the ratio, or else a
 * frame read from the video on a worker thread. Player callbacks fade the cover out once the video
 * is prepared and restart playback when it ends, so the clip loops. The isPlay and isPause flags,
 * set by the callbacks and lifecycle hooks, decide whether a rotation switches fullscreen and
 * whether the player is released on destroy.
 */
package com.module.home.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.module.base.view.YMBaseActivity;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.cache.ProxyCacheManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.view.NothingVideoView;
import com.nordarel.xinxuan.R;

import java.util.HashMap;

import org.xutils.common.util.DensityUtil;

public class HomeFloorVideoActivity extends YMBaseActivity {
    private NothingVideoView videoView;
    private String path;
    private ImageView iv_cover, iv_close;
    /**
     * Stays disabled until the first onPrepared, so rotating before the video is ready does
     * nothing.
     */
    private OrientationUtils orientationUtils;
    /**
     * isPlay becomes true on the first onPrepared and is never reset; isPause mirrors the
     * onPause/onResume state.
     */
    private boolean isPlay, isPause;
    private FrameLayout fl_video;
    private String jumpPath;
    private String coverImg;
    /**
     * Height divided by width as a decimal string, parsed with Float.parseFloat wherever it is
     * used.
     */
    private String h_w;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_floor_video;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void initView() {

        // These keys must match the ones written in start().
        path = getIntent().getExtras().getString("VIDEO_PATH");
        jumpPath = getIntent().getExtras().getString("JUMP_PATH");
        coverImg = getIntent().getExtras().getString("COVER_IMG");
        h_w = getIntent().getExtras().getString("H_W");
        videoView = (NothingVideoView) findViewById(R.id.videoView);
        iv_cover = (ImageView) findViewById(R.id.iv_cover);
        iv_close = (ImageView) findViewById(R.id.iv_close);

        fl_video = (FrameLayout) findViewById(R.id.fl_video);


        orientationUtils = new OrientationUtils(HomeFloorVideoActivity.this, videoView);
        orientationUtils.setEnable(false);
        //防止运营无上传封面
        if (!TextUtils.isEmpty(coverImg) && !TextUtils.isEmpty(h_w)) {
            // Cover height is screen width times the ratio, so a 1080-pixel-wide screen with
            // "0.5625" gives (int) 607.5 = 607 pixels.
            Glide.with(mContext).load(coverImg).into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    ViewGroup.LayoutParams layoutParams = iv_cover.getLayoutParams();
                    layoutParams.width = DensityUtil.getScreenWidth();
                    layoutParams.height = (int) ((float) DensityUtil.getScreenWidth() * Float.parseFloat(h_w));
                    iv_cover.setLayoutParams(layoutParams);
                    iv_cover.setImageDrawable(resource);
                }
            });

        } else {
            // With no cover or no ratio, the cover fills the screen and shows a frame read from
            // the video itself. That frame is read over the network off the main thread, and the
            // cover shows it when it arrives.
            ViewGroup.LayoutParams layoutParams = iv_cover.getLayoutParams();
            layoutParams.width = DensityUtil.getScreenWidth();
            layoutParams.height = DensityUtil.getScreenHeight();
            iv_cover.setLayoutParams(layoutParams);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Bitmap frame = getNetVideoBitmap(path);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // getNetVideoBitmap returns null when the source cannot be read, which
                            // leaves the cover empty.
                            iv_cover.setImageBitmap(frame);
                        }
                    });
                }
            }).start();
        }
        //设置视频格式
        if (!TextUtils.isEmpty(h_w)) {
            // Uses the same width-times-ratio height as the cover, so the video and its cover line
            // up; with no ratio only the width is given.
            videoView.getGSYVideoManager().setCurrentVideoWidth(DensityUtil.getScreenWidth());
            videoView.getGSYVideoManager().setCurrentVideoHeight((int) ((float) DensityUtil.getScreenWidth() * Float.parseFloat(h_w)));
        } else {
            videoView.getGSYVideoManager().setCurrentVideoWidth(DensityUtil.getScreenWidth());
        }
        //防止运营无上传视频
        if (!TextUtils.isEmpty(path)) {
            // With no video URL nothing plays, isPlay stays false, and the page shows only the
            // cover.
            startVideo(path, videoView);
        }

        videoView.setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onStartPrepared(String url, Object... objects) {
                //加载动画中，显示视频封面
                iv_cover.animate().alpha(1f).setDuration(200);

            }

            @Override
            public void onPrepared(String url, Object... objects) {
                // Rotation handling starts only here, and isPlay now lets onConfigurationChanged
                // and onDestroy act on the player.
                orientationUtils.setEnable(true);
                isPlay = true;
                //加载完成，隐藏视频封面
                iv_cover.animate().alpha(0f).setDuration(200);

            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {

            }

            @Override
            public void onClickStartError(String url, Object... objects) {

            }

            @Override
            public void onClickStop(String url, Object... objects) {

            }

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickResume(String url, Object... objects) {

            }

            @Override
            public void onClickResumeFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickSeekbar(String url, Object... objects) {

            }

            @Override
            public void onClickSeekbarFullscreen(String url, Object... objects) {

            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                //封面变为视频第一帧继续播放
                iv_cover.animate().alpha(1f).setDuration(200);
                // Restarting from the end makes the video loop; the cover fades in and is faded
                // out again by the next onPrepared.
                videoView.startPlayLogic();
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {

            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                if (orientationUtils != null) {
                    // Puts the screen back in portrait when fullscreen is left by any route.
                    orientationUtils.backToProtVideo();
                }
            }

            @Override
            public void onQuitSmallWidget(String url, Object... objects) {

            }

            @Override
            public void onEnterSmallWidget(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekVolume(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekPosition(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekLight(String url, Object... objects) {

            }

            @Override
            public void onPlayError(String url, Object... objects) {

            }

            @Override
            public void onClickStartThumb(String url, Object... objects) {
            }

            @Override
            public void onClickBlank(String url, Object... objects) {

            }

            @Override
            public void onClickBlankFullscreen(String url, Object... objects) {

            }
        });

        //点击封面直接跳转app活动页后应该直接结束当前页面
        iv_cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the link target, then closes this page so returning does not land on the
                // video again.
                WebUrlTypeUtil.getInstance(mContext).urlToApp(jumpPath);
                finish();
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    private void startVideo(String url, NothingVideoView gsyCartVideoPlayer) {
        // Show type, player manager, cache manager and render type are set through static calls
        // before setUp, so they apply to whatever player GSY creates next, not only to this view.
        int showType = GSYVideoType.SCREEN_TYPE_DEFAULT;
        //全屏参数
        GSYVideoType.setShowType(showType);
        //使用SystemPlayerManager作为底层播放器
        PlayerFactory.setPlayManager(SystemPlayerManager.class);
        //使用代理缓存模式
        CacheFactory.setCacheManager(ProxyCacheManager.class);
        GSYVideoType.setRenderType(1);
        //最后的参数String为保存在本地的名称
        gsyCartVideoPlayer.getCurrentPlayer().setUp(url, true, "");
        gsyCartVideoPlayer.getCurrentPlayer().startPlayLogic();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing and resuming go through the shared GSYVideoManager, which drives the playing
        // video.
        GSYVideoManager.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
        isPause = false;
    }

    @Override
    public void onBackPressed() {
        // Portrait is restored first; backFromWindowFull returns true when it left a fullscreen
        // window, and then the back press is used up without closing the page.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released only if it ever prepared; the listener release and
        // releaseAllVideos always run.
        if (isPlay) {
            videoView.getCurrentPlayer().release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();

        GSYVideoManager.releaseAllVideos();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (!videoView.getCurrentPlayer().isIfCurrentIsFullscreen()) {
                    videoView.getCurrentPlayer().startWindowFullscreen(this, true, true);
                }
            } else {
                //旋转了回来竖屏
                if (videoView.getCurrentPlayer().isIfCurrentIsFullscreen()) {
                    GSYVideoManager.backFromWindowFull(this);
                }
                if (orientationUtils != null) {
                    orientationUtils.setEnable(true);
                }
            }
        }
    }

    //网络获取文件第一帧
    public Bitmap getNetVideoBitmap(String videoUrl) {
        Bitmap bitmap = null;
        //MediaMetadataRetriever 是android中定义好的一个类，提供了统一
        //的接口，用于从输入的媒体文件中取得帧和元数据；
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        //根据文件路径获取缩略图
        try {
            retriever.setDataSource(videoUrl, new HashMap<String, String>());
            //获得第一帧图片
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            try { retriever.release(); } catch (java.io.IOException e) { e.printStackTrace(); }
        }
        return bitmap;
    }


    /**
     * Packs the four values under the keys that initView reads back; any of them may be null, and
     * initView handles a missing path, cover or ratio.
     */
    public static void start(Context mContext, String videoPath, String jumpPath, String coverImg, String h_w) {
        Intent intent = new Intent(mContext, HomeFloorVideoActivity.class);
        intent.putExtra("VIDEO_PATH", videoPath);
        intent.putExtra("JUMP_PATH", jumpPath);
        intent.putExtra("COVER_IMG", coverImg);
        intent.putExtra("H_W", h_w);
        mContext.startActivity(intent);
    }
}
