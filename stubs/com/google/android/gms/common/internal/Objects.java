// Stand-in for the GMS object helper: null-safe equality.
package com.google.android.gms.common.internal;

public final class Objects {
    public static boolean equal(Object first, Object second) {
        return java.util.Objects.equals(first, second);
    }
}
