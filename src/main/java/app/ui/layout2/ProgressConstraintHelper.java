/*
 * A constraint helper that holds a progress value and two boolean flags read from layout
 * attributes. h() fills the flags from an AttributeSet. setProgress() stores the progress and
 * then, when b is positive, resolves each id in a through the parent ConstraintLayout's a map into
 * the inherited g array, which is also exposed as mappedViews; when b is zero it iterates the
 * parent's children instead. The parent must be a ConstraintLayout on the first path and a
 * ViewGroup on the second.
 */
package app.ui.layout2;

import styleables.MotionLayoutAttrs;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ProgressConstraintHelper extends ConstraintHelper implements MotionLayout.c_2 {
    public boolean flagOne;
    public boolean flagZero;
    public View[] mappedViews;
    public float progress;

    public float getProgress() {
        return progress;
    }

    @Override
    public final void h(AttributeSet attrs) {
        super.h(attrs);
        if (attrs != null) {
            TypedArray typedArray = super.getContext().obtainStyledAttributes(attrs, MotionLayoutAttrs.progressHelper);
            int indexCount = typedArray.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = typedArray.getIndex(i);
                if (index == 1) {
                    this.flagOne = typedArray.getBoolean(index, this.flagOne);
                } else if (index == 0) {
                    this.flagZero = typedArray.getBoolean(index, this.flagZero);
                }
            }
            typedArray.recycle();
        }
    }

    public void setProgress(float progress) {
        this.progress = progress;
        int count = this.b;
        if (count > 0) {
            ConstraintLayout constraintLayout = (ConstraintLayout) getParent();
            // g is reallocated only when it is absent or its length differs from b, so calls with
            // an unchanged count reuse it.
            if (this.g == null || this.g.length != this.b) {
                this.g = new View[this.b];
            }
            // Resolve the referenced ids to the parent's child views
            for (int i = 0; i < this.b; i++) {
                int id = this.a[i];
                this.g[i] = constraintLayout.a.get(id);
            }
            this.mappedViews = this.g;
            for (int i = 0; i < this.b; i++) {
                View view = this.mappedViews[i];
            }
            return;
        }
        ViewGroup viewGroup = (ViewGroup) getParent();
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = viewGroup.getChildAt(i);
        }
    }

    protected ProgressConstraintHelper() {
        super(null);
    }
}
