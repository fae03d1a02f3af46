/*
 * Small replacement for datatransport's SQLite event store: keeps events, next call times and
 * dropped counts in memory, and is its own SynchronizationGuard (one lock for all sections).
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class InMemoryEventStore implements EventStore, ClientHealthMetricsStore, SynchronizationGuard {
    /** Failed attempts after which cleanUp drops an event. */
    static final int MAX_ATTEMPTS = 16;

    private final Map<TransportContext, List<EventInternal>> pending = new LinkedHashMap<>();
    private final Map<EventInternal, Integer> attempts = new HashMap<>();
    private final Map<TransportContext, Long> nextCallTimes = new HashMap<>();
    private final Map<String, Long> dropped = new HashMap<>();

    @Override
    public synchronized <T> T runCriticalSection(CriticalSection<T> criticalSection) {
        return criticalSection.execute();
    }

    @Override
    public synchronized void persist(TransportContext context, EventInternal event) {
        pending.computeIfAbsent(context, c -> new ArrayList<>()).add(event);
    }

    @Override
    public synchronized boolean hasPendingEventsFor(TransportContext context) {
        return pending.containsKey(context);
    }

    @Override
    public synchronized Iterable<EventInternal> loadBatch(TransportContext context) {
        // Copies the whole list with no cap, while the library's store loads at most a configured
        // batch size.
        return new ArrayList<>(pending.getOrDefault(context, List.of()));
    }

    @Override
    public synchronized Iterable<TransportContext> loadActiveContexts() {
        return new ArrayList<>(pending.keySet());
    }

    @Override
    public synchronized void recordSuccess(Iterable<EventInternal> events) {
        for (EventInternal event : events) {
            attempts.remove(event);
            pending.values().forEach(list -> list.remove(event));
        }
        pending.values().removeIf(List::isEmpty);
    }

    @Override
    public synchronized void recordFailure(Iterable<EventInternal> events) {
        for (EventInternal event : events) {
            attempts.merge(event, 1, Integer::sum);
        }
    }

    @Override
    public synchronized void recordNextCallTime(TransportContext context, long timestampMs) {
        nextCallTimes.put(context, timestampMs);
    }

    @Override
    public synchronized long getNextCallTime(TransportContext context) {
        return nextCallTimes.getOrDefault(context, 0L);
    }

    /** Drops the events that failed too often; answers how many went. */
    @Override
    public synchronized int cleanUp() {
        // The library's store instead deletes events older than a set age; this one goes by failed
        // attempts and adds nothing to dropped.
        List<EventInternal> spent = new ArrayList<>();
        attempts.forEach((event, count) -> {
            if (count >= MAX_ATTEMPTS) {
                spent.add(event);
            }
        });
        recordSuccess(spent);
        return spent.size();
    }

    @Override
    public synchronized void recordLogEventDropped(long eventsDroppedCount, LogEventDropped.Reason reason, String logSource) {
        dropped.merge(logSource, eventsDroppedCount, Long::sum);
    }

    @Override
    public synchronized Map<String, Long> loadClientMetrics() {
        return new HashMap<>(dropped);
    }

    @Override
    public synchronized void resetClientMetrics() {
        dropped.clear();
    }
}
