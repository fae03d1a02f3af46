/*
 * Small replacement for commons-io's IOUtils: the separator and default-sized buffers.
 */
package org.apache.commons.io;

import java.io.File;

public final class IOUtils {
    public static final char DIR_SEPARATOR = File.separatorChar;
    static final int DEFAULT_BUFFER_SIZE = 8192;

    private IOUtils() {
    }

    /** A new byte buffer of the default size. */
    public static byte[] byteArray() {
        return new byte[DEFAULT_BUFFER_SIZE];
    }
}
