/*
 * Critical section that asks the uploader's scheduler d to schedule the context again, passing
 * attemptNumber + 1. UploadRetryRunnable runs it inside the guard when no network is connected.
 */
package app.jobs;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class ScheduleRetrySection implements SynchronizationGuard.CriticalSection {
    public final TransportContext context;
    public final int attemptNumber;
    public final Uploader uploader;

    public ScheduleRetrySection(Uploader uploader, TransportContext context, int attemptNumber) {
        this.uploader = uploader;
        this.context = context;
        this.attemptNumber = attemptNumber;
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        this.uploader.d.schedule(this.context, this.attemptNumber + 1);
        // null satisfies the Object return type of CriticalSection; UploadRetryRunnable discards
        // the result.
        return null;
    }
}
