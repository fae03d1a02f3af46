/*
 * Stand-in for sentry-android's SentryAndroidOptions: Sentry's options as Android sets them.
 */
package io.sentry.android.core;

import io.sentry.SentryOptions;

public class SentryAndroidOptions extends SentryOptions {
}
