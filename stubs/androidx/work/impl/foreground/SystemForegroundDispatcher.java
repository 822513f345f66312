// Stand-in for WorkManager's SystemForegroundDispatcher: the foreground work it tracks (v by id,
// w as a set, guarded by s) and the constraints tracker x that watches that work.
package androidx.work.impl.foreground;

import android.content.Context;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import work.constraints.WorkConstraintsTracker;
import workdata.WorkItem;

public class SystemForegroundDispatcher implements p1.c_2 {
    public final Object s = new Object();
    public final Map<String, WorkItem> v = new LinkedHashMap<>();
    public final Set<WorkItem> w = new HashSet<>();
    public final WorkConstraintsTracker x;

    public SystemForegroundDispatcher(Context context, w1.a_2 taskExecutor) {
        x = new WorkConstraintsTracker(context, taskExecutor, this);
    }
}
