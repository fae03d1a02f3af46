/*
 * Stand-in for sentry-android-replay's ReplayFrame: one recorded frame and its time.
 */
package io.sentry.android.replay;

public final class ReplayFrame {
    public final long timestamp;

    public ReplayFrame(long timestamp) {
        this.timestamp = timestamp;
    }
}
