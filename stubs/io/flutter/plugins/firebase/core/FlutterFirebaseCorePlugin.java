/*
 * Stand-in for firebase_core's FlutterFirebaseCorePlugin, with Firebase itself not rebuilt: it
 * keeps the initialised apps' options by name and answers the Dart side from finished tasks.
 */
package io.flutter.plugins.firebase.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"rawtypes", "unchecked"})
public class FlutterFirebaseCorePlugin {
    public final Map<String, GeneratedAndroidFirebaseCore.CoreFirebaseOptions> apps = new HashMap<>();

    public static void k(FlutterFirebaseCorePlugin plugin, GeneratedAndroidFirebaseCore.CoreFirebaseOptions options,
            String name, TaskCompletionSource<Void> taskCompletionSource) {
        plugin.apps.put(name, options);
        taskCompletionSource.setResult(null);
    }

    public static void h(GeneratedAndroidFirebaseCore.VoidResult result, Task task) {
        if (task.isSuccessful()) {
            result.success();
        } else {
            result.error(task.getException());
        }
    }

    public static void o(GeneratedAndroidFirebaseCore.Result result, Task task) {
        if (task.isSuccessful()) {
            result.success(task.getResult());
        } else {
            result.error(task.getException());
        }
    }
}
