/*
 * Stand-in for CameraX's ProcessingException: an image processor failed.
 */
package androidx.camera.core;

public class ProcessingException extends Exception {
    public ProcessingException(String message) {
        super(message);
    }
}
