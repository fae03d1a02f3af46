/*
 * Small replacement for commons-io's TaggedIOException: an IOException marked with its source.
 */
package org.apache.commons.io;

import java.io.IOException;

public class TaggedIOException extends IOException {
}
