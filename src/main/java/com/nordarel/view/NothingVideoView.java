/*
 * Customizes the GSY standard video player for use in lists. It supplies the list_video layout and
 * ignores double-taps. During full-screen touch moves it lets the superclass run and then clears
 * the flags that would turn a drag into seeking, volume or brightness changes.
 */
package com.nordarel.view;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.nordarel.xinxuan.R;

public class NothingVideoView extends StandardGSYVideoPlayer {

    public NothingVideoView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public NothingVideoView(Context context) {
        super(context);
    }

    public NothingVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        // Reset right after the superclass has evaluated the move, so none of these three gestures
        // stays active for the rest of the drag.
        mChangePosition = false;
        mChangeVolume = false;
        mBrightness = false;
    }

    @Override
    protected void touchDoubleUp() {
        //不需要双击暂停
    }

    @Override
    public int getLayoutId() {
        // The superclass inflates the layout id returned here, so list_video must contain the
        // views the player expects.
        return R.layout.list_video;
    }

}
