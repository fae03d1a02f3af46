/*
 * Stand-in for firebase_core's FlutterFirebasePluginRegistry, with no other Firebase plugin
 * registered: their re-initialisation is done at once.
 */
package io.flutter.plugins.firebase.core;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class FlutterFirebasePluginRegistry {
    private FlutterFirebasePluginRegistry() {
    }

    public static void a(TaskCompletionSource<Void> taskCompletionSource) {
        taskCompletionSource.setResult(null);
    }
}
