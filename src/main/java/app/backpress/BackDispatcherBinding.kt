/*
 * Registers and unregisters a BackHandler's callbacks with whichever dispatcher is present, and
 * prefers navigationDispatcher when both are given. attach and detach use the same null check, so
 * a handler is removed through the same path it was added by.
 */
package app.backpress

import Y2.c_2

import d.w_2
import d.z_2

class BackDispatcherBinding(
    @JvmField val navigationDispatcher: c_2?,
    @JvmField val backDispatcher: z_2?,
) {

    init {
        // The elvis expression is null only when both dispatchers are null, so construction fails
        // with IllegalArgumentException only in that case.
        requireNotNull(navigationDispatcher ?: backDispatcher) {
            "At least one dispatcher (NavigationEventDispatcher or OnBackPressedDispatcher) must be non-null."
        }
    }

    fun attach(handler: BackHandler) {
        if (navigationDispatcher != null) {
            c_2.a(navigationDispatcher, handler.navigationCallback)
            return
        }

        // Because of the init check, this branch always has a non-null backDispatcher.
        val androidDispatcher = backDispatcher
            ?: error("Unreachable")

        // Wrap the back callback in a navigation handler and register it with the dispatcher's event dispatcher
        val callback = handler.backCallback
        val callbackHandler = callback.`createNavigationEventHandler$activity`(w_2(null, callback))
        c_2.a(androidDispatcher.b().c, callbackHandler)
    }

    fun detach(handler: BackHandler) {
        if (navigationDispatcher != null) {
            // The handler's own navigationCallback is released here, matching the one passed to
            // c_2.a in attach.
            handler.navigationCallback.e()
            return
        }

        val androidDispatcher = backDispatcher
            ?: error("Unreachable")

        handler.backCallback.remove()
    }
}
