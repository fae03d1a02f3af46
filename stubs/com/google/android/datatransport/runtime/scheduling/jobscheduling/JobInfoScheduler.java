/*
 * Small replacement for datatransport's JobInfoScheduler: hands the context and the attempt
 * number to the platform JobScheduler, one job per backend, later for later attempts.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;

import com.google.android.datatransport.runtime.TransportContext;

public final class JobInfoScheduler implements WorkScheduler {
    static final String BACKEND_NAME = "backendName";
    static final String ATTEMPT_NUMBER = "attemptNumber";

    private final Context context;

    public JobInfoScheduler(Context context) {
        this.context = context;
    }

    @Override
    public void schedule(TransportContext transportContext, int attemptNumber) {
        PersistableBundle extras = new PersistableBundle();
        extras.putString(BACKEND_NAME, transportContext.getBackendName());
        extras.putInt(ATTEMPT_NUMBER, attemptNumber);
        // The library's job service runs the upload when the job is due.
        ComponentName service = new ComponentName(context, JobInfoScheduler.class.getPackage().getName() + ".JobInfoSchedulerService");
        JobInfo job = new JobInfo.Builder(transportContext.getBackendName().hashCode(), service)
                .setMinimumLatency(1000L * attemptNumber)
                .setExtras(extras)
                .build();
        context.getSystemService(JobScheduler.class).schedule(job);
    }
}
