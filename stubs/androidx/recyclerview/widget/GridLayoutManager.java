// Stand-in for AndroidX's GridLayoutManager; RecyclerView's stand-in lays rows out itself, one
// item per row, so the span count is not used.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    public GridLayoutManager(Context context, int spanCount) {
    }
}
