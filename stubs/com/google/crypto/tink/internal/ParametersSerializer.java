/*
 * Stand-in for tink's internal ParametersSerializer: only its function type, which implementers here only mark.
 */
package com.google.crypto.tink.internal;

public final class ParametersSerializer {
    private ParametersSerializer() {
    }

    public interface ParametersSerializationFunction {
    }
}
