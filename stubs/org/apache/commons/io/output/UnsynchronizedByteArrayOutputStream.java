/*
 * Small replacement for commons-io's UnsynchronizedByteArrayOutputStream: collects bytes in memory.
 */
package org.apache.commons.io.output;

import java.io.ByteArrayOutputStream;

public class UnsynchronizedByteArrayOutputStream extends ByteArrayOutputStream {
}
