/*
 * Stand-in for CameraX's SurfaceOutput, a surface that a processor draws to: records its closing.
 */
package androidx.camera.core;

public class SurfaceOutput {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
