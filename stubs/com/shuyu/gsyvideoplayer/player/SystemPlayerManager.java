// Stand-in for GSYVideoPlayer's (com.shuyu.gsyvideoplayer) SystemPlayerManager: names the platform's MediaPlayer as the engine.
package com.shuyu.gsyvideoplayer.player;

public class SystemPlayerManager {
}
