/*
 * Stand-in for Play services' ResolvableApiException: a failed call with its status code and the
 * pending intent that lets the user resolve it.
 */
package com.google.android.gms.common.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

public class ResolvableApiException extends Exception {
    private final int statusCode;
    private final PendingIntent resolution;

    public ResolvableApiException(int statusCode, PendingIntent resolution) {
        super(String.valueOf(statusCode));
        this.statusCode = statusCode;
        this.resolution = resolution;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        activity.startIntentSenderForResult(resolution.getIntentSender(), requestCode, null, 0, 0, 0);
    }
}
