/*
 * Stand-in for the location plugin's FlutterLocation: the activity it works for.
 */
package com.lyokone.location;

import android.app.Activity;

public class FlutterLocation {
    public final Activity activity;

    public FlutterLocation(Activity activity) {
        this.activity = activity;
    }
}
