// Stand-in for androidx.work.impl.WorkDatabase: holds the work items, reached through
// workSpecDao().
package androidx.work.impl;

import workdata.WorkItemDao;

public class WorkDatabase {
    private final WorkItemDao workItems = new WorkItemDao();

    public WorkItemDao workSpecDao() {
        return workItems;
    }
}
