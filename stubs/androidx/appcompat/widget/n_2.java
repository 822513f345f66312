// Stand-in for an app-compat base class that the collection helpers extend; it has no members
// that are called.
package androidx.appcompat.widget;

public class n_2 {
}
