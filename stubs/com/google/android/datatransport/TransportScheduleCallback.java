/*
 * Stand-in for datatransport's TransportScheduleCallback: told null once an event is stored, or
 * why it was not. MultiFunction, which never reads the outcome, takes the default.
 */
package com.google.android.datatransport;

public interface TransportScheduleCallback {
    default void onSchedule(Exception error) {
    }
}
