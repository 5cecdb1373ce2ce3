// Stand-in for datatransport's JobInfoSchedulerService (datatransport not served): a JobService with the static field
// the merged code reads.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobService;

public abstract class JobInfoSchedulerService extends JobService {
    public static int h;
}
