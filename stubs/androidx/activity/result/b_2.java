// Stand-in for AndroidX's ActivityResultCallback: a(result) receives the result.
package androidx.activity.result;

public interface b_2 {
    void a(Object result);
}
