package app.motion;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.Styleables;

/**
 * ProgressConstraintHelper - constraint helper holding a progress value for its referenced views
 */
public final class ProgressConstraintHelper extends androidx.constraintlayout.widget.a_2 implements MotionContainer.Listener {
    public float progress;
    public View[] referencedViews;
    public boolean pinToParent;
    public boolean animateOnLoad;

    protected ProgressConstraintHelper() {
        super(null);
    }

    public ProgressConstraintHelper(Context context) {
        super(context);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        int count;
        // Resolves each id in p to a view through the parent's p map, reusing v when its length
        // already equals q.
        if (this.q > 0) {
            // The cast requires a ConstraintLayout parent; any other parent throws
            // ClassCastException.
            ConstraintLayout constraintLayout = (ConstraintLayout) this.getParent();
            View[] views = this.v;
            if (views == null || views.length != this.q) {
                this.v = new View[this.q];
            }
            for (int i = 0; i < this.q; i++) {
                int id = this.p[i];
                this.v[i] = constraintLayout.p.get(id);
            }
            // referencedViews shares the array with v rather than holding a copy.
            referencedViews = this.v;
            count = 0;
            while (count < this.q) {
                View view = referencedViews[count];
                ++count;
            }
            return;
        }
        ViewGroup group = (ViewGroup) this.getParent();
        int childCount = group.getChildCount();
        count = 0;
        while (count < childCount) {
            View child = group.getChildAt(count);
            boolean childCheck;

            if (child instanceof ProgressConstraintHelper) {
                childCheck = true;
            } else {
                childCheck = false;
            }

            ++count;
        }
    }

    public float getProgress() {
        return this.progress;
    }

    @Override
    public final void i(AttributeSet attrs) {
        super.i(attrs);
        // Null attrs leave pinToParent and animateOnLoad at false.
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, Styleables.PROGRESS_CONSTRAINT_HELPER);
            int count = a.getIndexCount();
            for (int i = 0; i < count; i++) {
                int attr = a.getIndex(i);
                // Index 1 sets pinToParent, 0 sets animateOnLoad; the current field value is the
                // fallback.
                if (attr == 1) {
                    this.pinToParent = a.getBoolean(attr, this.pinToParent);
                } else if (attr == 0) {
                    this.animateOnLoad = a.getBoolean(attr, this.animateOnLoad);
                }
            }
            // recycle() hands the TypedArray back, so it must not be read after this.
            a.recycle();
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onEnd() {
    }
}
