/*
 * Stand-in for CameraX's DualSurfaceProcessor: the single processor's stand-in with its own
 * released flag (f).
 */
package androidx.camera.core.processing.concurrent;

import androidx.camera.core.processing.DefaultSurfaceProcessor;

import java.util.concurrent.Executor;

public class DualSurfaceProcessor extends DefaultSurfaceProcessor {
    public boolean f;

    public DualSurfaceProcessor(Executor executor) {
        super(executor);
    }

    @Override
    public void a() {
        if (f) {
            a.release();
        }
    }
}
