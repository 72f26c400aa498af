/*
 * Holds string and integer constants for other code to read; VIDEO_INFO_KEYS keeps its four labels
 * in a fixed order.
 */
package com.module.commonview.activity;

public class AliRtcConstants {

    public static final String GSLB_TEST = "";
    public static final String[] VIDEO_INFO_KEYS = {"Width", "Height", "FPS", "LossRate"};
    public static final String MODEL_OPPO_R17 = "PBDM00";
    public static final String BRAND_OPPO = "OPPO";


    public static final int SOPHON_SERVER_ERROR_POLLING = 0x2010105;
    public static final int SOPHON_RESULT_SIGNAL_HEARTBEAT_TIMEOUT = 0x102020C;
    public final static int CAMERA = 1001;
    public final static int SCREEN = 1002;
}
