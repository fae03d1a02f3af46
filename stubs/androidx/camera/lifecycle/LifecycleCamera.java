/*
 * Stand-in for CameraX's LifecycleCamera: its bound use cases and whether it is active.
 */
package androidx.camera.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class LifecycleCamera {
    public final List<Object> useCases = new ArrayList<>();
    public boolean active = true;
}
