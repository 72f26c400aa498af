// Stand-in for Alibaba RTC's AliRtcRemoteUserInfo: another user in the call (there is none here, as no call is joined).
package com.alivc.rtc;

public class AliRtcRemoteUserInfo {
    private AliRtcEngine.AliVideoCanvas cameraCanvas;

    public AliRtcEngine.AliVideoCanvas getCameraCanvas() {
        return cameraCanvas;
    }
}
