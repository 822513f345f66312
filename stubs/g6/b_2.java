// Stand-in for the shared empty list object.
package g6;

import java.util.Collections;
import java.util.List;

public final class b_2 {
    public static final List p = Collections.emptyList();
}
