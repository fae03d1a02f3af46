/*
 * Small replacement for ML Kit's bundled protobuf writer: the size of an int as a varint.
 */
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public final class zzdn {
    private zzdn() {
    }

    /** 7 bits per byte; a negative int is sign-extended to 10 bytes. */
    public static int zzA(int value) {
        return value < 0 ? 10 : (352 - Integer.numberOfLeadingZeros(value) * 9) >>> 6;
    }
}
