/*
 * Stand-in for CameraX's InternalImageProcessor: the app's ImageProcessor (b) and the executor it
 * runs on (a).
 */
package androidx.camera.core.processing;

import androidx.camera.core.ImageProcessor;

import java.util.concurrent.Executor;

public class InternalImageProcessor {
    public final Executor a;
    public final ImageProcessor b;

    public InternalImageProcessor(ImageProcessor processor, Executor executor) {
        this.a = executor;
        this.b = processor;
    }
}
