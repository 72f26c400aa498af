// Stand-in for the channel reader's ChannelReaderUtil: no channel is written into this build, so the channel is the one the run gives in
// the system property "stub.channel" (null when unset, as for an APK without a channel).
package com.leon.channel.helper;

import android.content.Context;

public class ChannelReaderUtil {
    public static String getChannel(Context context) {
        return System.getProperty("stub.channel");
    }
}
