/*
 * Stand-in for datatransport's EventInternal: one event, named by its transport.
 */
package com.google.android.datatransport.runtime;

public final class EventInternal {
    private final String transportName;

    public EventInternal(String transportName) {
        this.transportName = transportName;
    }

    public String getTransportName() {
        return transportName;
    }
}
