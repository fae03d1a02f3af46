/*
 * Stand-in for sentry-android's AndroidEnvelopeCache: keeps the time of the last reported ANR.
 */
package io.sentry.android.core.cache;

import io.sentry.android.core.AnrV2Integration;
import io.sentry.android.core.SentryAndroidOptions;

public class AndroidEnvelopeCache {
    public Long lastReportedAnr;

    public static void e(AndroidEnvelopeCache cache, SentryAndroidOptions options, AnrV2Integration.AnrV2Hint hint) {
        cache.lastReportedAnr = hint.timestamp();
    }
}
