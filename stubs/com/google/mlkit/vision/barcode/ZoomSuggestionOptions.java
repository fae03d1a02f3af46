/*
 * Stand-in for ML Kit's ZoomSuggestionOptions: only its callback; the callers only hand it on.
 */
package com.google.mlkit.vision.barcode;

public final class ZoomSuggestionOptions {
    private ZoomSuggestionOptions() {
    }

    public interface ZoomCallback {
    }
}
