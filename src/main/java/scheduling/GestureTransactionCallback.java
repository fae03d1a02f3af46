/*
 * Critical section that stores a decorated event for its transport context in the scheduler's
 * event store, then schedules the context's first upload attempt.
 */
package scheduling;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class GestureTransactionCallback implements SynchronizationGuard.CriticalSection {
    public final DefaultScheduler scheduler;
    public final TransportContext context;
    public final EventInternal event;

    public GestureTransactionCallback(DefaultScheduler scheduler, TransportContext context, EventInternal event) {
        this.scheduler = scheduler;
        this.context = context;
        this.event = event;
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        this.scheduler.d.persist(this.context, this.event);
        this.scheduler.b.schedule(this.context, 1);
        return null;
    }
}
