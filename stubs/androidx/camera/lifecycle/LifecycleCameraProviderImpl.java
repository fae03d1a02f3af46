/*
 * Stand-in for CameraX's LifecycleCameraProviderImpl: its repository (e) and own camera keys (i),
 * null when it has none.
 */
package androidx.camera.lifecycle;

import java.util.Set;

public class LifecycleCameraProviderImpl {
    public final LifecycleCameraRepository e = new LifecycleCameraRepository();
    public Set<LifecycleCameraRepository.Key> i;

    public void unbindAll() {
        synchronized (e.a) {
            for (LifecycleCamera camera : e.b.values()) {
                camera.useCases.clear();
            }
        }
    }
}
