/*
 * Stand-in for datatransport's SynchronizationGuard: runs a critical section exclusively.
 */
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    interface CriticalSection<T> {
        T execute();
    }

    <T> T runCriticalSection(CriticalSection<T> criticalSection);
}
