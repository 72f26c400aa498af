// Stand-in for Alibaba RTC's AliRtcEngineEventListener: the engine's answers to what the code asks of it.
package com.alivc.rtc;

public interface AliRtcEngineEventListener {
    void onJoinChannelResult(int result);

    void onLeaveChannelResult(int result);

    void onOccurError(int error);

    void onConnectionLost();

    void onTryToReconnect();

    void onConnectionRecovery();

    void onPublishResult(int result, String publishId);

    void onUnpublishResult(int result);

    void onOccurWarning(int warn);

    void onPerformanceLow();

    void onPermormanceRecovery();

    void onSubscribeResult(String uid, int result, AliRtcEngine.AliRtcVideoTrack videoTrack, AliRtcEngine.AliRtcAudioTrack audioTrack);

    void onNetworkQualityChanged(String uid, AliRtcEngine.AliRtcNetworkQuality upQuality, AliRtcEngine.AliRtcNetworkQuality downQuality);

    void onUnsubscribeResult(int result, String uid);
}
