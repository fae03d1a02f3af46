/*
 * Stand-in for mobile_scanner's MobileScanner: the callback for a frame's barcodes (b), whether
 * scanning is in its timeout (m) and how long that timeout lasts, in milliseconds.
 */
package dev.steenbakker.mobile_scanner;

import java.util.List;

import kotlin.jvm.functions.Function1;

public class MobileScanner {
    public final Function1<List<?>, ?> b;
    public boolean m;
    public final long timeoutMs;

    public MobileScanner(Function1<List<?>, ?> barcodeCallback, long timeoutMs) {
        this.b = barcodeCallback;
        this.timeoutMs = timeoutMs;
    }
}
