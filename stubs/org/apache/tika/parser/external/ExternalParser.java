/*
 * Small replacement for tika's ExternalParser: only the quiet draining of a process's stream (b),
 * read to its end and closed, so that the process never writes to a broken pipe.
 */
package org.apache.tika.parser.external;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ExternalParser {
    public static void b(InputStream stream) {
        try (stream) {
            stream.transferTo(OutputStream.nullOutputStream());
        } catch (IOException ignored) {
            // The process's stream is gone either way.
        }
    }
}
