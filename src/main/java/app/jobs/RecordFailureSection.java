/*
 * Critical section that marks a group of events as failed and pushes back the next upload time for
 * their context. Both steps happen within one guarded run.
 */
package app.jobs;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class RecordFailureSection implements SynchronizationGuard.CriticalSection {
    public final TransportContext context;
    public final Iterable events;
    public final long maxBackoff;
    public final Uploader uploader;

    public RecordFailureSection(Uploader uploader, Iterable events, TransportContext context, long maxBackoff) {
        this.uploader = uploader;
        this.events = events;
        this.context = context;
        this.maxBackoff = maxBackoff;
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        EventStore eventStore = this.uploader.c;
        eventStore.recordFailure(this.events);
        // The next call time is the clock's current time plus maxBackoff. For example, at time
        // 10000 with maxBackoff 30000 the store records 40000, in whatever unit uploader.g
        // reports.
        eventStore.recordNextCallTime(this.context, this.uploader.g.getTime() + this.maxBackoff);
        return null;
    }
}
