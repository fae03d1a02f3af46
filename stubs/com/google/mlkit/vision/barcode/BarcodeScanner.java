/*
 * Stand-in for ML Kit's BarcodeScanner, whose model is not rebuilt: records its closing.
 */
package com.google.mlkit.vision.barcode;

public class BarcodeScanner {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
