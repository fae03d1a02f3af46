/*
 * Stand-in for datatransport's TransportScheduleCallback; the callers only hand it on.
 */
package com.google.android.datatransport;

public interface TransportScheduleCallback {
}
