// Stand-in for WorkManager's WorkSpecDao: stores work items and finds one by id.
package androidx.work.impl.model;

import java.util.HashMap;
import java.util.Map;

public class WorkSpecDao {
    private final Map<String, WorkSpec> items = new HashMap<>();

    public synchronized void insertWorkSpec(WorkSpec item) {
        items.put(item.id, item);
    }

    /** The item with this id, or null. */
    public synchronized WorkSpec getWorkSpec(String id) {
        return items.get(id);
    }
}
