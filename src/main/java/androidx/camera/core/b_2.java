/*
 * Runnable that initialises CameraX from a context on CameraX's executor. Success completes the
 * initialisation future; a failure waits a short pause and posts the runnable again while the
 * retry window since the start time lasts, and then fails the future.
 */
package androidx.camera.core;

import android.content.Context;
import android.os.SystemClock;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

public final class b_2 implements Runnable {
    /** How long after the start time a failed initialisation is tried again. */
    public static final long RETRY_WINDOW_MS = 3000L;
    /** How long a failed initialisation waits before it is tried again. */
    public static final long RETRY_PAUSE_MS = 500L;

    public final int a;
    public final long b;
    public final Context c;
    public final CameraX d;
    public final CallbackToFutureAdapter.Completer e;
    public final Executor f;

    public b_2(int i, long startTime, Context context, CameraX cameraX, CallbackToFutureAdapter.Completer completer, Executor executor) {
        this.a = i;
        this.b = startTime;
        this.c = context;
        this.d = cameraX;
        this.e = completer;
        this.f = executor;
    }

    @Override
    public final void run() {
        // Kind 1 is the only kind.
        try {
            this.d.c(this.c);
            this.e.set(null);
        } catch (Exception exception) {
            if (SystemClock.elapsedRealtime() - this.b < RETRY_WINDOW_MS) {
                SystemClock.sleep(RETRY_PAUSE_MS);
                this.f.execute(this);
            } else {
                this.e.setException(exception);
            }
        }
    }
}
