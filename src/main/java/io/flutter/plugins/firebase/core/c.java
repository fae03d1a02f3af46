/*
 * Runnable for a camera processor's executor. Kinds 0 and 1 initialise the renderer of a single
 * or dual surface processor for a dynamic range; kind 8 hands a request to an image processor.
 * Either way the completer gets the outcome, and an error fails it.
 */
package io.flutter.plugins.firebase.core;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.ImageProcessor;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.InternalImageProcessor;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class c implements Runnable {
    public final int a;
    public final Object b;
    public final Object d;
    public final CallbackToFutureAdapter.Completer e;

    public c(DefaultSurfaceProcessor processor, DynamicRange range, CallbackToFutureAdapter.Completer completer) {
        this(processor, range, completer, 0);
    }

    public c(DualSurfaceProcessor processor, DynamicRange range, CallbackToFutureAdapter.Completer completer) {
        this(processor, range, completer, 1);
    }

    public c(Object processor, Object argument, CallbackToFutureAdapter.Completer completer, int i) {
        this.a = i;
        this.b = processor;
        this.d = argument;
        this.e = completer;
    }

    @Override
    public final void run() {
        try {
            switch (this.a) {
                case 8:
                    InternalImageProcessor imageProcessor = (InternalImageProcessor) this.b;
                    this.e.set(imageProcessor.b.process((ImageProcessor.Request) this.d));
                    return;
                default:
                    // A dual processor is a kind of single one, so both reach their renderer here.
                    DefaultSurfaceProcessor surfaceProcessor = (DefaultSurfaceProcessor) this.b;
                    surfaceProcessor.a.init((DynamicRange) this.d);
                    this.e.set(null);
                    return;
            }
        } catch (Exception exception) {
            this.e.setException(exception);
        }
    }
}
