/*
 * Runnable that a CameraX shutdown attaches to the de-initialisation of its cameras. Kind 5 runs
 * once that is done and completes the shutdown future.
 */
package io.sentry.cache;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class e_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public e_2(int i, Object first, Object second) {
        this.a = i;
        this.b = first;
        this.c = second;
    }

    @Override
    public final void run() {
        // Kind 5 is the only kind: CameraX's cameras are de-initialised, so its shutdown is done.
        CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) this.c;
        completer.set(null);
    }
}
