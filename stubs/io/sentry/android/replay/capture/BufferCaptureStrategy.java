/*
 * Stand-in for sentry-android-replay's BufferCaptureStrategy: the id of the buffered replay.
 */
package io.sentry.android.replay.capture;

import io.sentry.protocol.SentryId;

public class BufferCaptureStrategy {
    private final SentryId currentReplayId;

    public BufferCaptureStrategy(SentryId currentReplayId) {
        this.currentReplayId = currentReplayId;
    }

    public SentryId getCurrentReplayId() {
        return currentReplayId;
    }
}
