/*
 * Stand-in for CameraX's DualSurfaceProcessorNode: its output edges (d), null before any output.
 */
package androidx.camera.core.processing.concurrent;

import androidx.camera.core.processing.SurfaceEdge;

import java.util.Map;

public class DualSurfaceProcessorNode {
    public Map<Object, SurfaceEdge> d;
}
