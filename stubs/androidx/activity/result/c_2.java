// Stand-in for a library callback base under a short name: c() and g() are the calls its
// subclasses override (the full-screen ad's dismissed and shown events).
package androidx.activity.result;

public class c_2 {

    public void c() {
    }

    public void g() {
    }
}
