/*
 * Stand-in for sentry_flutter's SentryFlutter: keeps what the Dart side hands it where a caller
 * can see it.
 */
package io.sentry.flutter;

import io.sentry.android.core.SentryAndroidOptions;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;

public class SentryFlutter {
    public Boolean autoPerformanceTracing;

    public static void t(Ref.ObjectRef<Object> ref, List<Object> list) {
        ref.element = list;
    }

    public static void h(Ref.ObjectRef<Object> ref, Map<Object, Object> map) {
        ref.element = map;
    }

    public static void a(Ref.ObjectRef<Object> ref, List<Object> list) {
        ref.element = list;
    }

    public static void A(SentryFlutter flutter, Boolean enabled) {
        flutter.autoPerformanceTracing = enabled;
    }

    /** Adds the Dart side's values to the given map. */
    public static Unit b(SentryFlutter flutter, SentryAndroidOptions options, Map<Object, Object> data, Map<Object, Object> values) {
        data.putAll(values);
        return Unit.INSTANCE;
    }
}
