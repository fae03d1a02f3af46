/*
 * Stand-in for tink's internal ParametersParser: only its function type, which implementers here only mark.
 */
package com.google.crypto.tink.internal;

public final class ParametersParser {
    private ParametersParser() {
    }

    public interface ParametersParsingFunction {
    }
}
