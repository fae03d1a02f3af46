/*
 * Stand-in for sentry-android's AnrV2Integration: only its hint for a reported ANR.
 */
package io.sentry.android.core;

public class AnrV2Integration {
    /** Marks an event as an ANR that happened at the given time. */
    public static final class AnrV2Hint {
        private final long timestamp;

        public AnrV2Hint(long timestamp) {
            this.timestamp = timestamp;
        }

        public long timestamp() {
            return timestamp;
        }
    }
}
