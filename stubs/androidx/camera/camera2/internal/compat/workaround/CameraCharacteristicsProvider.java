/*
 * Stand-in for CameraX's CameraCharacteristicsProvider.
 */
package androidx.camera.camera2.internal.compat.workaround;

import android.hardware.camera2.CameraCharacteristics;

/**
 * Answers a camera characteristic's value for the given key.
 */
public interface CameraCharacteristicsProvider {
    Object get(CameraCharacteristics.Key<?> key);
}
