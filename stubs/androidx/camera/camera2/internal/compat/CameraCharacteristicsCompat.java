/*
 * Stand-in for CameraX's CameraCharacteristicsCompat: reads the platform's characteristics.
 */
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCharacteristics;

public class CameraCharacteristicsCompat {
    private final CameraCharacteristics characteristics;

    public CameraCharacteristicsCompat(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    /**
     * Always reads the platform; CameraX's get caches values.
     */
    public Object get(CameraCharacteristics.Key<?> key) {
        return characteristics.get(key);
    }
}
