/*
 * Stand-in for CameraX's LifecycleCameraRepository: its lock (a) and cameras by key (b).
 */
package androidx.camera.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class LifecycleCameraRepository {
    public final Object a = new Object();
    public final Map<Key, LifecycleCamera> b = new HashMap<>();

    /** Deactivates the camera. */
    public void j(LifecycleCamera camera) {
        camera.active = false;
    }

    public static final class Key {
    }
}
