/*
 * Stand-in for CameraX's ImageProxy, a camera image; the callers only hand it on.
 */
package androidx.camera.core;

public interface ImageProxy {
}
