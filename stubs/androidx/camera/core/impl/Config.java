/*
 * Stand-in for CameraX's Config: only its OptionMatcher; the callers only hand it on.
 */
package androidx.camera.core.impl;

public interface Config {
    interface OptionMatcher {
    }
}
