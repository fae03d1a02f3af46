/*
 * Stand-in for datatransport's DefaultScheduler: the backends by name (c), the event store (d),
 * the work scheduler (b), the guard (e) and the logger (f).
 */
package com.google.android.datatransport.runtime.scheduling;

import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.Map;
import java.util.logging.Logger;

public class DefaultScheduler {
    public static final Logger f = Logger.getLogger(DefaultScheduler.class.getName());

    public final Map<String, TransportBackend> c;
    public final EventStore d;
    public final WorkScheduler b;
    public final SynchronizationGuard e;

    public DefaultScheduler(Map<String, TransportBackend> backends, EventStore store,
            WorkScheduler scheduler, SynchronizationGuard guard) {
        this.c = backends;
        this.d = store;
        this.b = scheduler;
        this.e = guard;
    }
}
