/*
 * Stand-in for CameraX's Camera2PresenceSource: the platform CameraManager (f) it asks and the
 * executor (g) it asks on.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraManager;

import java.util.concurrent.Executor;

public class Camera2PresenceSource {
    public final CameraManager f;
    public final Executor g;

    public Camera2PresenceSource(CameraManager cameraManager, Executor executor) {
        this.f = cameraManager;
        this.g = executor;
    }
}
