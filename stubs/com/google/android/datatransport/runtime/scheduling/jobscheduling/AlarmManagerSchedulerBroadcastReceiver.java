/*
 * Stand-in for datatransport's AlarmManagerSchedulerBroadcastReceiver: only the field read.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class AlarmManagerSchedulerBroadcastReceiver {
    public static int a;
}
