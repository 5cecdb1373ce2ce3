// Stand-in for Firebase's CustomThreadFactory (Firebase not served): the priority and thread policy of its threads.
package executors;

import android.os.StrictMode;

public class PriorityThreadFactory {
    public int priority;
    public StrictMode.ThreadPolicy threadPolicy;
}
