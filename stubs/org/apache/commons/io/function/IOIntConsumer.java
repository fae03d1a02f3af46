/*
 * Small replacement for commons-io's IOIntConsumer, as its implementers here use it: a marker.
 */
package org.apache.commons.io.function;

public interface IOIntConsumer {
}
