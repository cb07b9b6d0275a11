/*
 * Starts a view-bound lifecycle owner on the view's first attach, then hands its end over to an
 * OnDetachListener. It removes itself at once, so it runs only once. Its steps match the attached
 * branch of View.lifecycleOwner.
 */
package com.synevik.library.utils.extensions

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.findViewTreeLifecycleOwner

class OnAttachListener(
    private val targetView: View,
    private val view: View,
    private val observer: ViewLifecycleOwner
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        targetView.removeOnAttachStateChangeListener(this)
        // A destroyed registry is replaced with a fresh one rather than moved back up.
        if (observer.registry.currentState == Lifecycle.State.DESTROYED) {
            observer.registry = LifecycleRegistry(observer)
        }

        var targetState = Lifecycle.State.CREATED
        observer.registry.currentState = targetState

        // When there is a tree lifecycle, the owner observes it and copies its current state, e.g.
        // STARTED instead of the default CREATED; without one the owner stays CREATED.
        var viewTreeOwner = view.findViewTreeLifecycleOwner()
        var treeLifecycle = viewTreeOwner?.lifecycle?.also {
            it.addObserver(observer)
            if (observer.registry.currentState != it.currentState) {
                targetState = it.currentState
                observer.registry.currentState = targetState
            }
        }

        // If the view detached during these steps, the owner is unhooked and destroyed at once,
        // and no detach listener is added.
        if (!view.isAttachedToWindow) {
            viewTreeOwner = view.findViewTreeLifecycleOwner()
            treeLifecycle = viewTreeOwner?.lifecycle
            treeLifecycle?.removeObserver(observer)

            if (observer.registry.currentState != Lifecycle.State.DESTROYED) {
                targetState = Lifecycle.State.DESTROYED
                observer.registry.currentState = targetState
            }

            return
        }

        view.addOnAttachStateChangeListener(
            OnDetachListener(
                targetView = view,
                view = view,
                observer = observer
            )
        )
    }

    override fun onViewDetachedFromWindow(v: View) = Unit
}
