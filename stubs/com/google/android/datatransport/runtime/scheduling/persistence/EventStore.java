/*
 * Stand-in for datatransport's EventStore: the events waiting for upload, per context.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

public interface EventStore {
    /**
     * Returns nothing here, where the library's persist returns the stored PersistedEvent.
     */
    void persist(TransportContext context, EventInternal event);

    boolean hasPendingEventsFor(TransportContext context);

    Iterable<EventInternal> loadBatch(TransportContext context);

    Iterable<TransportContext> loadActiveContexts();

    void recordSuccess(Iterable<EventInternal> events);

    void recordFailure(Iterable<EventInternal> events);

    void recordNextCallTime(TransportContext context, long timestampMs);

    long getNextCallTime(TransportContext context);

    int cleanUp();
}
