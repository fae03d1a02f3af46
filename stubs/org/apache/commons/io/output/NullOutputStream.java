/*
 * Small replacement for commons-io's NullOutputStream: discards everything.
 */
package org.apache.commons.io.output;

import java.io.OutputStream;

public class NullOutputStream extends OutputStream {
    public static final NullOutputStream INSTANCE = new NullOutputStream();

    @Override
    public void write(int b) {
    }
}
