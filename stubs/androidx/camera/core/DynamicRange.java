/*
 * Stand-in for CameraX's DynamicRange: an encoding and a bit depth.
 */
package androidx.camera.core;

public final class DynamicRange {
    public static final int ENCODING_SDR = 1;

    private final int encoding;
    private final int bitDepth;

    public DynamicRange(int encoding, int bitDepth) {
        this.encoding = encoding;
        this.bitDepth = bitDepth;
    }

    public boolean is10BitHdr() {
        return encoding != ENCODING_SDR && bitDepth == 10;
    }
}
