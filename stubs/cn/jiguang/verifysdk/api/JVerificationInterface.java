// Stand-in for JVerification (one-tap sign-in by the SIM's number): no carrier verification here, so it never signs in;
// it answers as a phone whose network can't be verified (code 2016), on the main thread.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JVerificationInterface {
    public static final int CODE_NOT_SUPPORTED = 2016;
    private static final String NOT_SUPPORTED = "network environment not supported for verification";
    private static JVerifyUIConfig uiConfig;

    public static boolean checkVerifyEnable(Context context) {
        // Always false here; JVerification checks whether the current network allows verification.
        return false;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        uiConfig = config;
    }

    public static void preLogin(Context context, int timeout, final PreLoginListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(CODE_NOT_SUPPORTED, NOT_SUPPORTED);
            }
        });
    }

    /** No authorisation page can open, so no page events come either. */
    public static void loginAuth(Context context, boolean autoFinish, final VerifyListener listener,
                                 AuthPageEventListener pageListener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(CODE_NOT_SUPPORTED, NOT_SUPPORTED, null);
            }
        });
    }
}
