// Stand-in for Alibaba RTC's AliRtcEngine (video call): there is no call service here, so it joins no call: joinChannel answers
// onJoinChannelResult with ERR_NO_SERVICE on the main thread, no other user ever appears, and the local settings are kept.
package com.alivc.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.webrtc.sdk.SophonSurfaceView;

public class AliRtcEngine {
    public static final int ERR_NO_SERVICE = -1;

    public enum AliRtcVideoTrack { AliRtcVideoTrackNo, AliRtcVideoTrackCamera }

    public enum AliRtcAudioTrack { AliRtcAudioTrackNo }

    public enum AliRtcRenderMode { AliRtcRenderModeAuto }

    public enum AliRtcNetworkQuality { }

    public static class AliVideoCanvas {
        public SophonSurfaceView view;
        public AliRtcRenderMode renderMode;
    }

    private static AliRtcEngine instance;
    private static int h5CompatibleMode;
    private AliRtcEngineEventListener listener;
    private AliRtcEngineNotify notify;
    private AliVideoCanvas localCanvas;
    private boolean speakerphone;
    private boolean micMuted;
    private boolean cameraMuted;
    private boolean previewing;
    private boolean frontCamera = true;
    private boolean autoPublish;
    private boolean autoSubscribe;

    public static synchronized AliRtcEngine getInstance(Context context) {
        if (instance == null) {
            instance = new AliRtcEngine();
        }
        return instance;
    }

    public static void setH5CompatibleMode(int mode) {
        h5CompatibleMode = mode;
    }

    public void setRtcEngineEventListener(AliRtcEngineEventListener listener) {
        this.listener = listener;
    }

    public void setRtcEngineNotify(AliRtcEngineNotify notify) {
        this.notify = notify;
    }

    public void enableSpeakerphone(boolean enable) {
        speakerphone = enable;
    }

    public void muteLocalMic(boolean mute) {
        micMuted = mute;
    }

    /**
     * The track argument is ignored in this stub: one mute flag is kept whatever track is named,
     * and it only changes what isCameraOn reports, while the SDK mutes the track named.
     */
    public void muteLocalCamera(boolean mute, AliRtcVideoTrack track) {
        cameraMuted = mute;
    }

    public void setLocalViewConfig(AliVideoCanvas canvas, AliRtcVideoTrack track) {
        localCanvas = canvas;
    }

    public void startPreview() {
        previewing = true;
    }

    public void stopPreview() {
        previewing = false;
    }

    public boolean isCameraOn() {
        return previewing && !cameraMuted;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public void setAutoPublish(boolean autoPublish, boolean autoSubscribe) {
        this.autoPublish = autoPublish;
        this.autoSubscribe = autoSubscribe;
    }

    public void joinChannel(AliRtcAuthInfo authInfo, String userName) {
        final AliRtcEngineEventListener answerTo = listener;
        if (answerTo == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                answerTo.onJoinChannelResult(ERR_NO_SERVICE);
            }
        });
    }

    /** No other user is ever in the call. */
    public AliRtcRemoteUserInfo getUserInfo(String uid) {
        return null;
    }

    /**
     * An empty body in this stub: the canvas is neither kept nor drawn to, whereas the SDK binds
     * it to that remote user's video.
     */
    public void setRemoteViewConfig(AliVideoCanvas canvas, String uid, AliRtcVideoTrack track) {
    }

    public void destroy() {
        synchronized (AliRtcEngine.class) {
            instance = null;
        }
        listener = null;
        notify = null;
        previewing = false;
    }
}
