// Stand-in for WorkManager's WorkSpecDao: stores work items and finds one by id.
package workdata;

import java.util.HashMap;
import java.util.Map;

public class WorkItemDao {
    private final Map<String, WorkItem> items = new HashMap<>();

    public synchronized void insert(WorkItem item) {
        items.put(item.id, item);
    }

    /** The item with this id, or null. */
    public synchronized WorkItem getWorkItem(String id) {
        return items.get(id);
    }
}
