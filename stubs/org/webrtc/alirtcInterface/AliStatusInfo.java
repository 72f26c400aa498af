// Stand-in for the Alibaba RTC library's AliStatusInfo: participant details of a call (none here, as no call is joined).
package org.webrtc.alirtcInterface;

public class AliStatusInfo {
}
