// Stand-in for GSYVideoPlayer's (com.shuyu.gsyvideoplayer) OrientationUtils: turns the activity with the device while enabled.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {

    private final Activity activity;
    private final OrientationEventListener listener;
    private boolean enable = true;

    public OrientationUtils(final Activity activity, StandardGSYVideoPlayer player) {
        this.activity = activity;
        listener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (!enable || degrees == ORIENTATION_UNKNOWN) {
                    return;
                }
                if (degrees > 60 && degrees < 120) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                } else if (degrees > 240 && degrees < 300) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else if (degrees < 30 || degrees > 330) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        };
        listener.enable();
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /** Back to portrait; returns the delay before the turn is done (none here). */
    public int backToProtVideo() {
        // Always reports no delay; the library returns a wait after turning the screen back from
        // landscape, so callers can delay leaving full screen.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return 0;
    }

    public void releaseListener() {
        listener.disable();
    }
}
