// Stand-in for GSYVideoPlayer's (com.shuyu.gsyvideoplayer) GSYVideoType: show and render settings.
package com.shuyu.gsyvideoplayer.utils;

/** The stand-in's player always shows the platform VideoView at its set size, so these settings change nothing. */
public class GSYVideoType {

    public static final int SCREEN_TYPE_DEFAULT = 0;

    public static void setShowType(int type) {
    }

    public static void setRenderType(int type) {
    }
}
