/*
 * Stand-in for sentry-android's SentryGestureListener: the transaction of the current gesture (e).
 */
package io.sentry.android.core.internal.gestures;

import io.sentry.ITransaction;

public class SentryGestureListener {
    public ITransaction e;
}
