// Stand-in for a WorkManager Room insertion adapter (androidx.work, not served), merged under one class whose second
// constructor argument names the DAO it serves (16 = WorkTagDao); ResponseHandler only builds it.
package app.async;

import androidx.work.impl.WorkDatabase;

public class ScheduleHelper {
    public ScheduleHelper(WorkDatabase database, int mode) {
    }
}
