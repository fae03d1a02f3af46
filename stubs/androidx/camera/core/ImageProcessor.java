/*
 * Stand-in for CameraX's ImageProcessor, which the app supplies.
 */
package androidx.camera.core;

public interface ImageProcessor {
    Response process(Request request) throws ProcessingException;

    interface Request {
    }

    interface Response {
    }
}
