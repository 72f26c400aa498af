// Stand-in for the Alibaba RTC library's ALI_RTC_INTERFACE: the types the code names from it (a call's role and statistics).
package org.webrtc.alirtcInterface;

public interface ALI_RTC_INTERFACE {
    enum AliRTCSDK_Client_Role {
    }

    class AliRtcStats {
    }
}
