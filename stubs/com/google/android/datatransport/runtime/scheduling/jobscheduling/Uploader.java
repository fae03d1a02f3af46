/*
 * Stand-in for datatransport's Uploader. Its upload runs through the project's critical
 * sections; the stand-in server takes every batch, so the loaded events count as sent.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.content.Context;

import app.jobs.BatchQuerySection;
import app.jobs.CallbackDispatcher;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.time.Clock;

public class Uploader {
    public final Context a;
    public final EventStore c;
    public final WorkScheduler d;
    public final SynchronizationGuard f;
    public final Clock g;
    public final ClientHealthMetricsStore i;

    public Uploader(Context context, EventStore eventStore, WorkScheduler workScheduler,
            SynchronizationGuard guard, Clock clock, ClientHealthMetricsStore metricsStore) {
        this.a = context;
        this.c = eventStore;
        this.d = workScheduler;
        this.f = guard;
        this.g = clock;
        this.i = metricsStore;
    }

    /**
     * attemptNumber is not used here, while the library's upload hands it, raised by one, to the
     * work scheduler after a transient failure.
     */
    public void logAndUpdateState(TransportContext transportContext, int attemptNumber) {
        Iterable<?> events = (Iterable<?>) f.runCriticalSection(new BatchQuerySection(this, transportContext, 1));
        if (events.iterator().hasNext()) {
            f.runCriticalSection(new CallbackDispatcher(0, this, events));
        }
    }
}
