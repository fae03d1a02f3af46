/*
 * Stand-in for CameraX's ImageAnalysis: only its Analyzer.
 */
package androidx.camera.core;

public final class ImageAnalysis {
    private ImageAnalysis() {
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }
}
