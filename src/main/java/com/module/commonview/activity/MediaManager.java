/*
 * Plays one audio clip at a time through a single static MediaPlayer. playSound stops and releases
 * any earlier player before it builds a new one, and stop is harmless when nothing plays.
 */
package com.module.commonview.activity;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.util.Log;

/**
 * 播放聊天里的语音：同一时间只放一条，放新的会先停掉旧的
 */
public class MediaManager {

    private static final String TAG = "MediaManager";
    private static MediaPlayer mMediaPlayer;

    public static void playSound(String url, MediaPlayer.OnCompletionListener onCompletionListener) {
        stop();
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning false after the reset makes the player go on to call the completion
                // listener, so the caller still learns the clip ended.
                mp.reset();
                return false;
            }
        });
        try {
            mMediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build());
            mMediaPlayer.setOnCompletionListener(onCompletionListener);
            mMediaPlayer.setDataSource(url);
            // prepare() is synchronous, so start() runs only once the source is ready. Any failure
            // in these steps is only logged.
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (Exception e) {
            Log.e(TAG, "e == " + e);
        }
    }

    public static void stop() {
        if (mMediaPlayer != null) {
            try {
                // stop() throws IllegalStateException in some player states, such as after the
                // error reset. Release and clearing the field still run.
                mMediaPlayer.stop();
            } catch (IllegalStateException e) {
                Log.e(TAG, "e == " + e);
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
