/*
 * Runs one upload attempt for a transport context. It first runs a TaggedCallback over the event
 * store inside the synchronization guard, then checks the network. Without a connection it
 * schedules the next attempt; with one it calls logAndUpdateState. In every outcome fn runs last.
 */
package app.jobs;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.listeners.TaggedCallback;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.Objects;

public final class UploadRetryRunnable implements Runnable {
    public final TransportContext context;
    public final int attemptNumber;
    public final Runnable fn;
    public final Uploader uploader;

    public UploadRetryRunnable(Uploader uploader, TransportContext context, int attemptNumber, Runnable fn) {
        this.uploader = uploader;
        this.context = context;
        this.attemptNumber = attemptNumber;
        this.fn = fn;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Uploader uploader = this.uploader;
        SynchronizationGuard synchronizationGuard = uploader.f;
        try {
            EventStore eventStore = uploader.c;
            // requireNonNull throws before any guarded work starts if the uploader has no event
            // store; fn still runs from the finally block.
            Objects.requireNonNull(eventStore);
            synchronizationGuard.runCriticalSection(new TaggedCallback(eventStore, 6));
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) uploader.a.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // A null NetworkInfo means there is no active network. In both cases the retry is
            // scheduled under the guard with attemptNumber + 1 (for example 2 becomes 3), and the
            // early return still passes through finally.
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                synchronizationGuard.runCriticalSection(new ScheduleRetrySection(uploader, this.context, this.attemptNumber));
                return;
            }
            uploader.logAndUpdateState(this.context, this.attemptNumber);
        } catch (SynchronizationException e) {
            // If the guard throws, the retry is scheduled directly, outside any critical section,
            // again with attemptNumber + 1.
            uploader.d.schedule(this.context, this.attemptNumber + 1);
        } finally {
            this.fn.run();
        }
    }
}
