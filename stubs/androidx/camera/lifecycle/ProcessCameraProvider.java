/*
 * Stand-in for CameraX's ProcessCameraProvider: the process-wide instance (b).
 */
package androidx.camera.lifecycle;

public final class ProcessCameraProvider {
    public static final ProcessCameraProvider b = new ProcessCameraProvider();

    private ProcessCameraProvider() {
    }
}
