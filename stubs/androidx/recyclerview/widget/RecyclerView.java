// Stand-in for AndroidX's RecyclerView: a vertical view group that creates and binds one row per
// adapter item, and rebuilds them all on notifyDataSetChanged().
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {

    public LayoutManager layoutManager = null;
    public Adapter adapter = null;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        // Null throws here; RecyclerView accepts it.
        adapter.recyclerView = this;
        adapter.notifyDataSetChanged();
    }

    public abstract static class LayoutManager {
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class Adapter {
        public RecyclerView recyclerView = null;

        public abstract int getItemCount();

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        /** Rebuilds every row of the attached view. */
        public final void notifyDataSetChanged() {
            if (recyclerView == null) {
                return;
            }
            // Synchronous and never recycles holders, unlike RecyclerView.
            recyclerView.removeAllViews();
            for (int i = 0; i < getItemCount(); i++) {
                ViewHolder holder = onCreateViewHolder(recyclerView, 0);
                onBindViewHolder(holder, i);
                recyclerView.addView(holder.itemView);
            }
        }
    }
}
