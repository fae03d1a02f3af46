/*
 * Small replacement for commons-io's IOUtils: default-sized buffers.
 */
package org.apache.commons.io;

public final class IOUtils {
    public static final int DEFAULT_BUFFER_SIZE = 8192;

    private IOUtils() {
    }

    /** A new byte buffer of the default size. */
    public static byte[] byteArray() {
        return new byte[DEFAULT_BUFFER_SIZE];
    }
}
