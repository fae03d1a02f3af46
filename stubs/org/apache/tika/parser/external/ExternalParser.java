/*
 * Small replacement for tika's ExternalParser: only the quiet closing of a process's stream (b).
 */
package org.apache.tika.parser.external;

import java.io.IOException;
import java.io.InputStream;

public class ExternalParser {
    public static void b(InputStream stream) {
        try {
            stream.close();
        } catch (IOException ignored) {
            // The process's stream is gone either way.
        }
    }
}
