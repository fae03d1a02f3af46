/*
 * Stand-in for datatransport's WorkScheduler: plans the next upload attempt for a context.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

public interface WorkScheduler {
    void schedule(TransportContext transportContext, int attemptNumber);
}
