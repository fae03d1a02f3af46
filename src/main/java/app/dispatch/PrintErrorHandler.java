/*
 * Handles uncaught exceptions in one of two ways, chosen by the kind fixed at construction. With
 * kind 0 the payload is a printing job, and the exception message is posted to the main looper as
 * a kind 1 JobMessageTask. With any other kind the payload is a Sentry logger, and the throwable
 * is logged at error level.
 */
package app.dispatch;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import io.sentry.ILogger;
import io.sentry.SentryLevel;

import net.nfet.flutter.printing.PrintingJob;

/**
 * Uncaught exception handler that either reports a print job error on the main thread
 * or logs a frame measurement error, depending on its kind.
 */
public final class PrintErrorHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Holds a PrintingJob when kind is 0 and an ILogger otherwise; the wrong type fails with a
     * ClassCastException when an exception is handled.
     */
    public final Object payload;
    /**
     * Only 0 is tested; every other value takes the logging branch.
     */
    public final int kind;

    /**
     * Creates a new error handler.
     *
     * @param payload printing job or logger
     * @param kind    handler type
     */
    public PrintErrorHandler(@NonNull final Object payload, final int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void uncaughtException(@NonNull final Thread thread,
            @NonNull final Throwable throwable) {
        switch (this.kind) {
            case 0 -> {
                final var job = (PrintingJob) this.payload;
                final String message = throwable.getMessage();
                // The message may be null when the throwable has none. It is delivered later on
                // the main thread, not on the thread that failed.
                new Handler(Looper.getMainLooper()).post(new JobMessageTask(job, message, 1));
            }
            default -> {
                final var logger = (ILogger) this.payload;
                logger.log(SentryLevel.ERROR, "Error during frames measurements.", throwable);
            }
        }
    }

}
