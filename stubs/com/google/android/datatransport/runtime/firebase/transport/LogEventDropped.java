/*
 * Stand-in for datatransport's LogEventDropped: only its reasons.
 */
package com.google.android.datatransport.runtime.firebase.transport;

public final class LogEventDropped {
    private LogEventDropped() {
    }

    public enum Reason {
        INVALID_PAYLOD
    }
}
