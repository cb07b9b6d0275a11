/*
 * Keyboard done handler: calls discount.onApply only when enabled, ignoring the scope.
 */
package app.discount3

import R.t0_2

class DoneKeyboardAction(
    @JvmField val enabled: Boolean,
    @JvmField val discount: DiscountInputCallbacks
) : (t0_2) -> Unit {
    override fun invoke(scope: t0_2) {
        if (enabled) discount.onApply()
    }
}
