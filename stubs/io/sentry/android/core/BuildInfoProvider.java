/*
 * Stand-in for sentry-android's BuildInfoProvider; the callers only hand it on.
 */
package io.sentry.android.core;

public class BuildInfoProvider {
}
