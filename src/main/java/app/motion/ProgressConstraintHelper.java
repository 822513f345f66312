/*
 * A ConstraintHelper that stores a progress value, reads two boolean flags from XML attributes,
 * and implements MotionContainer.Listener with empty start and end callbacks. When the helper has
 * referenced ids, setProgress records the value and resolves those ids into views through the
 * parent ConstraintLayout. With no ids, it walks the parent's children instead. The flags hold XML
 * values only after init has run with a non-null attribute set.
 */
package app.motion;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.Styleables;

/**
 * ProgressConstraintHelper - constraint helper holding a progress value for its referenced views
 */
public final class ProgressConstraintHelper extends ConstraintHelper implements MotionContainer.Listener {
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
        // Resolves each id in mIds to a view through the parent's mChildrenByIds map, reusing
        // mViews when its length already equals mCount.
        if (this.mCount > 0) {
            // The cast assumes a ConstraintLayout parent; any other parent throws
            // ClassCastException.
            ConstraintLayout constraintLayout = (ConstraintLayout) this.getParent();
            View[] views = this.mViews;
            if (views == null || views.length != this.mCount) {
                this.mViews = new View[this.mCount];
            }
            for (int i = 0; i < this.mCount; i++) {
                int id = this.mIds[i];
                // An id with no matching child leaves null in that slot, since SparseArray.get
                // returns null for absent keys.
                this.mViews[i] = constraintLayout.mChildrenByIds.get(id);
            }
            // referencedViews shares the array with mViews rather than holding a copy.
            referencedViews = this.mViews;
            count = 0;
            while (count < this.mCount) {
                View view = referencedViews[count];
                ++count;
            }
            return;
        }
        // Reached only when mCount is zero or less; here the parent only needs to be a ViewGroup.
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
    public final void init(AttributeSet attrs) {
        super.init(attrs);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, Styleables.PROGRESS_CONSTRAINT_HELPER);
            int count = a.getIndexCount();
            // Each index from getIndex is a position in the PROGRESS_CONSTRAINT_HELPER styleable
            // array: 1 sets pinToParent and 0 sets animateOnLoad, each defaulting to the field's
            // current value.
            for (int i = 0; i < count; i++) {
                int attr = a.getIndex(i);
                if (attr == 1) {
                    this.pinToParent = a.getBoolean(attr, this.pinToParent);
                } else if (attr == 0) {
                    this.animateOnLoad = a.getBoolean(attr, this.animateOnLoad);
                }
            }
            // The TypedArray goes back to the framework pool and must not be read after this.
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
