/*
 * Stand-in for CameraX's ImageCapture: only the ScreenFlash that the app supplies.
 */
package androidx.camera.core;

public final class ImageCapture {
    private ImageCapture() {
    }

    public interface ScreenFlash {
        void clear();
    }
}
