// Stand-in for AndroidX's GridLayoutManager; RecyclerView's stand-in lays rows out itself.
package androidx.recyclerview.widget;

public class GridLayoutManager extends RecyclerView.LayoutManager {
}
