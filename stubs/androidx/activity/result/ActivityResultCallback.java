// Stand-in for AndroidX's ActivityResultCallback: onActivityResult(result) receives the result.
package androidx.activity.result;

public interface ActivityResultCallback<O> {
    void onActivityResult(O result);
}
