/*
 * Runnable posted with a kind and two objects. Kind 0 checks a printing job's platform print job
 * and, once it is there and finished and the wait is still running, ends the wait and reports the
 * outcome; kind 1 reports a failed wait; kind 24 completes a camera-presence query with the
 * camera ids.
 */
package app.dispatch;

import android.hardware.camera2.CameraAccessException;
import android.print.PrintJob;

import androidx.camera.camera2.internal.Camera2PresenceSource;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.Arrays;

import net.nfet.flutter.printing.PrintingJob;

public final class PrintJobTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public PrintJobTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0 -> {
                final var job = (PrintingJob) this.first;
                final var running = (boolean[]) this.second;
                final PrintJob printJob = job.c;
                // A null print job means the wait is already over and has reported.
                final boolean finished = printJob != null && (printJob.isCompleted() || printJob.isFailed() || printJob.isCancelled());
                // The flag makes sure only the first task that sees the job finished reports it.
                if (finished && running[0]) {
                    running[0] = false;
                    job.b.a(job, printJob.isCompleted(), printJob.isFailed() ? "Unable to print" : null);
                }
            }
            case 1 -> {
                final var job = (PrintingJob) this.first;
                final var error = (Exception) this.second;
                job.b.a(job, false, error.getMessage());
            }
            default -> {
                final var source = (Camera2PresenceSource) this.first;
                @SuppressWarnings("unchecked")
                final var completer = (CallbackToFutureAdapter.Completer<Object>) this.second;
                try {
                    completer.set(Arrays.asList(source.f.getCameraIdList()));
                } catch (CameraAccessException e) {
                    completer.setException(e);
                }
            }
        }
    }
}
