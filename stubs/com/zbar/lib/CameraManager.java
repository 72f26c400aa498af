// Stand-in for the ZBar demo's CameraManager: opens the platform camera (none on this host but the test platform's own),
// and gives its preview size.
package com.zbar.lib;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;

import java.io.IOException;

public class CameraManager {
    private Camera camera;

    public CameraManager(Context context) {
    }

    public void openDriver() throws IOException {
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no camera");
            }
        }
    }

    public Camera getCamera() {
        return camera;
    }

    public Point getCameraResolution() {
        Camera.Size size = camera.getParameters().getPreviewSize();
        return new Point(size.width, size.height);
    }
}
