/*
 * Small replacement for commons-io's Erase: throws a checked exception unchecked.
 */
package org.apache.commons.io.function;

public final class Erase {
    private Erase() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
