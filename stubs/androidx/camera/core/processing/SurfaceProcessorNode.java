/*
 * Stand-in for CameraX's SurfaceProcessorNode: its output edges (c), null before any output.
 */
package androidx.camera.core.processing;

import java.util.Map;

public class SurfaceProcessorNode {
    public Map<Object, SurfaceEdge> c;
}
