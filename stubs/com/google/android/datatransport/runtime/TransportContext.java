/*
 * Stand-in for datatransport's TransportContext: where events go, named by their backend.
 */
package com.google.android.datatransport.runtime;

public final class TransportContext {
    private final String backendName;

    public TransportContext(String backendName) {
        this.backendName = backendName;
    }

    public String getBackendName() {
        return backendName;
    }
}
