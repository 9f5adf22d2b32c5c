package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

import unnamed.CallbackTask;

/**
 * Stand-in for datatransport's JobInfoSchedulerService. The served one (transport-runtime, not in the build) finishes
 * its job through its own private callback once its upload ends, so it would never run CallbackTask's default case,
 * the app's copy of that step; this one finishes the job through that case.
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
