/*
 * Stand-in for mobile_scanner's MobileScanner: the callback for a frame's barcodes (b) and
 * whether scanning is in its timeout (m).
 */
package dev.steenbakker.mobile_scanner;

import java.util.List;

import kotlin.jvm.functions.Function1;

public class MobileScanner {
    public final Function1<List<?>, ?> b;
    public boolean m;

    public MobileScanner(Function1<List<?>, ?> barcodeCallback) {
        this.b = barcodeCallback;
    }
}
