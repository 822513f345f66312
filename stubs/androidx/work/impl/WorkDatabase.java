// Stand-in for WorkManager's WorkDatabase: holds the work items, reached through n().
package androidx.work.impl;

import workdata.WorkItemDao;

public class WorkDatabase {
    private final WorkItemDao workItems = new WorkItemDao();

    public WorkItemDao n() {
        return workItems;
    }
}
