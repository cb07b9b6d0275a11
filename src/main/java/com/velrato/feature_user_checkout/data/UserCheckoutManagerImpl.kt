/*
 * Holds the current checkout status and republishes each assignment as an event on a shared flow.
 * Emitting happens in the injected scope so that the non-suspending setter can call the suspending
 * emit.
 */
package com.velrato.feature_user_checkout.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import com.velrato.feature_user_checkout.domain.UserCheckoutManager
import com.velrato.feature_user_checkout.domain.UserCheckoutManager.CheckoutStatus

class UserCheckoutManagerImpl(appCoroutineScope: CoroutineScope) : UserCheckoutManager {

    private val coroutineScope: CoroutineScope = appCoroutineScope
    override val events = MutableSharedFlow<CheckoutStatus>()

    /**
     * The initial Canceled value is never emitted, because the initializer bypasses the setter.
     */
    override var status: CheckoutStatus = CheckoutStatus.Canceled
        set(value) {
            field = value
            // The emit is launched, not awaited. With the default zero replay, a status set while
            // nothing collects is kept in the property but lost as an event.
            coroutineScope.launch {
                events.emit(value = value)
            }
        }
}
