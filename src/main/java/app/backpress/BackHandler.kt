/*
 * An abstract base that sends back events from two callback types into one set of overridable
 * hooks. Subclasses must implement onBackPressed and may override the start, progress and cancel
 * hooks. Each instance creates its own pair of inner callbacks, so the hooks run on the enclosing
 * handler.
 */
package app.backpress

import Y2.b_2
import Y2.e_2
import d.g_2
import d.v_2

abstract class BackHandler(key: Y2.g_2) {

    @JvmField
    val backCallback = OnBackCallback()
    @JvmField
    val navigationCallback = NavigationBackCallback(key)

    abstract fun onBackPressed()

    /**
     * This returns true only when backCallback.isEnabled and navigationCallback.d are both true.
     */
    open fun isBackEnabled() = backCallback.isEnabled && navigationCallback.d

    open fun onBackStarted() { }

    open fun onBackProgressed(backEvent: g_2) { }

    open fun onBackCancelled() { }

    inner class NavigationBackCallback(
            key: Y2.g_2
    ) : e_2<Y2.g_2>(key, false) {

        override fun a() {
            onBackCancelled()
        }

        override fun b() {
            onBackPressed()
        }

        override fun c(event: b_2) {
            // The event is wrapped in g_2, so both callback types pass the same argument type to
            // onBackProgressed.
            onBackProgressed(g_2(event))
        }

        override fun d(navigationEvent: b_2) {
            val progress = navigationEvent.c
            onBackStarted()
        }
    }

    inner class OnBackCallback : v_2(false) {
        override fun handleOnBackPressed() {
            onBackPressed()
        }

        override fun handleOnBackProgressed(backEvent: g_2) {
            onBackProgressed(backEvent)
        }

        /**
         * backEvent is dropped here, because onBackStarted takes no arguments.
         */
        override fun handleOnBackStarted(backEvent: g_2) {
            onBackStarted()
        }

        override fun handleOnBackCancelled() {
            onBackCancelled()
        }
    }
}
