// Stand-in for the Alibaba RTC library's resource class org.webrtc.R: its one id the code names is the app's id of the same name
// (aapt gives a library's R the app's values).
package org.webrtc;

public final class R {
    public static final class id {
        public static final int time = com.nordarel.xinxuan.R.id.time;
    }
}
