/*
 * Stand-in for firebase_core's generated channel types: the app's options and the answers that
 * the Dart side supplies.
 */
package io.flutter.plugins.firebase.core;

public final class GeneratedAndroidFirebaseCore {
    private GeneratedAndroidFirebaseCore() {
    }

    public static final class CoreFirebaseOptions {
    }

    public interface Result<T> {
        void success(T result);

        void error(Throwable error);
    }

    public interface VoidResult {
        void success();

        void error(Throwable error);
    }
}
