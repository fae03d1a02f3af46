/*
 * Stand-in for datatransport's WorkInitializer: the store (b), scheduler (c) and guard (d) that
 * rescheduling every active context needs.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public class WorkInitializer {
    public final EventStore b;
    public final WorkScheduler c;
    public final SynchronizationGuard d;

    public WorkInitializer(EventStore store, WorkScheduler scheduler, SynchronizationGuard guard) {
        this.b = store;
        this.c = scheduler;
        this.d = guard;
    }
}
