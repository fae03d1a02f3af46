/*
 * Small replacement for commons-io's ThresholdingOutputStream: only its default stream getter
 * (f), which answers NullOutputStream.
 */
package org.apache.commons.io.output;

import java.io.OutputStream;

import org.apache.commons.io.function.IOFunction;

public abstract class ThresholdingOutputStream extends OutputStream {
    public static final IOFunction<ThresholdingOutputStream, OutputStream> f = stream -> NullOutputStream.INSTANCE;
}
