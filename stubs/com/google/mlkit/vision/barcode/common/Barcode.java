/*
 * Stand-in for ML Kit's Barcode, whose detector is not rebuilt: the value it read.
 */
package com.google.mlkit.vision.barcode.common;

public class Barcode {
    private final String rawValue;

    public Barcode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String getRawValue() {
        return rawValue;
    }
}
