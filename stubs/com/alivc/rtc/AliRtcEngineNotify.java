// Stand-in for Alibaba RTC's AliRtcEngineNotify: news of the other users in a call (none come here, as no call is joined).
package com.alivc.rtc;

import org.webrtc.alirtcInterface.AliParticipantInfo;
import org.webrtc.alirtcInterface.AliStatusInfo;
import org.webrtc.alirtcInterface.AliSubscriberInfo;

public interface AliRtcEngineNotify {
    void onRemoteUserUnPublish(AliRtcEngine engine, String uid);

    void onRemoteUserOnLineNotify(String uid);

    void onRemoteUserOffLineNotify(String uid);

    void onRemoteTrackAvailableNotify(String uid, AliRtcEngine.AliRtcAudioTrack audioTrack, AliRtcEngine.AliRtcVideoTrack videoTrack);

    void onSubscribeChangedNotify(String uid, AliRtcEngine.AliRtcAudioTrack audioTrack, AliRtcEngine.AliRtcVideoTrack videoTrack);

    void onFirstFramereceived(String uid, String mediaType, String streamLabel, int fps);

    void onFirstPacketSent(String uid, String mediaType, String streamLabel, int size);

    void onFirstPacketReceived(String uid, String mediaType, String streamLabel, int size);

    void onBye(int code);

    void onParticipantStatusNotify(AliStatusInfo[] statusInfos, int count);

    void onParticipantSubscribeNotify(AliSubscriberInfo[] subscriberInfos, int count);

    void onParticipantUnsubscribeNotify(AliParticipantInfo[] participantInfos, int count);
}
