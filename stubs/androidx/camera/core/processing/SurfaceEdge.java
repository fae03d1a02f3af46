/*
 * Stand-in for CameraX's SurfaceEdge, a stream between processing nodes: records its closing.
 */
package androidx.camera.core.processing;

public class SurfaceEdge {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
