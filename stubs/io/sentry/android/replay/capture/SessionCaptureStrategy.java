/*
 * Stand-in for sentry-android-replay's SessionCaptureStrategy: the session replay's id and the
 * screen it started on.
 */
package io.sentry.android.replay.capture;

import io.sentry.protocol.SentryId;

public class SessionCaptureStrategy {
    private final SentryId currentReplayId;
    private String screenAtStart;

    public SessionCaptureStrategy(SentryId currentReplayId) {
        this.currentReplayId = currentReplayId;
    }

    public SentryId getCurrentReplayId() {
        return currentReplayId;
    }

    public String getScreenAtStart() {
        return screenAtStart;
    }

    public void setScreenAtStart(String screenAtStart) {
        this.screenAtStart = screenAtStart;
    }
}
