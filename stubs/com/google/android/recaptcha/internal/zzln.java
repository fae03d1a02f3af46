/*
 * Small replacement for reCAPTCHA's bundled protobuf writer: the size of an int as a varint.
 */
package com.google.android.recaptcha.internal;

public final class zzln {
    private zzln() {
    }

    /** 7 bits per byte; a negative int is sign-extended to 10 bytes. */
    public static int zzA(int value) {
        return value < 0 ? 10 : (352 - Integer.numberOfLeadingZeros(value) * 9) >>> 6;
    }
}
