// Stand-in for the Alibaba RTC library's AliSubscriberInfo: participant details of a call (none here, as no call is joined).
package org.webrtc.alirtcInterface;

public class AliSubscriberInfo {
}
