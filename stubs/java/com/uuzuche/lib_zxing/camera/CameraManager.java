// Stand-in for lib_zxing (holds the one open camera of the scan screen).
package com.uuzuche.lib_zxing.camera;

import android.hardware.Camera;

public class CameraManager {
    private static final CameraManager INSTANCE = new CameraManager();
    private Camera camera;

    public static CameraManager get() {
        return INSTANCE;
    }

    /** The open camera, or null while none is open. */
    public Camera getCamera() {
        return camera;
    }

    /** Opens the default camera; a device without one (or without permission) leaves it null. */
    public void openDriver() {
        // Unlike lib_zxing, which takes a SurfaceHolder and starts the preview on it, this only
        // opens the camera.
        if (camera == null) {
            try {
                camera = Camera.open();
            } catch (RuntimeException e) {
                camera = null;
            }
        }
    }

    public void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }
}
