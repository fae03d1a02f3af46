/*
 * Stand-in for sentry-android's SentryFrameMetricsCollector: only the field read.
 */
package io.sentry.android.core.internal.util;

public class SentryFrameMetricsCollector {
    public static int p;
}
