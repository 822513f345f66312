// Stand-in for AndroidX's RecyclerView: a vertical view group that creates and binds one row per
// adapter item. Adapter d_2: a() count, d(holder, position) bind, e(parent) create, c() and
// refresh() redraw; z_2 the row holder.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {

    public LayoutManager layoutManager = null;
    public d_2 adapter = null;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setAdapter(d_2 adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        adapter.c();
    }

    public abstract static class LayoutManager {
    }

    public abstract static class z_2 {
        public final View itemView;

        public z_2(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class d_2 {
        public RecyclerView recyclerView = null;

        public abstract int a();

        public abstract void d(z_2 holder, int position);

        public abstract z_2 e(RecyclerView parent);

        /** Rebuilds every row of the attached view. */
        public final void c() {
            if (recyclerView == null) {
                return;
            }
            recyclerView.removeAllViews();
            for (int i = 0; i < a(); i++) {
                z_2 holder = e(recyclerView);
                d(holder, i);
                recyclerView.addView(holder.itemView);
            }
        }

        public final void refresh() {
            c();
        }
    }
}
