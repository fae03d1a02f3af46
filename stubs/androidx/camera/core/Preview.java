/*
 * Stand-in for CameraX's Preview, whose camera pipeline is not rebuilt: counts its resets.
 */
package androidx.camera.core;

public class Preview {
    public int resets;

    public void notifyReset() {
        resets++;
    }
}
