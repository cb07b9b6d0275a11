/*
 * Ends a view-bound lifecycle owner when its view leaves the window.
 */
package com.synevik.library.utils.extensions

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner

class OnDetachListener(
    private val targetView: View,
    private val view: View,
    private val observer: ViewLifecycleOwner
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) = Unit

    /**
     * Runs once: it unregisters itself, stops following the tree lifecycle, and moves the owner to
     * DESTROYED unless it is already there.
     */
    override fun onViewDetachedFromWindow(v: View) {
        targetView.removeOnAttachStateChangeListener(this)
        view.findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(observer)

        if (observer.registry.currentState != Lifecycle.State.DESTROYED) {
            observer.registry.currentState = Lifecycle.State.DESTROYED
        }
    }
}
