// Stand-in for Google datatransport's JobInfoSchedulerService (runs no jobs).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class JobInfoSchedulerService extends JobService {
    public static int b;

    /**
     * Returns false at once, while datatransport's service starts an upload and returns true.
     */
    @Override
    public boolean onStartJob(JobParameters params) { return false; }

    @Override
    public boolean onStopJob(JobParameters params) { return false; }
}
