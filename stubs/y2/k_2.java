// Stand-in for the GMS object helper: null-safe equality.
package y2;

import java.util.Objects;

public final class k_2 {
    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
