/*
 * Stand-in for commons-io's ThresholdingOutputStream: only the type, which MultiFunction casts to.
 */
package org.apache.commons.io.output;

import java.io.OutputStream;

public abstract class ThresholdingOutputStream extends OutputStream {
}
