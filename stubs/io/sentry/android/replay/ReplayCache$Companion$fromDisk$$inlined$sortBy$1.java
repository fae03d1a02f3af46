/*
 * Stand-in for sentry-android-replay's comparator that orders cached replay frames by their time.
 */
package io.sentry.android.replay;

import java.util.Comparator;

public final class ReplayCache$Companion$fromDisk$$inlined$sortBy$1 implements Comparator<Object> {
    @Override
    public int compare(Object a, Object b) {
        return Long.compare(((ReplayFrame) a).timestamp, ((ReplayFrame) b).timestamp);
    }
}
