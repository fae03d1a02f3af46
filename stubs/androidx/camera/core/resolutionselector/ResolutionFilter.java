/*
 * Stand-in for CameraX's ResolutionFilter; the callers only hand it on.
 */
package androidx.camera.core.resolutionselector;

public interface ResolutionFilter {
}
