// Stand-in for GSYVideoPlayer's (com.shuyu.gsyvideoplayer) GSYVideoManager: the player now playing, paused, resumed and released as one.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private StandardGSYVideoPlayer current;
    private int currentVideoWidth, currentVideoHeight;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** The size the player shows the video at (0: its own). */
    public void setCurrentVideoWidth(int width) {
        currentVideoWidth = width;
    }

    public void setCurrentVideoHeight(int height) {
        currentVideoHeight = height;
    }

    public int getCurrentVideoWidth() {
        return currentVideoWidth;
    }

    public int getCurrentVideoHeight() {
        return currentVideoHeight;
    }

    /** Called by a player that starts: the one before it stops. */
    public void setCurrent(StandardGSYVideoPlayer player) {
        if (current != null && current != player) {
            current.release();
        }
        current = player;
    }

    public static void onPause() {
        if (INSTANCE.current != null) {
            INSTANCE.current.onVideoPause();
        }
    }

    public static void onResume() {
        if (INSTANCE.current != null) {
            INSTANCE.current.onVideoResume();
        }
    }

    public static void releaseAllVideos() {
        if (INSTANCE.current != null) {
            INSTANCE.current.release();
            INSTANCE.current = null;
        }
    }

    /** Leaves full screen; false when no player was in it. */
    public static boolean backFromWindowFull(Context context) {
        // Here only the current player counts; the library finds its full-screen view in the
        // activity's content.
        return INSTANCE.current != null && INSTANCE.current.quitFullscreen();
    }
}
