// Stand-in for androidx.work.impl.WorkDatabase: holds the work items, reached through
// workSpecDao().
package androidx.work.impl;

import androidx.work.impl.model.WorkSpecDao;

public class WorkDatabase {
    private final WorkSpecDao workItems = new WorkSpecDao();

    public WorkSpecDao workSpecDao() {
        return workItems;
    }
}
