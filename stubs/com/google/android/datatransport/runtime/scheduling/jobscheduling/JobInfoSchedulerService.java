package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

import unnamed.CallbackTask;

/**
 * Stand-in for datatransport's JobInfoSchedulerService. transport-runtime is served, but its service uploads the
 * stored events through the runtime's component graph to Google's event backend, a service not rebuilt here; this
 * one finishes the job through CallbackTask's default case, as the served one does once its upload ends.
 */
public class JobInfoSchedulerService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        new CallbackTask(-1, this, params).run();
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
