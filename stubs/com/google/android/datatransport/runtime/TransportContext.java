/*
 * Stand-in for datatransport's TransportContext: where events go, named by their backend; two
 * contexts with the same backend name are equal.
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

    @Override
    public boolean equals(Object other) {
        return other instanceof TransportContext && ((TransportContext) other).backendName.equals(backendName);
    }

    @Override
    public int hashCode() {
        return backendName.hashCode();
    }
}
