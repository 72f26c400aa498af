// Stand-in for the ZBar demo's CameraPreview: once laid out it starts the camera's preview and, as no camera picture can be had
// here, hands the preview callback one blank frame of the preview size for the scanner to read.
package com.zbar.lib;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceView;

public class CameraPreview extends SurfaceView {
    private final Camera camera;
    private final Camera.PreviewCallback previewCallback;
    private final Camera.AutoFocusCallback autoFocusCallback;
    private boolean started;

    public CameraPreview(Context context, Camera camera, Camera.PreviewCallback previewCallback,
                         Camera.AutoFocusCallback autoFocusCallback) {
        super(context);
        this.camera = camera;
        this.previewCallback = previewCallback;
        this.autoFocusCallback = autoFocusCallback;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (camera == null || started || w == 0 || h == 0) {
            return;
        }
        started = true;
        post(new Runnable() {
            @Override
            public void run() {
                camera.setPreviewCallback(previewCallback);
                camera.startPreview();
                camera.autoFocus(autoFocusCallback);
                Camera.Size size = camera.getParameters().getPreviewSize();
                previewCallback.onPreviewFrame(new byte[size.width * size.height * 3 / 2], camera);
            }
        });
    }
}
