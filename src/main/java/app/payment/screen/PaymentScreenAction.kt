/*
 * Adapts two actions to Function2 by dispatching on id. Id 0 composes PaymentScreen with the
 * stored cancel function, and id 1 forwards two phone strings to the fragment's navigator.
 */
package app.payment.screen

import com.velrato.feature_notifications.presentation.NotificationsScreenFragment
import kotlin.Function2

class PaymentScreenAction : Function2<Any?, Any?, Unit> {
    private val target: Any?
    private val id: Int

    constructor(changed: Int, functionReference: Function0<Unit>) {
        target = functionReference
        id = 0
    }

    /**
     * Only this constructor sets id to 1, so invoke's else branch always receives a fragment as
     * its target.
     */
    constructor(fragment: NotificationsScreenFragment) {
        target = fragment
        id = 1
    }

    override operator fun invoke(
        p1: Any?,
        p2: Any?,
    ) {
        when (id) {
            0 -> {
                // Recomposes the payment screen with the same cancel callback.
                PaymentScreen(target as Function0<Unit>)
            }
            else -> {
                // Both arguments must be non-null Strings; any other value makes these casts
                // throw.
                val myPhone = p1 as String
                val friendPhone = p2 as String
                (target as NotificationsScreenFragment).navigator.onSecondaryAction(myPhone, friendPhone)
            }
        }
    }
}
