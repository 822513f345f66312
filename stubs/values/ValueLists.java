// Stand-in for the shared list of registered value entries; none are registered.
package values;

import java.util.Collections;
import java.util.List;

public final class ValueLists {
    public static final List ENTRIES = Collections.emptyList();
}
