/*
 * Stand-in for datatransport's ClientHealthMetricsStore: counts of dropped events per log source.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.util.Map;

public interface ClientHealthMetricsStore {
    void recordLogEventDropped(long eventsDroppedCount, LogEventDropped.Reason reason, String logSource);

    Map<String, Long> loadClientMetrics();

    void resetClientMetrics();
}
