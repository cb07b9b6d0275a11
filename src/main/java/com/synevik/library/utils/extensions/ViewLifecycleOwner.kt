/*
 * Lifecycle owner whose state follows the events of the lifecycle it observes, until it is
 * destroyed.
 */
package com.synevik.library.utils.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

class ViewLifecycleOwner : LifecycleOwner, LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Once DESTROYED, later events are ignored, so only a new registry can restart the owner.
        if (registry.currentState == Lifecycle.State.DESTROYED) return
        registry.currentState = event.targetState
    }

    override val lifecycle: Lifecycle
        get() = registry

    /**
     * Must be assigned before lifecycle or onStateChanged is used.
     */
    lateinit var registry: LifecycleRegistry
}
