package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

import unnamed.CallbackTask;

/** Stand-in for datatransport's JobInfoSchedulerService (the transport runtime, whose event backend is a Google service, is not rebuilt). */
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
