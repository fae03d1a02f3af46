/*
 * Stand-in for CameraX's GLUtils: only the input formats a renderer samples.
 */
package androidx.camera.core.processing.util;

public final class GLUtils {
    private GLUtils() {
    }

    public enum InputFormat {
        UNKNOWN, DEFAULT, YUV
    }
}
