/*
 * Stand-in for sentry_flutter's SentryFlutterPlugin: each static applies what it is given to the
 * options, plugin, scope or answer handed in.
 */
package io.sentry.flutter;

import io.flutter.plugin.common.MethodChannel;
import io.sentry.IScope;
import io.sentry.Integration;
import io.sentry.UncaughtExceptionHandlerIntegration;
import io.sentry.android.core.SentryAndroidOptions;

import java.util.Map;

public class SentryFlutterPlugin {
    public Boolean nativeCrashHandling;

    /** Takes the DSN from the Dart side's arguments. */
    public static void d(SentryFlutterPlugin plugin, Map<String, Object> args, SentryAndroidOptions options) {
        options.setDsn((String) args.get("dsn"));
    }

    /** Removes the tag from the scope and answers success. */
    public static void a(String key, MethodChannel.Result result, IScope scope) {
        scope.removeTag(key);
        result.success(null);
    }

    public static void b(SentryFlutterPlugin plugin, Boolean enabled) {
        plugin.nativeCrashHandling = enabled;
    }

    /** Whether the integration is the one that native crash handling replaces. */
    public static boolean e(Integration integration) {
        return integration instanceof UncaughtExceptionHandlerIntegration;
    }
}
