/*
 * Stand-in for tink's internal KeySerializer: only its function type, which implementers here only mark.
 */
package com.google.crypto.tink.internal;

public final class KeySerializer {
    private KeySerializer() {
    }

    public interface KeySerializationFunction {
    }
}
