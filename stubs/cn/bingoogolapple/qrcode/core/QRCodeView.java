// Stand-in for BGAQRCode's QRCodeView: no camera or decoder here; decoding a picture reads the code the run gives in the
// system property "stub.scan" (null, as for a picture without a code, when it is unset), answered on the main thread.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class QRCodeView extends FrameLayout {
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private Delegate delegate;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * picturePath is ignored here; the result always comes from stub.scan.
     */
    public void decodeQRCode(String picturePath) {
        post(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onScanQRCodeSuccess(System.getProperty("stub.scan"));
                }
            }
        });
    }

    public void onDestroy() {
        delegate = null;
    }
}
