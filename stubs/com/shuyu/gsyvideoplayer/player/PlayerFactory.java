// Stand-in for GSYVideoPlayer's (com.shuyu.gsyvideoplayer) PlayerFactory: the playing engine.
package com.shuyu.gsyvideoplayer.player;

/** The stand-in plays with the platform's MediaPlayer (SystemPlayerManager) only, so there is nothing to choose. */
public class PlayerFactory {

    public static void setPlayManager(Class<?> manager) {
    }
}
