/*
 * A Runnable that delivers a stored message for a printing job by calling b on the job's b member
 * with the job and the text. PrintErrorHandler creates it with kind 1 and posts it to the main
 * looper.
 */
package app.dispatch;

import androidx.annotation.NonNull;

import net.nfet.flutter.printing.PrintingJob;

/**
 * Dispatches a message associated with a printing job through the handler.
 */
public final class JobMessageTask implements Runnable {

    public final PrintingJob job;
    public final String message;
    public final int kind;

    /**
     * Creates a new job message task.
     *
     * @param job     target printing job
     * @param message message payload
     * @param kind    message type
     */
    public JobMessageTask(@NonNull final PrintingJob job, final String message, final int kind) {
        // The message may be null, as when it comes from a throwable without a message.
        this.kind = kind;
        this.job = job;
        this.message = message;
    }

    @Override
    public void run() {
        // Both branches make the same call, so kind does not change what run does.
        switch (this.kind) {
            case 0 -> {
                this.job.b.b(this.job, this.message);
            }
            default -> {
                this.job.b.b(this.job, this.message);
            }
        }
    }

}
