/*
 * Stand-in for sentry-android-ndk's SentryNdk, whose native library is not rebuilt: counts the
 * runs of its a.
 */
package io.sentry.android.ndk;

public final class SentryNdk {
    public static int runs;

    private SentryNdk() {
    }

    public static void a() {
        runs++;
    }
}
