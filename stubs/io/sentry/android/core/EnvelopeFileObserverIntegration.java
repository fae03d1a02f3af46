/*
 * Stand-in for sentry-android's EnvelopeFileObserverIntegration: closed flag (c), its lock (d),
 * and the start of the observer, which here only keeps the path it would watch (b).
 */
package io.sentry.android.core;

import io.sentry.IHub;
import io.sentry.SentryOptions;

public class EnvelopeFileObserverIntegration {
    public String b;
    public boolean c;
    public final Object d = new Object();

    public void a(IHub hub, SentryOptions options, String path) {
        b = path;
    }
}
