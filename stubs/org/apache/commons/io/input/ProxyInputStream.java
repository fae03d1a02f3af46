/*
 * Small replacement for commons-io's ProxyInputStream: a filter whose I/O errors go through
 * handleIOException, which throws them as they stand.
 */
package org.apache.commons.io.input;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ProxyInputStream extends FilterInputStream {
    public ProxyInputStream(InputStream proxy) {
        super(proxy);
    }

    public void handleIOException(IOException e) throws IOException {
        throw e;
    }
}
