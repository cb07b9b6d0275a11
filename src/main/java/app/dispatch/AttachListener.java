/*
 * One-shot attach listener that asks the newly attached view to reapply window insets.
 */
package app.dispatch;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import views.ViewAnimation;
import views.ViewHelpers;

import java.util.WeakHashMap;

public final class AttachListener implements View.OnAttachStateChangeListener {
    public final View view;

    public AttachListener(ConstraintLayout constraintLayout) {
        this.view = constraintLayout;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        // Removing itself first means later attaches of the stored view trigger no further insets
        // request; the request goes to the view passed in, which has a window at this point.
        this.view.removeOnAttachStateChangeListener(this);
        WeakHashMap<View, ViewAnimation> animations = ViewHelpers.animations;
        view.requestApplyInsets();
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
    }
}
