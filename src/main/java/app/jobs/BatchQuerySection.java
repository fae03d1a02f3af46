/*
 * Critical section that queries the uploader's event store c for one transport context. Kind 0
 * answers whether events are pending; any other kind loads the batch of events for that context.
 */
package app.jobs;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class BatchQuerySection implements SynchronizationGuard.CriticalSection {
    public final TransportContext context;
    public final int kind;
    public final Uploader uploader;

    public BatchQuerySection(Uploader uploader, TransportContext context, int kind) {
        this.kind = kind;
        this.uploader = uploader;
        this.context = context;
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        switch (this.kind) {
            case 0:
                // The answer is boxed into a Boolean because execute must return Object; the
                // store's value passes through unchanged.
                return Boolean.valueOf(this.uploader.c.hasPendingEventsFor(this.context));
            default:
                // The loaded batch is returned as it is, with no copying or filtering here.
                return this.uploader.c.loadBatch(this.context);
        }
    }
}
