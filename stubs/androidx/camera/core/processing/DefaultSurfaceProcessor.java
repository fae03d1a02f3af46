/*
 * Stand-in for CameraX's DefaultSurfaceProcessor: its renderer (a), released flag (j) and
 * executor.
 */
package androidx.camera.core.processing;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public class DefaultSurfaceProcessor {
    public final OpenGlRenderer a = new OpenGlRenderer();
    public boolean j;
    private final Executor executor;

    public DefaultSurfaceProcessor(Executor executor) {
        this.executor = executor;
    }

    /** Releases the renderer once the processor is marked released. */
    public void a() {
        if (j) {
            a.release();
        }
    }

    /** Runs the task on the processor's executor, or onRejected when the executor refuses it. */
    public void b(Runnable task, Runnable onRejected) {
        try {
            executor.execute(task);
        } catch (RejectedExecutionException e) {
            onRejected.run();
        }
    }
}
