/*
 * Stand-in for CameraX's Camera2CameraControl: the completer of its pending update (g).
 */
package androidx.camera.camera2.interop;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class Camera2CameraControl {
    public CallbackToFutureAdapter.Completer<Void> g;
}
