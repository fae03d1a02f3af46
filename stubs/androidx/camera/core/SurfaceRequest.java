/*
 * Stand-in for CameraX's SurfaceRequest: the requested dynamic range and the listener of
 * transformation updates.
 */
package androidx.camera.core;

import android.util.Range;

public class SurfaceRequest {
    public static final Range<Integer> FRAME_RATE_RANGE_UNSPECIFIED = new Range<>(0, 0);

    private final DynamicRange dynamicRange;

    /**
     * Takes only a dynamic range; CameraX's constructor also needs a resolution and a camera.
     */
    public SurfaceRequest(DynamicRange dynamicRange) {
        this.dynamicRange = dynamicRange;
    }

    public DynamicRange getDynamicRange() {
        return dynamicRange;
    }

    public static final class TransformationInfo {
        private final boolean cameraTransform;

        public TransformationInfo(boolean cameraTransform) {
            this.cameraTransform = cameraTransform;
        }

        public boolean hasCameraTransform() {
            return cameraTransform;
        }
    }

    public interface TransformationInfoListener {
        void a(TransformationInfo info);
    }
}
